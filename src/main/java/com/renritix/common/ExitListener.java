/*
 * Callback pair for an exit request: ExitSuccess on success, fail otherwise, each given a string.
 */
package com.renritix.common;

public interface ExitListener {
	void ExitSuccess(String ok);

	void fail(String ok);
}
