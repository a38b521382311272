package com.lz.hfzr;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start here (README): MainActivity under Robolectric, the app's host on this machine,
 * with the SDK server's stand-in on loopback. Presses initbt and prints the screen and what the
 * fusion SDK's stand-in received. A launcher, not a test: it asserts nothing and the test command
 * leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        MainActivity activity = AppDriver.start();
        System.out.println("== " + activity.getTitle() + " (" + BuildConfig.VERSION_NAME + ") on the SDK server at "
                + System.getProperty("renritix.host"));
        // Lists every child of initbt's parent. Each child must be a Button, or the cast below
        // throws.
        ViewGroup buttons = (ViewGroup) activity.findViewById(R.id.initbt).getParent();
        for (int i = 0; i < buttons.getChildCount(); i++) {
            View button = buttons.getChildAt(i);
            System.out.println("button " + activity.getResources().getResourceEntryName(button.getId()) + ": "
                    + ((Button) button).getText());
        }
        System.out.println("pressing initbt");
        AppDriver.init(activity);
        System.out.println("the fusion SDK received: " + activity.adapter.received);
        System.out.println("the SDK server received: " + AppDriver.server().received("FusionInit").size() + " FusionInit request");
    }
}
