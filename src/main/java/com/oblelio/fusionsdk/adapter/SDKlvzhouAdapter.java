/*
 * Connects the fusion SDK's adapter calls to the RenriTix channel SDK, covering init, login,
 * payment, exit, role reporting and activity lifecycle forwarding. initSDK must run first: it
 * starts RenriTix, reports the init result through afterInitSDK or afterInitSDKFailed, and
 * registers the user listener that reports logouts. A successful login stores the channel uid in
 * mUid, and pay sends it with every order, so a payment made before any login carries the empty
 * string. The shared-preferences key "lvzhou_sdk_is_logout" links a logout that follows a role
 * submission to the next login call, which it skips once.
 */
package com.oblelio.fusionsdk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.oblelio.fusionsdk.entity.ApiLoginAccount;
import com.oblelio.fusionsdk.entity.FsOrderInfo;
import com.oblelio.fusionsdk.entity.GameRoleInfo;
import com.oblelio.fusionsdk.util.JyUtil;
import com.renritix.common.ApiListenerInfo;
import com.renritix.common.ExitListener;
import com.renritix.common.InitListener;
import com.renritix.common.RenriTix;
import com.renritix.common.UserApiListenerInfo;
import com.renritix.model.LoginMessageinfo;
import com.renritix.model.PaymentInfo;

import java.util.HashMap;

import org.json.JSONObject;

public class SDKlvzhouAdapter extends BaseAdapter {
    /**
     * Channel uid from the last non-null login result; starts empty and is read only by pay.
     */
    String mUid = "";
    /**
     * Set by submitGameRoleInfo and read by the logout listener to decide whether to arm the
     * skip-login flag.
     */
    boolean isInGame = false;

    @Override
    public void onCreate(Activity activity) {
        super.onCreate(activity);
    }

    @Override
    public void initSDK(final Activity activity) {
        RenriTix.onCreate(activity);
        // a logout flag left by an earlier run points at no open login dialog
        JyUtil.setSharedPreferences(activity, "lvzhou_sdk_is_logout", "");
        // app_id must be a decimal integer string, because Integer.valueOf throws
        // NumberFormatException before initInterface is reached.
        RenriTix.initInterface(activity, Integer.valueOf(getSdkParam("app_id")), getSdkParam("app_key"), new InitListener() {
            @Override
            public void Success(String Msg) {
                Log.i("kk", "初始化成功" + Msg);
                afterInitSDK();
            }
            @Override
            public void fail(String Msg) {
                Log.i("kk", Msg);
                // The failure code is always -1, and the SDK's message is passed through
                // unchanged.
                afterInitSDKFailed(-1, Msg);
            }
        });
        // The listener is registered whether or not init succeeds, because it runs right after
        // initInterface and not inside its Success callback.
        RenriTix.setUserListener(new UserApiListenerInfo() {
            @Override
            public void onLogout(Object obj) {
                super.onLogout(obj);
                // Only a logout after submitGameRoleInfo has run marks the flag that skips the
                // game's next login call.
                if (isInGame) {
                    JyUtil.setSharedPreferences(activity, "lvzhou_sdk_is_logout", "1");
                }
                // afterLogoutSDK runs on every logout, whether or not the flag was set.
                afterLogoutSDK();
            }
        });
    }

    @Override
    public void login(final Activity activity, String loginParam) {
        // A logout that happened while in game leaves this flag at "1": the SDK has already opened
        // its login dialog again, so the game's next login call is skipped once and the flag cleared.
        if (JyUtil.getSharedPreferences(activity, "lvzhou_sdk_is_logout").equals("1")) {
            JyUtil.setSharedPreferences(activity, "lvzhou_sdk_is_logout", "");
            return;
        }
        // This call parses app_id the same way as initSDK and has the same integer precondition.
        RenriTix.login(activity, Integer.valueOf(getSdkParam("app_id")), getSdkParam("app_key"), new ApiListenerInfo() {
            @Override
            public void onSuccess(Object obj) {
                // A null result is ignored: afterLoginSDK is not called and mUid keeps its
                // previous value.
                if (obj != null) {
                    LoginMessageinfo loginMessageinfo = (LoginMessageinfo) obj;
                    String loginresult = loginMessageinfo.getResult();
                    String loginmsg = loginMessageinfo.getMsg();
                    String loginGameToken = loginMessageinfo.getGametoken();
                    String loginTime = loginMessageinfo.getTime();
                    String loginUid = loginMessageinfo.getUid();
                    String sessid = loginMessageinfo.getSessid();
                    Log.i("kk", "登录结果:" + loginresult + "|msg" + loginmsg + "|time" + loginTime + "|uid" + loginUid);
                    mUid = loginUid;
                    // The extra map holds the login details under the keys uid, sessid, game_token
                    // and time, and the uid is also passed on its own to ApiLoginAccount.
                    HashMap<String, String> data = new HashMap<String, String>();
                    data.put("uid", loginUid);
                    data.put("sessid", sessid);
                    data.put("game_token", loginGameToken);
                    data.put("time", loginTime);
                    afterLoginSDK(new ApiLoginAccount(loginUid, data));
                }
            }
        });
    }

    @Override
    public void pay(Activity activity, FsOrderInfo orderInfo, GameRoleInfo roleInfo, JSONObject jsPayArgs) {
        PaymentInfo paymentInfo = new PaymentInfo();
        paymentInfo.setAppid(Integer.valueOf(getSdkParam("app_id")));
        paymentInfo.setAppKey(getSdkParam("app_key"));
        // Agent, extrainfo and istest are always sent as empty strings.
        paymentInfo.setAgent("");
        // fen to yuan, exact: 1999 becomes "19.99", 600 becomes "6".
        paymentInfo.setAmount(java.math.BigDecimal.valueOf(orderInfo.getPayMoneyLong(), 2).stripTrailingZeros().toPlainString());
        paymentInfo.setBillno(orderInfo.getFsBillNo());
        paymentInfo.setExtrainfo("");
        paymentInfo.setSubject(orderInfo.getGoodsName());
        paymentInfo.setIstest("");
        paymentInfo.setRoleid(roleInfo.getRoleID());// 用户角色id
        paymentInfo.setRolename(roleInfo.getRoleName());// 角色名
        // Level and server id become strings by concatenation, so a level of 35 is sent as "35".
        paymentInfo.setRolelevel(roleInfo.getRoleLevel() + "");// 角色等级
        paymentInfo.setServerid(roleInfo.getServerID() + "");// 服务器id
        paymentInfo.setProductid(orderInfo.getGoodsId());// 商品id
        paymentInfo.setUid(mUid); // 玩家UID

        // The callback only logs a non-null result, and nothing here reports payment success or
        // failure back through the adapter.
        RenriTix.payment(activity, paymentInfo, new ApiListenerInfo() {
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                if (obj != null) {
                    Log.i("kk", "充值界面关闭" + obj);

                }
            }

        });
    }

    @Override
    public void exit(final Activity activity) {
        // afterExitSDK runs only on ExitSuccess, and the empty fail handler leaves the game
        // running.
        RenriTix.exit(activity, new ExitListener() {
            @Override
            public void ExitSuccess(String ok) {
                afterExitSDK();
            }

            @Override
            public void fail(String ok) {
            }
        });
    }

    /**
     * Logouts reach the game only through the user listener set in initSDK, so this method sends
     * nothing to RenriTix.
     */
    @Override
    public void logout(Activity activity) {

    }

    @Override
    public void submitGameRoleInfo(Activity activity, GameRoleInfo roleInfo) {
        // Data types 1, 2 and 3 map to the events "createRole", "levelUp" and "enterServer", with
        // the numeric fields sent as strings, and any other type sends nothing.
        switch (roleInfo.getDataType()) {
            case 1:
                RenriTix.setExtData(activity, "createRole", roleInfo.getRoleID(), roleInfo.getRoleName(), roleInfo.getRoleLevel() + "", roleInfo.getServerID() + "", roleInfo.getServerName(), roleInfo.getCoinNum() + "", roleInfo.getVipLevel() + "", roleInfo.getFamilyName(), roleInfo.getCreateRoleTime() + "", roleInfo.getLevelupTime() + "");//新角色创建
                break;
            case 2:
                //等级
                RenriTix.setExtData(activity, "levelUp", roleInfo.getRoleID(), roleInfo.getRoleName(), roleInfo.getRoleLevel() + "", roleInfo.getServerID() + "", roleInfo.getServerName(), roleInfo.getCoinNum() + "", roleInfo.getVipLevel() + "", roleInfo.getFamilyName(), roleInfo.getCreateRoleTime() + "", roleInfo.getLevelupTime() + "");//玩家升级
                break;
            case 3:
                RenriTix.setExtData(activity, "enterServer", roleInfo.getRoleID(), roleInfo.getRoleName(), roleInfo.getRoleLevel() + "", roleInfo.getServerID() + "", roleInfo.getServerName(), roleInfo.getCoinNum() + "", roleInfo.getVipLevel() + "", roleInfo.getFamilyName(), roleInfo.getCreateRoleTime() + "", roleInfo.getLevelupTime() + "");//角色登陆
                break;
            default:
                break;
        }
        // This runs for every data type, the default branch included, so any role submission lets
        // a later logout arm the skip-login flag.
        isInGame = true;
    }

    @Override
    public void showFloatView(Activity activity, boolean b) {

    }

    @Override
    public void onDestroy(Activity activity) {
        super.onDestroy(activity);
        // Unlike start, resume, pause, stop and restart, destroy is forwarded without checking
        // isSdkInitSucc.
        RenriTix.onDestroy(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        super.onRestart(activity);
        // RenriTix lifecycle hooks are called only after isSdkInitSucc reports true, and the same
        // check guards onStart, onResume, onPause and onStop.
        if (isSdkInitSucc()) {
            RenriTix.onRestart(activity);
        }
    }

    @Override
    public void onStart(Activity activity) {
        super.onStart(activity);
        if (isSdkInitSucc()) {
            RenriTix.onStart(activity);
        }
    }

    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
        if (isSdkInitSucc()) {
            RenriTix.onResume(activity);
        }
    }

    @Override
    public void onPause(Activity activity) {
        super.onPause(activity);
        if (isSdkInitSucc()) {
            RenriTix.onPause(activity);
        }
    }

    @Override
    public void onStop(Activity activity) {
        super.onStop(activity);
        if (isSdkInitSucc()) {
            RenriTix.onStop(activity);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // New intents and activity results are forwarded to RenriTix whether or not init
        // succeeded.
        RenriTix.onNewIntent(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(activity, requestCode, resultCode, data);
        RenriTix.onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean isCheckPrivacy() {
        return true;
    }

    @Override
    public boolean isShowExitDialog() {
        return true;
    }

}
