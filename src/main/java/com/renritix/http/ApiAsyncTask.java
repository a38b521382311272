package com.renritix.http;

/**
 * One request to the SDK's server on a thread of its own; WebApi starts it.
 */
public abstract class ApiAsyncTask extends Thread {
}
