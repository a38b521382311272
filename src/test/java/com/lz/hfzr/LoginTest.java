/*
 * Tests of the login dialog. A good login hands the game its uid. The account is then written to a
 * backup file on external storage as uname:password:uid#, and no log line contains the password.
 * An empty password stops at a toast and sends no Login request. A wrong password for a known
 * account shows the server's refusal and leaves the dialog open.
 */
package com.lz.hfzr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Environment;

import com.renritix.utils.UserInfo;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The login dialog, the saved accounts and their backup. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Test
    public void loginReachesTheGameAndIsBackedUp() throws Exception {
        MainActivity activity = AppDriver.start();
        AppDriver.loggedIn(activity, "alice");
        String uid = AppDriver.server().uidOf("alice");
        // Two events: the init, then the login.
        AppDriver.waitFor(() -> activity.adapter.received.size() == 2);
        assertTrue(activity.adapter.received.get(1), activity.adapter.received.get(1).startsWith("afterLoginSDK " + uid + " "));
        String backup = new String(Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), UserInfo.FILE_NAME).toPath()));
        assertTrue(backup, backup.contains("alice:pw-alice:" + uid + "#"));
        assertTrue(ShadowLog.getLogs().stream().noneMatch(l -> l.msg.contains("pw-alice")));
    }

    @Test
    public void emptyPasswordSendsNothing() throws Exception {
        MainActivity activity = AppDriver.start();
        AppDriver.init(activity);
        AppDriver.click(activity, R.id.loginbt);
        Dialog dialog = AppDriver.submitLogin("bob", "");
        assertEquals("请输入账号和密码", ShadowToast.getTextOfLatestToast());
        // A request that never comes can't be waited for, so the test pauses briefly before
        // checking that none arrived.
        Thread.sleep(200);
        assertTrue(AppDriver.server().received("Login").isEmpty());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void wrongPasswordKeepsTheDialogOpen() throws Exception {
        MainActivity activity = AppDriver.start();
        AppDriver.loggedIn(activity, "carol");
        AppDriver.click(activity, R.id.loginbt);
        // carol is already registered, so the server compares passwords and refuses.
        Dialog dialog = AppDriver.submitLogin("carol", "not-her-password");
        AppDriver.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
        // Still only the init and the first login; the refused attempt hands the game nothing.
        assertEquals(2, activity.adapter.received.size());
    }
}
