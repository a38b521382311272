/*
 * Gives the game a static entry point to the SDK: init, login, payment, role reporting and the
 * activity lifecycle hooks are forwarded to Fgysdk, with the app id and key first stored in
 * AppConfig. Callers' listeners are kept in static fields, and the shared handler passes result
 * messages to them by message code. Login or payment must set apiListenerInfo, setUserListener
 * must set userlistenerinfo, and Myexit must set the exit listener before matching messages
 * arrive; otherwise the call on null throws, and the handler's catch only prints it.
 */
package com.renritix.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.syrorix.sdk.Fgysdk;
import com.renritix.config.AppConfig;
import com.renritix.http.ApiAsyncTask;
import com.renritix.http.ApiRequestListener;
import com.renritix.model.PaymentInfo;
import com.renritix.push.PushService;
import com.renritix.sdk.Loginout;
import com.renritix.sdk.WZSDK;
import com.renritix.utils.Seference;
import com.renritix.utils.UserInfo;
import com.renritix.utils.Utils;
import com.renritix.view.Exitdialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

public class RenriTix {
	/**
	 * Set only through setUserListener and read by the handler for message 3.
	 */
	public static UserApiListenerInfo userlistenerinfo;
	/**
	 * Replaced on each login or payment call, so result messages reach the most recently
	 * registered listener.
	 */
	public static ApiListenerInfo apiListenerInfo;
	private static Exitdialog exitdialog;
	/**
	 * Set by Myexit; the handler's codes 11 and 20 report a confirmed exit through it.
	 */
	private static ExitListener mExitListener;
	/**
	 * Holds the last role upload task and is overwritten on each setExtData call.
	 */
	private static ApiAsyncTask  RoleinfoTask;
	public static boolean isShow = true;
	public static boolean iswelcom = true;
	public static Timer timer;

	public static void initInterface(Context context, int appId,
									 String appKey, InitListener opensdkInitCallBack) {
		try {
			// AppConfig keeps these values for later calls; uploadRoleinfo reads them.
			AppConfig.appId = appId;
			AppConfig.appKey = appKey;
			Utils.getAgent(context);
			Fgysdk.getInstatnce(context).FgInit(context,opensdkInitCallBack);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void login(Activity activity, int appId,
							 String appKey, ApiListenerInfo apiListenerInfo) {
		// Any failure in login is caught with nothing printed.
		try {
			AppConfig.appId = appId;
			AppConfig.appKey = appKey;
			RenriTix.apiListenerInfo = apiListenerInfo;
			Fgysdk.getInstatnce(activity).FgLogin(activity,apiListenerInfo);
		} catch (Exception e) {
		}

	}

	public static void payment(Activity activity, PaymentInfo paymentInfo,
							   ApiListenerInfo apiListenerInfo) {
		try {
			// The ids come from the PaymentInfo, not from init, and overwrite what AppConfig held;
			// a null paymentInfo throws here and is only printed, so FgPay is not reached.
			AppConfig.appId = paymentInfo.getAppid();
			AppConfig.appKey = paymentInfo.getAppKey();
			RenriTix.apiListenerInfo = apiListenerInfo;
			Fgysdk.getInstatnce(activity).FgPay(activity,paymentInfo,apiListenerInfo);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onCreate(Activity activity) {
		Log.i("oasis", "onCreate");
		Fgysdk.getInstatnce(activity).onCreate(activity);
	}

	public static void onStop(Activity activity) {
		Log.i("oasis", "onstop");
		Fgysdk.getInstatnce(activity).onstop(activity);
	}

	public static void onDestroy(Activity activity) {
		Log.i("oasis", "onDestroy");
		Fgysdk.getInstatnce(activity).onDestroy(activity);
	}

	public static void onResume(Activity activity) {
		Log.i("oasis", "onResume");
		// The floating view is shown on resume only while AppConfig.isShow is true, and onPause
		// always hides it.
		if(AppConfig.isShow){
			PushService.showFloat();
		}
		Fgysdk.getInstatnce(activity).onResume(activity);
	}

	public static void onPause(Activity activity) {
		Log.i("oasis", "onPause");
		PushService.hideFloat();
		Fgysdk.getInstatnce(activity).onPause(activity);
	}

	public static void onStart(Activity activity) {
		Log.i("oasis", "onStart");
		Fgysdk.getInstatnce(activity).onStart(activity);
	}

	public static void onRestart(Activity activity) {
		Log.i("oasis", "onRestart");
		Fgysdk.getInstatnce(activity).onRestart(activity);
	}

	public static void onNewIntent(Intent intent) {
		Log.i("oasis", "onNewIntent");
		// This one is a static call, because no context is given here to obtain the instance.
		Fgysdk.onNewIntent(intent);
	}

	public static void onActivityResult(Activity activity, int requestCode,
										int resultCode, Intent data) {
		Log.i("oasis", "onActivityResult");
		Fgysdk.getInstatnce(activity).onActivityResult(activity, requestCode,
						resultCode, data);
	}

	public static void setUserListener(
			UserApiListenerInfo userApiListenerInfo) {
		RenriTix.userlistenerinfo = userApiListenerInfo;
	}

	public static void saveUserToSd(Context context) {
		ArrayList<HashMap<String, String>> itemList = new ArrayList<>();
		Seference acv = new Seference(context);
		UserInfo userinfo = new UserInfo();
		List<HashMap<String, String>> userlist = acv.getContentList();
		// A missing list writes nothing, but an empty list still saves an empty string.
		if(userlist==null){
			return;
		}
		String userlistString = "";
		for (int i = 0; i < userlist.size(); i++) {
			// Each entry becomes account:password:uid followed by #; two entries a/p1/7 and b/p2/9
			// give a:p1:7#b:p2:9#, and a missing key appears as null.
			userlistString += userlist.get(i).get("account") + ":";
			userlistString += userlist.get(i).get("password") + ":";
			userlistString += userlist.get(i).get("uid") + "#";
		}
		userinfo.saveUserInfo("", "", "", userlistString);
	}

	public static void setExtData(Context context, String isType, String roleId,
								  String roleName, String rolelevel, String serverId,
								  String serverName, String roleCTime, String extra7,
								  String moneyNum, String partyName, String partyRoleName) {
		 // The role is uploaded through WZSDK first and then sent to Fgysdk; exceptions in the
		 // upload are caught inside uploadRoleinfo, so they do not stop the Fgysdk call.
		 uploadRoleinfo(context,isType,  roleId,
				 roleName,  rolelevel,  serverId,
				 serverName,  roleCTime,  extra7,
				 moneyNum,  partyName,  partyRoleName);
		Fgysdk.getInstatnce(context).setExtData(context,isType,roleId, roleName, rolelevel, serverId, serverName, roleCTime,  extra7,
				moneyNum,  partyName,  partyRoleName);
		Log.i("oasis", "额外信息场景" + isType + "角色id" + roleId + "角色名" + roleName
				+ "角色等级" + rolelevel + "服务器id" + serverId + "服务器名" + serverName
				+ "游戏币余额" + roleCTime + "帮派partyName创建时间" + partyName
				+ "升级时间" + partyRoleName);
	}

	public static void applicationInit(Context context) {
		Log.i("oasis", "applicationInit");
	}

	public static void exit (Activity activity,
			ExitListener exitListener) {
		Fgysdk.getInstatnce(activity).exit(activity,exitListener);
	}


	/**
	 * Built-in confirm dialog, an alternative to handing the exit flow to Fgysdk through exit.
	 */
	public static void Myexit (final Activity activity,
			   final ExitListener exitListener) {
		Log.i("oasis","---exit--");
		mExitListener = exitListener;
		exitdialog = new Exitdialog(activity, AppConfig.resourceId(activity, "oasis_MyDialog", "style"), new Exitdialog.Exitdialoglistener() {

			@Override
			public void onClick(View v) {
				// Buttons are told apart by resolving id names at runtime, so the dialog layout
				// must define dialog_exit and dialog_cancel.
				if (v.getId() == AppConfig.resourceId(activity, "dialog_exit", "id")) {
					// Logout is given the shared handler, and exit success reaches the listener
					// only through the handler's codes 11 or 20.
					Loginout.ExitLoginout(activity,handler);
					exitdialog.dismiss();
				} else if (v.getId() == AppConfig.resourceId(activity, "dialog_cancel", "id")) {
					// Cancel reports straight to the listener, without going through the handler.
					exitListener.fail("fail");

					exitdialog.dismiss();
				}
			}
		});
		exitdialog.show();
	}

	/**
	 * Made with the no-argument constructor, so it binds to the looper of the thread that first
	 * loads this class.
	 */
	public static Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			try {
				switch (msg.what) {
					// Codes 1 and 2 both pass msg.obj to the same success callback.
					case 1:
						apiListenerInfo.onSuccess(msg.obj);
						break;
					case 2:
						apiListenerInfo.onSuccess(msg.obj);
						break;
					case 3:
						userlistenerinfo.onLogout(msg.obj);
						break;
					case 11://退出
						mExitListener.ExitSuccess("exit");
						break;
					case 20:
						mExitListener.ExitSuccess("exit");
						break;
				}
			} catch (Exception e) {
				// A listener that was never registered raises NullPointerException, which is
				// printed, so that message is dropped.
				e.printStackTrace();
			}
		}
	};

	private static void uploadRoleinfo(Context context, String isType, String roleId, String roleName, String rolelevel,
									String serverId,String serverName,String roleCTime,String extra7,String moneyNum,String partyName,String partyRoleName) {
		try {
			// Both callbacks are empty, so the upload's outcome is ignored.
			ApiRequestListener listener=new ApiRequestListener() {
				@Override
				public void onSuccess(Object obj) {
				}
				@Override
				public void onError(int code) {
				}
			};
			String agent = Utils.getAgent(context);
			// Only the server and role id, name and level are sent, with the uid AppConfig holds
			// at call time; the other setExtData fields are not.
			RoleinfoTask = WZSDK.get().startRoleinfo(context,AppConfig.appId, AppConfig.appKey,agent, AppConfig.uid, serverId,serverName,roleId,roleName,rolelevel,listener);
		} catch (Exception e) {
		}
	}
}
