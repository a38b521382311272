/*
 * Shows and hides one float icon over the activity stored in Fgysdk.activity. showFloat inflates
 * and attaches the view only the first time it meets an activity, and after that only makes it
 * visible; hideFloat hides the view if there is one. The static view and owner are shared, so the
 * icon follows the activity registered last. Both methods touch views, so they must run on the
 * main thread.
 */
package com.renritix.push;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.renritix.config.AppConfig;
import com.renritix.sdk.Loginout;
import com.syrorix.sdk.Fgysdk;

/** The SDK's float icon over the game's activity; tapping it switches account. */
public class PushService {
	private static View floatView;
	private static Activity owner;

	public static void showFloat() {
		final Activity activity = Fgysdk.activity;
		// No activity registered yet, i.e. Fgysdk.onCreate hasn't run, so nothing is shown.
		if (activity == null) {
			return;
		}
		// A new activity needs its own view; the old view stays on the old activity.
		if (owner != activity) {
			owner = activity;
			floatView = LayoutInflater.from(activity).inflate(AppConfig.resourceId(activity, "oasis_float_view", "layout"), null);
			floatView.findViewById(AppConfig.resourceId(activity, "float_view_icon_imageView", "id"))
					.setOnClickListener(v -> Loginout.switchAccount(activity));
			// Pinned to the end edge of the screen and centred vertically.
			activity.addContentView(floatView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
		}
		floatView.setVisibility(View.VISIBLE);
	}

	public static void hideFloat() {
		if (floatView != null) {
			floatView.setVisibility(View.GONE);
		}
	}
}
