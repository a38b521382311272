/*
 * Login's answer. On success FgLogin stores uid in AppConfig.uid and with the saved account, and
 * passes gametoken, time and uid on in a LoginMessageinfo; the other fields have setters only.
 */
package com.renritix.model;

public class LoginMessage extends Msg {
	private String gametoken;
	private String time;
	private String uid;
	private String userurl;
	private String orderurl;
	private String uname;
	private String pwd;
	private String libaourl;

	public String getGametoken() {
		return gametoken;
	}

	public void setGametoken(String gametoken) {
		this.gametoken = gametoken;
	}

	/**
	 * time stays a string as received and is passed on unchanged.
	 */
	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUserurl(String userurl) {
		this.userurl = userurl;
	}

	public void setOrderurl(String orderurl) {
		this.orderurl = orderurl;
	}

	public void setUname(String uname) {
		this.uname = uname;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public void setLibaourl(String libaourl) {
		this.libaourl = libaourl;
	}
}
