package com.renritix.http;

/**
 * WZApiTask calls these on its own thread, not on the main one.
 */
public interface ApiRequestListener {
	/** the model that ApiResponseFactory parsed from a 200 answer (null where it has no parser) */
	void onSuccess(Object obj);

	/** the HTTP status of an answer other than 200, or -1 when the request failed */
	void onError(int code);
}
