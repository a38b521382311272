package com.syrorix.model;

import com.renritix.model.Msg;

/** The answer to a FusionPay request: the order and its pay page. */
public class Fgpy extends Msg {
	/**
	 * Only result true leads to the pay page at purl, and orderid goes to the game when that page
	 * closes.
	 */
	private String uid;
	private String orderid;
	private String payself;
	private String purl;

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getOrderid() {
		return orderid;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}

	public void setPayself(String payself) {
		this.payself = payself;
	}

	public String getPurl() {
		return purl;
	}

	public void setPurl(String purl) {
		this.purl = purl;
	}
}
