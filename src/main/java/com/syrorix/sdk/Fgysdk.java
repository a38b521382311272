package com.syrorix.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.Toast;

import com.renritix.common.ApiListenerInfo;
import com.renritix.common.ExitListener;
import com.renritix.common.InitListener;
import com.renritix.common.RenriTix;
import com.renritix.config.AppConfig;
import com.renritix.http.ApiRequestListener;
import com.renritix.model.InitMsg;
import com.renritix.model.LoginMessage;
import com.renritix.model.LoginMessageinfo;
import com.renritix.model.PaymentInfo;
import com.renritix.push.PushService;
import com.renritix.sdk.WZSDK;
import com.renritix.utils.Seference;
import com.renritix.utils.Utils;
import com.syrorix.model.Fgpy;

/**
 * The engine behind RenriTix: init, the login dialog, the pay page and exit, each through WZSDK's
 * requests. Every answer reaches the game's listeners on the main thread.
 */
public class Fgysdk {
	private static Fgysdk instance;
	/** the game's activity, kept by onCreate; the float icon shows over it */
	public static Activity activity;
	/** the listener of the last login, which the login dialog reopened by the float icon reports to */
	public static ApiListenerInfo loginListener;
	/**
	 * Request answers arrive on WZApiTask's thread. Every listener call is posted through this
	 * handler to the main thread.
	 */
	private final Handler ui = new Handler(Looper.getMainLooper());

	/**
	 * The context is not used. One instance serves the whole process.
	 */
	public static Fgysdk getInstatnce(Context context) {
		if (instance == null) {
			instance = new Fgysdk();
		}
		return instance;
	}

	public void onCreate(Activity activity) {
		// Kept statically because PushService.showFloat reads it.
		Fgysdk.activity = activity;
	}

	public void FgInit(Context context, final InitListener listener) {
		WZSDK.get().startFusionInit(context, AppConfig.appId, AppConfig.appKey, Utils.getAgent(context), new ApiRequestListener() {
			@Override
			public void onSuccess(final Object obj) {
				ui.post(() -> {
					InitMsg initMsg = (InitMsg) obj;
					// A null answer and result false both go to fail.
					if (initMsg != null && initMsg.getResult()) {
						// A failed init leaves the earlier session and token in place.
						AppConfig.Sessid = initMsg.getSessid();
						AppConfig.Token = initMsg.getToken();
						listener.Success(initMsg.getMsg());
					} else {
						listener.fail(initMsg == null ? "初始化失败" : initMsg.getMsg());
					}
				});
			}

			@Override
			public void onError(final int code) {
				ui.post(() -> listener.fail("网络错误:" + code));
			}
		});
	}

	public void FgLogin(final Activity activity, final ApiListenerInfo listener) {
		// Set before the dialog opens, so the float icon's switch reopens the dialog for this same
		// listener.
		loginListener = listener;
		final Dialog dialog = new Dialog(activity, AppConfig.resourceId(activity, "oasis_MyDialog", "style"));
		dialog.setContentView(AppConfig.resourceId(activity, "oasislogin_main", "layout"));
		// Not cancelable, so only a successful login closes it.
		dialog.setCancelable(false);
		final EditText user = dialog.findViewById(AppConfig.resourceId(activity, "oasis_edit_user", "id"));
		final EditText pwd = dialog.findViewById(AppConfig.resourceId(activity, "oasis_edit_pwd", "id"));
		dialog.findViewById(AppConfig.resourceId(activity, "oasis_login", "id")).setOnClickListener(v -> {
			// The account is trimmed, but the password is taken exactly as typed.
			final String account = user.getText().toString().trim();
			final String password = pwd.getText().toString();
			// Empty input never reaches the server.
			if (account.isEmpty() || password.isEmpty()) {
				Toast.makeText(activity, "请输入账号和密码", Toast.LENGTH_SHORT).show();
				return;
			}
			WZSDK.get().startLogon(activity, AppConfig.appId, AppConfig.appKey, Utils.getAgent(activity), account, password, new ApiRequestListener() {
				@Override
				public void onSuccess(final Object obj) {
					ui.post(() -> {
						LoginMessage message = (LoginMessage) obj;
						// A failed login leaves the dialog open for another try.
						if (message == null || !message.getResult()) {
							Toast.makeText(activity, message == null ? "登录失败" : message.getMsg(), Toast.LENGTH_SHORT).show();
							return;
						}
						// Order: the uid and the saved account come first, then the icon, then the
						// dialog closes. The game hears what=1 last, after
						// RenriTix.apiListenerInfo is set to this listener.
						AppConfig.uid = message.getUid();
						new Seference(activity).saveAccount(account, password, message.getUid());
						RenriTix.saveUserToSd(activity);
						AppConfig.isShow = true;
						PushService.showFloat();
						dialog.dismiss();
						RenriTix.apiListenerInfo = listener;
						// The sessid is the one from the last successful init, or "" if none
						// succeeded.
						RenriTix.handler.obtainMessage(1, new LoginMessageinfo(String.valueOf(message.getResult()), message.getMsg(),
								message.getGametoken(), message.getTime(), message.getUid(), AppConfig.Sessid)).sendToTarget();
					});
				}

				@Override
				public void onError(final int code) {
					ui.post(() -> Toast.makeText(activity, "网络错误:" + code, Toast.LENGTH_SHORT).show());
				}
			});
		});
		dialog.show();
	}

	public void FgPay(final Activity activity, PaymentInfo info, ApiListenerInfo listener) {
		WZSDK.get().startFusionPay(activity, AppConfig.appId, AppConfig.appKey, Utils.getAgent(activity), "", info.getBillno(),
				info.getAmount(), info.getExtrainfo(), info.getServerid(), info.getIstest(), info.getRolename(),
				info.getRolelevel(), info.getRoleid(), new ApiRequestListener() {
					@Override
					public void onSuccess(final Object obj) {
						// Success means result true. Only then is the pay page shown.
						ui.post(() -> {
							Fgpy fgpy = (Fgpy) obj;
							if (fgpy != null && fgpy.getResult()) {
								showPayPage(activity, fgpy);
							} else {
								// Both failure paths report what=2 with the text of the failure.
								payFailed(activity, fgpy == null ? "支付失败" : fgpy.getMsg());
							}
						});
					}

					@Override
					public void onError(final int code) {
						ui.post(() -> payFailed(activity, "网络错误:" + code));
					}
				});
	}

	private void showPayPage(Activity activity, final Fgpy fgpy) {
		Dialog dialog = new Dialog(activity, AppConfig.resourceId(activity, "oasis_MyDialog", "style"));
		dialog.setContentView(AppConfig.resourceId(activity, "oasisrecharge_web_land", "layout"));
		WebView webView = dialog.findViewById(AppConfig.resourceId(activity, "oasis_webview", "id"));
		// JavaScript is on for the pay page. With a plain WebViewClient set, links open inside
		// this WebView rather than in a browser.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(fgpy.getPurl());
		// the pay screen closed: the game's pay listener hears the order id
		dialog.setOnDismissListener(d -> RenriTix.handler.obtainMessage(2, fgpy.getOrderid()).sendToTarget());
		dialog.show();
	}

	private void payFailed(Activity activity, String msg) {
		Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
		// what=2 carries this text, while a closed pay page sends the order id, so the game gets a
		// String either way.
		RenriTix.handler.obtainMessage(2, msg).sendToTarget();
	}

	public void exit(Activity activity, ExitListener listener) {
		RenriTix.Myexit(activity, listener);
	}

	public void setExtData(Context context, String isType, String roleId, String roleName, String rolelevel, String serverId,
						   String serverName, String roleCTime, String extra7, String moneyNum, String partyName, String partyRoleName) {
		// no other channel SDK sits behind Fgysdk in this build: nothing to hand the role on to
	}

	public static void onNewIntent(Intent intent) {
		// no other channel SDK sits behind Fgysdk in this build: nothing to hand on
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		// no other channel SDK sits behind Fgysdk in this build: nothing to hand on
	}

	public void onStart(Activity activity) {
		// no other channel SDK sits behind Fgysdk in this build: nothing to hand on
	}

	public void onRestart(Activity activity) {
		// no other channel SDK sits behind Fgysdk in this build: nothing to hand on
	}

	public void onResume(Activity activity) {
		// no other channel SDK sits behind Fgysdk in this build: nothing to hand on
	}

	public void onPause(Activity activity) {
		// no other channel SDK sits behind Fgysdk in this build: nothing to hand on
	}

	public void onstop(Activity activity) {
		// no other channel SDK sits behind Fgysdk in this build: nothing to hand on
	}

	public void onDestroy(Activity activity) {
		// no other channel SDK sits behind Fgysdk in this build: nothing to hand on
	}
}
