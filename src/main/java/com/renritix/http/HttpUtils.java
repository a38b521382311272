/*
 * Builds the HTTP client that each request task uses, and reads an answer's body. Each call to
 * getHttpClient makes a new client with the same timeouts, plain http on port 80 and https on 443.
 */
package com.renritix.http;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class HttpUtils {
	/**
	 * In milliseconds, so 15 seconds, used for both the connect timeout and the socket read
	 * timeout.
	 */
	private static final int TIMEOUT = 15000;

	public static HttpClient getHttpClient() {
		HttpParams params = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(params, TIMEOUT);
		HttpConnectionParams.setSoTimeout(params, TIMEOUT);
		SchemeRegistry registry = new SchemeRegistry();
		registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
		try {
			// no trust store of its own: the system's CAs
			registry.register(new Scheme("https", new SSLSocketFactoryEx(null), 443));
		} catch (Exception e) {
			// If the https factory can't be built, the client is still returned, with only http
			// registered.
			e.printStackTrace();
		}
		// A new connection manager on every call, so separate clients share no pooled connections.
		return new DefaultHttpClient(new ThreadSafeClientConnManager(params, registry), params);
	}

	public static InputStream getInputStreamResponse(HttpResponse response) {
		try {
			return response.getEntity().getContent();
		} catch (IOException e) {
			e.printStackTrace();
			// On a read failure the caller gets an empty stream instead of an exception.
			return new ByteArrayInputStream(new byte[0]);
		}
	}
}
