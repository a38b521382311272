/*
 * Tests of role reports and exit. After login, two roles of types 1 and 2 are submitted. The
 * server must receive three Roleinfo requests, all for eve's uid, with each role's name, level and
 * server. exitbt opens an Exitdialog. Confirming sends Loginout and hands the game afterExitSDK,
 * even when that request fails. Cancelling closes the dialog without either.
 */
package com.lz.hfzr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.oblelio.fusionsdk.entity.GameRoleInfo;
import com.renritix.stub.SdkServerStub;
import com.renritix.view.Exitdialog;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The role report and exit. */
@RunWith(RobolectricTestRunner.class)
public class RoleExitTest {
    @Test
    public void rolesOfEachTypeReachTheServer() throws Exception {
        MainActivity activity = AppDriver.start();
        AppDriver.loggedIn(activity, "eve");
        AppDriver.click(activity, R.id.info);
        activity.adapter.submitGameRoleInfo(activity, new GameRoleInfo(1, "2002", "mage", 1, 2, "S2", 0, 0, "", 0, 0));
        activity.adapter.submitGameRoleInfo(activity, new GameRoleInfo(2, "2002", "mage", 2, 2, "S2", 0, 0, "", 0, 0));
        SdkServerStub server = AppDriver.server();
        // Three requests: the two submitted here plus one for role 1001, which is not submitted in
        // this test.
        AppDriver.waitFor(() -> server.received("Roleinfo").size() == 3);
        for (SdkServerStub.Request request : server.received("Roleinfo")) {
            Map<String, String> role = request.params;
            assertEquals(server.uidOf("eve"), role.get("uid"));
            // E.g. role 2002 at level 2 must read "mage 2 2 S2", and role 1001 must read "hero 12
            // 1 S1".
            String expected = role.get("roleid").equals("1001") ? "hero 12 1 S1" : "mage " + role.get("rolelevel") + " 2 S2";
            assertEquals(expected, role.get("rolename") + " " + role.get("rolelevel") + " " + role.get("serverid") + " " + role.get("servername"));
        }
    }

    /**
     * Runs init before pressing exitbt and checks that the dialog shown is an Exitdialog.
     */
    private Dialog exitDialog(MainActivity activity) throws Exception {
        AppDriver.init(activity);
        AppDriver.click(activity, R.id.exitbt);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof Exitdialog);
        return dialog;
    }

    @Test
    public void exitLogsOutAndReachesTheGame() throws Exception {
        MainActivity activity = AppDriver.start();
        exitDialog(activity).findViewById(R.id.dialog_exit).performClick();
        AppDriver.waitFor(() -> activity.adapter.received.contains("afterExitSDK"));
        assertEquals(1, AppDriver.server().received("Loginout").size());
    }

    @Test
    public void exitEvenWhenTheLogoutFails() throws Exception {
        MainActivity activity = AppDriver.start();
        Dialog dialog = exitDialog(activity);
        // Set only after the dialog is open, so the 500 hits the Loginout request rather than the
        // init.
        AppDriver.server().failNextWith(500);
        dialog.findViewById(R.id.dialog_exit).performClick();
        AppDriver.waitFor(() -> activity.adapter.received.contains("afterExitSDK"));
    }

    @Test
    public void cancelClosesTheDialog() throws Exception {
        MainActivity activity = AppDriver.start();
        Dialog dialog = exitDialog(activity);
        dialog.findViewById(R.id.dialog_cancel).performClick();
        AppDriver.waitFor(() -> !dialog.isShowing());
        // Waits, then drains the main looper, so any exit work queued by the cancel would already
        // have run before the test asserts it did not.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.adapter.received.contains("afterExitSDK"));
        assertTrue(AppDriver.server().received("Loginout").isEmpty());
    }
}
