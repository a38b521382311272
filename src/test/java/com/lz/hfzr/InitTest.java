/*
 * Tests of start and init. All five buttons must be visible and labelled. After init, the app's
 * AppConfig must hold the session the server issued, and the adapter must report init success. The
 * second test replaces the manifest's app_key meta-data so the request's sign fails. The game then
 * gets afterInitSDKFailed with code -1 and the server's refusal message.
 */
package com.lz.hfzr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;

import com.renritix.config.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start and init. */
@RunWith(RobolectricTestRunner.class)
public class InitTest {
    @Test
    public void startShowsTheButtonsAndInitSucceeds() throws Exception {
        MainActivity activity = AppDriver.start();
        for (int id : new int[]{R.id.initbt, R.id.loginbt, R.id.paybt, R.id.info, R.id.exitbt}) {
            Button button = activity.findViewById(id);
            assertEquals(View.VISIBLE, button.getVisibility());
            assertTrue(button.getText().length() > 0);
        }
        AppDriver.init(activity);
        // The token the app keeps must be the one SdkServerStub stored under the same sessid.
        assertEquals(AppDriver.server().sessions.get(AppConfig.Sessid), AppConfig.Token);
        assertTrue(activity.adapter.isSdkInitSucc());
    }

    @Test
    public void refusalFailsInit() throws Exception {
        // Changed before the activity starts, so every request the app signs uses the wrong key.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.lz.hfzr").applicationInfo.metaData.putString("app_key", "wrong");
        MainActivity activity = AppDriver.start();
        AppDriver.click(activity, R.id.initbt);
        AppDriver.waitFor(() -> !activity.adapter.received.isEmpty());
        // The text after the code is the msg that SdkServerStub.refuse sends for a bad sign.
        assertEquals("afterInitSDKFailed -1 签名错误", activity.adapter.received.get(0));
    }
}
