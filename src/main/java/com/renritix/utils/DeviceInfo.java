/*
 * Each getter reads its value fresh on each call. The reads that can fail go through read, which
 * turns a null or any Exception into "". Screen, system and model come straight from
 * DisplayMetrics and Build, without that guard.
 */
package com.renritix.utils;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.util.concurrent.Callable;

/**
 * The device's facts that the requests send, read through Android's APIs. What the device
 * withholds or refuses (a missing permission, no SIM, no Wi-Fi) is "".
 */
public class DeviceInfo {
	private final Context context;

	public DeviceInfo(Context context) {
		// Keeps the application context, so holding a DeviceInfo doesn't keep an activity alive.
		this.context = context.getApplicationContext();
	}

	/**
	 * A Callable lets the getter throw checked exceptions such as NameNotFoundException, which
	 * read also maps to "".
	 */
	private static String read(Callable<Object> getter) {
		try {
			Object value = getter.call();
			return value == null ? "" : value.toString();
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Returns null when the service is absent; read then catches the NullPointerException and
	 * returns "".
	 */
	private TelephonyManager telephony() {
		return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}

	public String getUuid() {
		return read(() -> Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
	}

	public String getImei() {
		return read(() -> telephony().getDeviceId());
	}

	public String getImsi() {
		return read(() -> telephony().getSubscriberId());
	}

	public String getNativePhoneNumber() {
		return read(() -> telephony().getLine1Number());
	}

	public String getSerialId() {
		return read(() -> Build.getSerial());
	}

	public String getMac() {
		return read(() -> ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress());
	}

	public String getDeviceScreen() {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// Width then height in pixels for the current orientation, e.g. 1080*2340.
		return metrics.widthPixels + "*" + metrics.heightPixels;
	}

	public String getSystemInfo() {
		// Maker, model and release joined by spaces, e.g. maker "X", model "Y" and release 13 give
		// "X Y Android 13".
		return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
	}

	public String getSystemVer() {
		return Build.VERSION.RELEASE;
	}

	public String getModel() {
		return Build.MODEL;
	}

	public String getAppVersion() {
		return read(() -> context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
	}
}
