package com.renritix.sdk;

import android.app.Activity;
import android.os.Handler;
import android.widget.Toast;

import com.renritix.common.RenriTix;
import com.renritix.config.AppConfig;
import com.renritix.http.ApiRequestListener;
import com.renritix.push.PushService;
import com.renritix.utils.Utils;
import com.syrorix.sdk.Fgysdk;

public class Loginout {
	/** the logout on exit: handler gets 11 on the server's answer, 20 when the request fails */
	public static void ExitLoginout(Activity activity, final Handler handler) {
		WZSDK.get().startLoginout(activity, AppConfig.appId, AppConfig.appKey, Utils.getAgent(activity), new ApiRequestListener() {
			@Override
			public void onSuccess(Object obj) {
				// Only the answer's arrival counts: 11 comes whatever the answer says.
				handler.sendEmptyMessage(11);
			}

			@Override
			public void onError(int code) {
				handler.sendEmptyMessage(20);
			}
		});
	}

	/**
	 * The float icon's account switch: logs out, tells the game (RenriTix.handler what=3 with the
	 * Msg), hides the icon and opens the login dialog again for the same login listener.
	 */
	public static void switchAccount(final Activity activity) {
		WZSDK.get().startLoginout(activity, AppConfig.appId, AppConfig.appKey, Utils.getAgent(activity), new ApiRequestListener() {
			@Override
			public void onSuccess(final Object msg) {
				// The answer arrives on the request's thread. The flag, the icon and the dialog
				// are touched on the main thread.
				activity.runOnUiThread(() -> {
					// Cleared first, so a resume before the next login doesn't bring the icon
					// back.
					AppConfig.isShow = false;
					PushService.hideFloat();
					RenriTix.handler.obtainMessage(3, msg).sendToTarget();
					// Reopens the dialog for the listener of the last login, so the game hears the
					// next login through the same listener.
					Fgysdk.getInstatnce(activity).FgLogin(activity, Fgysdk.loginListener);
				});
			}

			@Override
			public void onError(final int code) {
				// A failed switch leaves the login, the flag and the icon as they were.
				activity.runOnUiThread(() -> Toast.makeText(activity, "网络错误:" + code, Toast.LENGTH_SHORT).show());
			}
		});
	}
}
