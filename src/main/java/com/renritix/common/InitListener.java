/*
 * Init's outcome: FgInit calls Success with the server's msg, or fail with an error text.
 */
package com.renritix.common;

public interface InitListener {
	void Success(String Msg);

	void fail(String Msg);
}
