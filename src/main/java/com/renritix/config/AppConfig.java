package com.renritix.config;

import android.content.Context;

public class AppConfig {
	public static int appId;
	public static String appKey;
	/**
	 * Both start empty and are replaced only by a successful FgInit.
	 */
	public static String Sessid = "";
	public static String Token = "";
	public static String uid;
	// true once a login has succeeded: the float icon shows on resume
	public static boolean isShow = false;

	/**
	 * Returns 0 when no resource of that name and type exists.
	 */
	public static int resourceId(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
