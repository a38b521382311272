/*
 * Reads the channel agent tag from the app's manifest meta-data.
 */
package com.renritix.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class Utils {
	/** the channel agent from the manifest's meta-data "agent"; "" without it */
	public static String getAgent(Context context) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			if (info.metaData != null && info.metaData.get("agent") != null) {
				// String.valueOf also handles a numeric meta-data value, e.g. 1001 read as an
				// Integer becomes "1001".
				return String.valueOf(info.metaData.get("agent"));
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return "";
	}
}
