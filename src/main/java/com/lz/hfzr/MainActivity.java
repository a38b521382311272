/*
 * Connects a test screen to the channel adapter. onCreate gives the activity to the adapter, then
 * binds five buttons to init, login, pay, role report and exit. Each lifecycle and system callback
 * below first calls the superclass and then the adapter's method of the same name. The adapter and
 * one fixed role are shared by every button, so pay and the role report always send the same role.
 */
package com.lz.hfzr;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.oblelio.fusionsdk.adapter.SDKlvzhouAdapter;
import com.oblelio.fusionsdk.entity.FsOrderInfo;
import com.oblelio.fusionsdk.entity.GameRoleInfo;

import org.json.JSONObject;

/** The app's start: the channel adapter as the fusion SDK would load it, one button a job. */
public class MainActivity extends Activity {
    /**
     * Left package-visible so the test driver in this package can read what the adapter received.
     */
    final SDKlvzhouAdapter adapter = new SDKlvzhouAdapter();
    /**
     * Built once per activity; the pay and role-info buttons both pass this same object.
     */
    private final GameRoleInfo role = new GameRoleInfo(3, "1001", "hero", 12, 1, "S1", 500, 2, "guild", 1700000000L, 1700003600L);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The adapter gets the activity before any button can be pressed, because the listeners
        // are set only after this call.
        adapter.onCreate(this);
        findViewById(R.id.initbt).setOnClickListener(v -> adapter.initSDK(this));
        findViewById(R.id.loginbt).setOnClickListener(v -> adapter.login(this, ""));
        findViewById(R.id.paybt).setOnClickListener(v -> adapter.pay(this,
                new FsOrderInfo("hfzr" + System.currentTimeMillis(), "gem60", "60 gems", 1999), role, new JSONObject()));
        findViewById(R.id.info).setOnClickListener(v -> adapter.submitGameRoleInfo(this, role));
        findViewById(R.id.exitbt).setOnClickListener(v -> adapter.exit(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        adapter.onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        adapter.onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        adapter.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        adapter.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        adapter.onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adapter.onDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        adapter.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        adapter.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adapter.onConfigurationChanged(newConfig);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        adapter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        adapter.onSaveInstanceState(outState);
    }
}
