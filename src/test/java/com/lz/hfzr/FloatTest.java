/*
 * Robolectric tests of the floating icon that shows after login. In the first test, clicking the
 * icon logs the account out, hides the icon and opens a new login dialog. Signing in through that
 * dialog closes it, and the next login click opens yet another dialog. The second test writes the
 * lvzhou_sdk_is_logout preference before init and checks that a login click still shows a dialog.
 * The third test drives the activity through pause and resume and checks that the icon's
 * visibility follows.
 */
package com.lz.hfzr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.oblelio.fusionsdk.util.JyUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The float icon and the account switch. */
@RunWith(RobolectricTestRunner.class)
public class FloatTest {
    @Test
    public void iconSwitchesAccount() throws Exception {
        MainActivity activity = AppDriver.start();
        AppDriver.loggedIn(activity, "frank");
        AppDriver.click(activity, R.id.info);
        View icon = activity.findViewById(R.id.float_view_icon_imageView);
        assertEquals(View.VISIBLE, icon.getVisibility());
        // Kept so the assertNotSame below shows that the icon opened a new dialog instead of
        // reusing the one from the first login.
        Dialog first = ShadowDialog.getLatestDialog();

        icon.performClick();
        // The logout event reaches the game asynchronously, so it is polled for rather than
        // asserted at once.
        AppDriver.waitFor(() -> activity.adapter.received.contains("afterLogoutSDK"));
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(first, again);
        assertTrue(again.isShowing());
        assertEquals(View.GONE, icon.getVisibility());

        AppDriver.click(activity, R.id.loginbt);
        // A login click while the switch dialog is up opens no second dialog.
        assertSame(again, ShadowDialog.getLatestDialog());

        AppDriver.submitLogin("grace", "pw-grace");
        AppDriver.waitFor(() -> !again.isShowing());
        String uid = AppDriver.server().uidOf("grace");
        // The uid is looked up on the server because it is assigned when grace first logs in; the
        // newest event the game got must be the login for that uid.
        AppDriver.waitFor(() -> activity.adapter.received.get(activity.adapter.received.size() - 1).startsWith("afterLoginSDK " + uid + " "));

        AppDriver.click(activity, R.id.loginbt);
        // Once the switch has finished, a login click opens a new dialog again.
        assertNotSame(again, ShadowDialog.getLatestDialog());
    }

    @Test
    public void logoutFlagLeftByAnEarlierRunSkipsNoLogin() throws Exception {
        MainActivity activity = AppDriver.start();
        // Written before init so that init finds the flag already set.
        JyUtil.setSharedPreferences(activity, "lvzhou_sdk_is_logout", "1");
        AppDriver.init(activity);
        AppDriver.click(activity, R.id.loginbt);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void pauseHidesTheIconAndResumeShowsIt() throws Exception {
        AppDriver.server().requests.clear();
        // Built through a controller rather than AppDriver.start so the test can call pause and
        // resume itself.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AppDriver.loggedIn(controller.get(), "heidi");
        View icon = controller.get().findViewById(R.id.float_view_icon_imageView);
        controller.pause();
        assertEquals(View.GONE, icon.getVisibility());
        controller.resume();
        assertEquals(View.VISIBLE, icon.getVisibility());
    }
}
