/*
 * Callback base whose onSuccess receives login and payment results; it has no fields, so parceling
 * writes nothing.
 */
package com.renritix.common;

import android.os.Parcel;
import android.os.Parcelable;

public class ApiListenerInfo implements Parcelable {
	/**
	 * 通用返回方法
	 */
	public void onSuccess (Object obj) {

	}

	@Override
	public int describeContents () {
		return 0;
	}

	@Override
	public void writeToParcel (Parcel dest, int flags) {
		

	}

}
