/*
 * Runs one SDK request on its own thread. run builds the request from the action's HTTP type in
 * WebApi.HttpTypeMap and executes it. It then calls the listener on this worker thread, not the
 * main thread: the parsed model for status 200, the status for any other answer, and -1 on an I/O
 * failure.
 */
package com.renritix.http;

import com.renritix.config.WebApi;

import java.io.IOException;
import java.util.HashMap;

import org.apache.http.HttpResponse;

public class WZApiTask extends ApiAsyncTask {
	private final String action;
	private final ApiRequestListener listener;
	private final HashMap<String, Object> params;
	private final String signKey;

	public WZApiTask(String action, ApiRequestListener listener, HashMap<String, String> params, String signKey) {
		this.action = action;
		this.listener = listener;
		// Copies the caller's map, so later changes to that map don't reach the request.
		this.params = new HashMap<String, Object>(params);
		this.signKey = signKey;
	}

	@Override
	public void run() {
		try {
			HttpResponse response = HttpUtils.getHttpClient().execute(
					ApiRequestFactory.getRequest(action, WebApi.HttpTypeMap.get(action), params, signKey));
			int status = response.getStatusLine().getStatusCode();
			if (status == 200) {
				listener.onSuccess(ApiResponseFactory.handleResponse(action, response));
			} else {
				listener.onError(status);
			}
		} catch (IOException e) {
			listener.onError(-1);
		}
	}
}
