package com.lz.hfzr;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;

import com.renritix.stub.SdkServerStub;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Drives MainActivity as a player would, against the SDK server's stand-in on loopback. */
final class AppDriver {
    private static SdkServerStub server;

    private AppDriver() {
    }

    /** the stand-in, started once, with the app key of the manifest; WebApi.HOST points at it */
    static synchronized SdkServerStub server() throws Exception {
        if (server == null) {
            server = new SdkServerStub(appKey());
            System.setProperty("renritix.host", server.start());
        }
        return server;
    }

    /** the app key of the manifest */
    static String appKey() throws Exception {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getApplicationInfo("com.lz.hfzr", PackageManager.GET_META_DATA).metaData.getString("app_key");
    }

    static MainActivity start() throws Exception {
        server().requests.clear();
        // setup runs create, start and resume, so the adapter has seen onCreate before any click.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** runs the main looper until the condition holds; fails after ten seconds */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 1000 rounds of 10 ms make about ten seconds, plus whatever time the looper's work takes.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            // Work posted to the main looper, such as Fgysdk's listener calls, runs only when the
            // looper is idled here.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Checks once more, so a condition that turns true in the last round still passes.
        assertTrue("timed out", condition.getAsBoolean());
    }

    static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs whatever the click posted to the main thread before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void init(MainActivity activity) throws InterruptedException {
        click(activity, R.id.initbt);
        waitFor(() -> activity.adapter.received.contains("afterInitSDK"));
    }

    /** fills the open login dialog and presses oasis_login; returns the dialog */
    static Dialog submitLogin(String user, String password) {
        // Assumes the login dialog is the latest dialog shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.oasis_edit_user)).setText(user);
        ((EditText) dialog.findViewById(R.id.oasis_edit_pwd)).setText(password);
        // No idle here, because the request runs on its own thread. Callers wait with waitFor.
        dialog.findViewById(R.id.oasis_login).performClick();
        return dialog;
    }

    /** init, loginbt and a login that succeeds */
    static void loggedIn(MainActivity activity, String user) throws InterruptedException {
        init(activity);
        click(activity, R.id.loginbt);
        // The password is "pw-" plus the user, e.g. "pw-alice" for alice.
        Dialog dialog = submitLogin(user, "pw-" + user);
        // The dialog is not cancelable, so only a successful login closes it.
        waitFor(() -> !dialog.isShowing());
    }
}
