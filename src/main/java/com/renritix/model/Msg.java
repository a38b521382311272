package com.renritix.model;

/** The result and msg that every answer of the SDK server carries. */
public class Msg {
	/**
	 * Stays false unless set, so an answer without a result counts as failed.
	 */
	private boolean result;
	private String msg;

	public boolean getResult() {
		return result;
	}

	public void setResult(boolean result) {
		this.result = result;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
