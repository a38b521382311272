/*
 * Stand-in for the fusion SDK's BaseAdapter (the host program that loads one adapter per channel;
 * it can't be had here). Only the members that SDKlvzhouAdapter overrides or calls: its lifecycle
 * members do nothing of their own, getSdkParam reads the app manifest's meta-data, and the after*
 * members log and keep, in received, what the fusion SDK would hand the game.
 */
package com.oblelio.fusionsdk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.oblelio.fusionsdk.entity.ApiLoginAccount;
import com.oblelio.fusionsdk.entity.FsOrderInfo;
import com.oblelio.fusionsdk.entity.GameRoleInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public abstract class BaseAdapter {
    private static final String TAG = "FusionSDK";
    /** what the fusion SDK handed the game, oldest first, e.g. "afterLoginSDK 10001" */
    public final List<String> received = new ArrayList<>();
    private Activity activity;
    private boolean initSucc;

    public void onCreate(Activity activity) {
        this.activity = activity;
    }

    public abstract void initSDK(Activity activity);

    public abstract void login(Activity activity, String loginParam);

    public abstract void pay(Activity activity, FsOrderInfo orderInfo, GameRoleInfo roleInfo, JSONObject jsPayArgs);

    public abstract void exit(Activity activity);

    public abstract void logout(Activity activity);

    public abstract void submitGameRoleInfo(Activity activity, GameRoleInfo roleInfo);

    public abstract void showFloatView(Activity activity, boolean b);

    public abstract boolean isCheckPrivacy();

    public abstract boolean isShowExitDialog();

    /** a meta-data value of the app's manifest; "" without it */
    public String getSdkParam(String key) {
        try {
            ApplicationInfo info = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get(key);
            return value == null ? "" : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public boolean isSdkInitSucc() {
        return initSucc;
    }

    private void hand(String event) {
        Log.i(TAG, event);
        received.add(event);
    }

    public void afterInitSDK() {
        initSucc = true;
        hand("afterInitSDK");
    }

    public void afterInitSDKFailed(int code, String msg) {
        hand("afterInitSDKFailed " + code + " " + msg);
    }

    public void afterLoginSDK(ApiLoginAccount account) {
        hand("afterLoginSDK " + account.getUid() + " " + account.getData());
    }

    public void afterLogoutSDK() {
        hand("afterLogoutSDK");
    }

    public void afterExitSDK() {
        hand("afterExitSDK");
    }

    public void onStart(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
