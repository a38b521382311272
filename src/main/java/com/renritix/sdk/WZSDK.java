/*
 * Builds the request parameters for each server call the SDK makes and passes them to
 * WebApi.startThreadRequest, together with an action constant, the caller's listener and a tag;
 * each method returns the ApiAsyncTask that call gives back. One shared instance comes from get().
 * The first start method to run creates a DeviceInfo from its Context, and every later call reuses
 * it for device fields. Twelve of the fifteen methods send a common block (appid, ver, device,
 * udid, sdkversion, pkversion, requestid), and most also add sessid and token read from AppConfig
 * at call time.
 */
package com.renritix.sdk;

import android.content.Context;

import com.renritix.config.AppConfig;
import com.renritix.config.WebApi;
import com.renritix.http.ApiAsyncTask;
import com.renritix.http.ApiRequestListener;
import com.renritix.utils.DeviceInfo;

import java.util.HashMap;

/**
 * Holds no per-request state, so calls can be made in any order, apart from what the server
 * expects of the session values in AppConfig.
 */
public class WZSDK {
    /**
     * Stays null until the first start method runs, and is then built from that call's Context.
     * Later calls pass their own Context, but it is used only while this field is still null.
     */
    DeviceInfo deviceInfo;
    /**
     * Starts as null and is set only by get(); there is no way here to clear it.
     */
    private static WZSDK instance = null;

    /**
     * Private, so get() is the only way to obtain an instance.
     */
    private WZSDK() {

    }

    /**
     * Creates the instance on the first call and returns that same object on every call after it.
     */
    public static WZSDK get() {
        if (instance == null) {
            instance = new WZSDK();
        }
        return instance;
    }

    /**
     * Sent under the key "device" by every method except startFusionVerBack. Concatenation turns
     * the 1 into the text "1".
     */
    private static int DEVICE = 1;


    /**
     * Sends the full device profile and reads nothing from AppConfig, so it does not depend on any
     * earlier call having stored sessid or token. For example, appid 1001 is sent as "1001".
     */
    public ApiAsyncTask startInit(Context context, int appid, String tag, String ver, ApiRequestListener listener) {
        // The same lazy check opens every method, so whichever start method runs first creates the
        // shared DeviceInfo.
        if (deviceInfo == null) {
            deviceInfo = new DeviceInfo(context);
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("appid", "" + appid);
        params.put("ver", "" + ver);
        params.put("device", "" + DEVICE);
        params.put("udid", "" + deviceInfo.getUuid());
        params.put("imei", "" + deviceInfo.getImei());
        params.put("screen", "" + deviceInfo.getDeviceScreen());
        params.put("serial", "" + deviceInfo.getSerialId());
        params.put("mobile", "" + deviceInfo.getNativePhoneNumber());
        params.put("systeminfo", "" + deviceInfo.getSystemInfo());
        // Uses the current wall-clock time in milliseconds, written as decimal digits, so each
        // request carries the time it was built.
        params.put("requestid", "" + System.currentTimeMillis());
        params.put("sysversion", "" + deviceInfo.getSystemVer());
        // A fixed literal in every method that sends it, not taken from DeviceInfo or from the
        // caller.
        params.put("sdkversion", "1.0");
        params.put("pkversion", "" + deviceInfo.getAppVersion());
        params.put("model", "" + deviceInfo.getModel());
        params.put("imsi", "" + deviceInfo.getImsi());
        params.put("mac", "" + deviceInfo.getMac());
        // The keys idfa, idfv and ua are always sent empty here, and iscrack always carries the
        // fixed text "1", whatever the device.
        params.put("idfa", "");
        params.put("idfv", "");
        params.put("iscrack", "1");
        params.put("ua", "");
        return WebApi.startThreadRequest(WebApi.ACTION_INIT, listener, params, tag);
    }


    /**
     * Sends no udid and no device profile; the Context only matters here if DeviceInfo has not
     * been built yet, because pkversion needs it.
     */
    public ApiAsyncTask startUpdateApp(Context context, int appid, String tag, String ver, ApiRequestListener listener) {

        if (deviceInfo == null) {
            deviceInfo = new DeviceInfo(context);
        }

        HashMap<String, String> params = new HashMap<>();

        params.put("appid", "" + appid);
        params.put("ver", "" + ver);
        params.put("device", "" + DEVICE);
        params.put("sdkversion", "1.0");
        params.put("pkversion", "" + deviceInfo.getAppVersion());
        params.put("requestid", "" + System.currentTimeMillis());
        // AppConfig.Sessid is a static field read when this line runs, so the request carries
        // whatever value was last stored there, and "null" if nothing has been.
        params.put("sessid", "" + AppConfig.Sessid);
        // Unlike the other methods, token is stored without concatenation, so a null
        // AppConfig.Token stays null in the map instead of becoming the text "null".
        params.put("token", AppConfig.Token);
        return WebApi.startThreadRequest(WebApi.ACTION_UPDATE, listener, params, tag);
    }


    /**
     * Adds the caller's mobile and type to the common block plus session keys; the device's own
     * number is not read here. A null mobile is sent as the text "null".
     */
    public ApiAsyncTask startRequestSMS(Context context, int appid, String tag, String ver, String mobile, String type, ApiRequestListener listener) {
        if (deviceInfo == null) {
            deviceInfo = new DeviceInfo(context);
        }

        HashMap<String, String> params = new HashMap<>();

        params.put("appid", "" + appid);
        params.put("ver", "" + ver);
        params.put("device", "" + DEVICE);
        params.put("udid", "" + deviceInfo.getUuid());
        params.put("sdkversion", "1.0");
        params.put("pkversion", "" + deviceInfo.getAppVersion());
        params.put("requestid", "" + System.currentTimeMillis());
        params.put("sessid", "" + AppConfig.Sessid);
        params.put("token", "" + AppConfig.Token);
        params.put("mobile", "" + mobile);
        params.put("type", "" + type);
        return WebApi.startThreadRequest(WebApi.ACTION_SMS, listener, params, tag);
    }

    /**
     * Sends uname, password, verifycode and visitor as given, on top of the common block and the
     * session keys. No argument is checked for emptiness before sending.
     */
    public ApiAsyncTask startRegister(Context context, int appid, String tag, String ver, String uname, String password, String verifycode, String visitor, ApiRequestListener listener) {
        if (deviceInfo == null) {
            deviceInfo = new DeviceInfo(context);
        }

        HashMap<String, String> params = new HashMap<>();

        params.put("appid", "" + appid);
        params.put("ver", "" + ver);
        params.put("device", "" + DEVICE);
        params.put("udid", "" + deviceInfo.getUuid());
        params.put("sdkversion", "1.0");
        params.put("pkversion", "" + deviceInfo.getAppVersion());
        params.put("requestid", "" + System.currentTimeMillis());
        params.put("sessid", "" + AppConfig.Sessid);
        params.put("token", "" + AppConfig.Token);
        params.put("uname", "" + uname);
        params.put("password", "" + password);
        params.put("verifycode", "" + verifycode);
        params.put("visitor", "" + visitor);
        return WebApi.startThreadRequest(WebApi.ACTION_REGISTER, listener, params, tag);
    }

    /**
     * Same keys as startRegister apart from verifycode and visitor, sent under the logon action.
     */
    public ApiAsyncTask startLogon(Context context, int appid, String tag, String ver, String uname, String password, ApiRequestListener listener) {
        if (deviceInfo == null) {
            deviceInfo = new DeviceInfo(context);
        }

        HashMap<String, String> params = new HashMap<>();

        params.put("appid", "" + appid);
        params.put("ver", "" + ver);
        params.put("device", "" + DEVICE);
        params.put("udid", "" + deviceInfo.getUuid());
        params.put("sdkversion", "1.0");
        params.put("pkversion", "" + deviceInfo.getAppVersion());
        params.put("requestid", "" + System.currentTimeMillis());
        params.put("sessid", "" + AppConfig.Sessid);
        params.put("token", "" + AppConfig.Token);
        params.put("uname", "" + uname);
        params.put("password", "" + password);
        return WebApi.startThreadRequest(WebApi.ACTION_LOGON, listener, params, tag);
    }

    /**
     * Sends only the common block plus sessid and token; the outgoing request differs from
     * startLoginout's only in its action constant.
     */
    public ApiAsyncTask startGetPay(Context context, int appid, String tag, String ver, ApiRequestListener listener) {
        if (deviceInfo == null) {
            deviceInfo = new DeviceInfo(context);
        }

        HashMap<String, String> params = new HashMap<>();

        params.put("appid", "" + appid);
        params.put("ver", "" + ver);
        params.put("device", "" + DEVICE);
        params.put("udid", "" + deviceInfo.getUuid());
        params.put("sdkversion", "1.0");
        params.put("pkversion", "" + deviceInfo.getAppVersion());
        params.put("requestid", "" + System.currentTimeMillis());
        params.put("sessid", "" + AppConfig.Sessid);
        params.put("token", "" + AppConfig.Token);
        return WebApi.startThreadRequest(WebApi.ACTION_GETPAY, listener, params, tag);
    }


    /**
     * Every argument after ver is a String and goes into the map under its own name, so callers
     * must keep this exact parameter order. Swapping two arguments of the same type, such as
     * rolename and roleid, still compiles but sends wrong values. The amount is forwarded as text,
     * unchanged.
     */
    public ApiAsyncTask startCenterToPay(Context context, int appid, String tag, String ver, String uid, String amount, String paytarget, String paychar,
                                         String pwd, String billno, String extrainfo, String subject, String serverid,
                                         String istest, String rolename, String rolelevel, String roleid, ApiRequestListener listener) {
        if (deviceInfo == null) {
            deviceInfo = new DeviceInfo(context);
        }
        HashMap<String, String> params = new HashMap<>();

        params.put("appid", "" + appid);
        params.put("ver", "" + ver);
        params.put("device", "" + DEVICE);
        params.put("udid", "" + deviceInfo.getUuid());
        params.put("sdkversion", "1.0");
        params.put("pkversion", "" + deviceInfo.getAppVersion());
        params.put("requestid", "" + System.currentTimeMillis());
        params.put("sessid", "" + AppConfig.Sessid);
        params.put("token", "" + AppConfig.Token);

        // The key "uid" comes from the caller's argument, while "udid" above comes from
        // DeviceInfo; the two are separate values.
        params.put("uid", "" + uid);
        params.put("amount", "" + amount);
        params.put("paytarget", "" + paytarget);
        params.put("paychar", "" + paychar);
        params.put("pwd", "" + pwd);
        params.put("billno", "" + billno);
        params.put("extrainfo", "" + extrainfo);
        params.put("subject", "" + subject);
        params.put("serverid", "" + serverid);
        params.put("istest", "" + istest);
        params.put("rolename", "" + rolename);
        params.put("rolelevel", "" + rolelevel);
        params.put("roleid", "" + roleid);
        return WebApi.startThreadRequest(WebApi.ACTION_CENTERTOPAY, listener, params, tag);
    }

    /**
     * Builds exactly the key set of startGetPay, so only WebApi.ACTION_LOGINOUT tells the two
     * requests apart.
     */
    public ApiAsyncTask startLoginout(Context context, int appid, String tag, String ver, ApiRequestListener listener) {
        if (deviceInfo == null) {
            deviceInfo = new DeviceInfo(context);
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("appid", "" + appid);
        params.put("ver", "" + ver);
        params.put("device", "" + DEVICE);
        params.put("udid", "" + deviceInfo.getUuid());
        params.put("sdkversion", "1.0");
        params.put("pkversion", "" + deviceInfo.getAppVersion());
        params.put("requestid", "" + System.currentTimeMillis());
        params.put("sessid", "" + AppConfig.Sessid);
        params.put("token", "" + AppConfig.Token);
        return WebApi.startThreadRequest(WebApi.ACTION_LOGINOUT, listener, params, tag);
    }


    /**
     * Sends mobile and verifycode but no password key, on top of the common block and the session
     * keys.
     */
    public ApiAsyncTask startResetPwd(Context context, int appid, String tag, String ver, String mobile, String verifycode, ApiRequestListener listener) {
        if (deviceInfo == null) {
            deviceInfo = new DeviceInfo(context);
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("appid", "" + appid);
        params.put("ver", "" + ver);
        params.put("device", "" + DEVICE);
        params.put("udid", "" + deviceInfo.getUuid());
        params.put("sdkversion", "1.0");
        params.put("pkversion", "" + deviceInfo.getAppVersion());
        params.put("requestid", "" + System.currentTimeMillis());
        params.put("sessid", "" + AppConfig.Sessid);
        params.put("token", "" + AppConfig.Token);
        params.put("mobile", "" + mobile);
        params.put("verifycode", "" + verifycode);
        return WebApi.startThreadRequest(WebApi.ACTION_RESETPWD, listener, params, tag);
    }

    /**
     * Leaves out sdkversion, pkversion, requestid and token that most other methods send, and
     * includes sessid and uid. Several arguments here are Strings in a row, so the order matters
     * as in startCenterToPay.
     */
    public ApiAsyncTask startRoleinfo(Context context, int appid, String tag, String ver, String uid, String serverid, String servername,
                                      String roleid, String rolename, String rolelevel, ApiRequestListener listener) {
        if (deviceInfo == null) {
            deviceInfo = new DeviceInfo(context);
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("appid", "" + appid);
        params.put("ver", "" + ver);
        params.put("device", "" + DEVICE);
        params.put("udid", "" + deviceInfo.getUuid());
        params.put("serverid", "" + serverid);
        params.put("servername", "" + servername);
        params.put("roleid", "" + roleid);
        params.put("sessid", "" + AppConfig.Sessid);
        params.put("uid", "" + uid);
        // idfa is sent as an empty string here as well, as in the init methods.
        params.put("idfa", "");
        params.put("rolename", "" + rolename);
        params.put("rolelevel", "" + rolelevel);
        return WebApi.startThreadRequest(WebApi.ACTION_ROLEINFO, listener, params, tag);
    }

    /**
     * Builds the same keys and values as startInit, and the two differ only in the action constant
     * passed to WebApi.
     */
    public ApiAsyncTask startFusionInit(Context context, int appid, String tag, String ver, ApiRequestListener listener) {
        if (deviceInfo == null) {
            deviceInfo = new DeviceInfo(context);
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("appid", "" + appid);
        params.put("ver", "" + ver);
        params.put("device", "" + DEVICE);
        params.put("udid", "" + deviceInfo.getUuid());
        params.put("imei", "" + deviceInfo.getImei());
        params.put("screen", "" + deviceInfo.getDeviceScreen());
        params.put("serial", "" + deviceInfo.getSerialId());
        params.put("mobile", "" + deviceInfo.getNativePhoneNumber());
        params.put("systeminfo", "" + deviceInfo.getSystemInfo());
        params.put("requestid", "" + System.currentTimeMillis());
        params.put("sysversion", "" + deviceInfo.getSystemVer());
        params.put("sdkversion", "1.0");
        params.put("pkversion", "" + deviceInfo.getAppVersion());
        params.put("model", "" + deviceInfo.getModel());
        params.put("imsi", "" + deviceInfo.getImsi());
        params.put("mac", "" + deviceInfo.getMac());
        params.put("idfa", "");
        params.put("idfv", "");
        params.put("iscrack", "1");
        params.put("ua", "");
        return WebApi.startThreadRequest(WebApi.ACTION_FUSIONINIT, listener, params, tag);
    }

    /**
     * Sends the caller's verInfo under the lower-case key "verinfo", on top of the common block
     * and the session keys.
     */
    public ApiAsyncTask startFusionLogin(Context context, int appid, String tag, String ver, String verInfo, ApiRequestListener listener) {
        if (deviceInfo == null) {
            deviceInfo = new DeviceInfo(context);
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("appid", "" + appid);
        params.put("ver", "" + ver);
        params.put("device", "" + DEVICE);
        params.put("udid", "" + deviceInfo.getUuid());
        params.put("sdkversion", "1.0");
        params.put("pkversion", "" + deviceInfo.getAppVersion());
        params.put("requestid", "" + System.currentTimeMillis());
        params.put("sessid", "" + AppConfig.Sessid);
        params.put("token", "" + AppConfig.Token);
        params.put("verinfo", "" + verInfo);
        return WebApi.startThreadRequest(WebApi.ACTION_FUSIONLOGIN, listener, params, tag);
    }

    /**
     * Carries the same order and role fields as startCenterToPay, minus uid, paytarget, paychar,
     * pwd and subject, plus verinfo. The amount is sent as the caller's text.
     */
    public ApiAsyncTask startFusionPay(Context context, int appid, String tag, String ver, String verInfo, String billno,
                                       String amount, String extrainfo, String serverid, String istest,
                                       String rolename, String rolelevel, String roleid, ApiRequestListener listener) {
        if (deviceInfo == null) {
            deviceInfo = new DeviceInfo(context);
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("appid", "" + appid);
        params.put("ver", "" + ver);
        params.put("device", "" + DEVICE);
        params.put("udid", "" + deviceInfo.getUuid());
        params.put("sdkversion", "1.0");
        params.put("pkversion", "" + deviceInfo.getAppVersion());
        params.put("requestid", "" + System.currentTimeMillis());
        params.put("sessid", "" + AppConfig.Sessid);
        params.put("token", "" + AppConfig.Token);
        params.put("verinfo", "" + verInfo);
        params.put("billno", "" + billno);
        params.put("amount", "" + amount);
        params.put("extrainfo", "" + extrainfo);
        params.put("serverid", "" + serverid);
        params.put("istest", "" + istest);
        params.put("rolename", "" + rolename);
        params.put("rolelevel", "" + rolelevel);
        params.put("roleid", "" + roleid);
        return WebApi.startThreadRequest(WebApi.ACTION_FUSIONPAY, listener, params, tag);
    }


    /**
     * Sends none of the common block except appid and ver, and no sessid or token; DeviceInfo is
     * still created if it is null, but no field of it is read. The keys openId, RefreshToken,
     * AccessToken, pfKey and zoneId keep their mixed case, and HashMap keys are case-sensitive, so
     * a server lookup must use this exact spelling.
     */
    public ApiAsyncTask startFusionVerBack(Context context, int appid, String tag, String ver,
                                           String openId, String RefreshToken, String AccessToken,
                                           String paytoken, String pfKey, String pf,
                                           String platform, String zoneId,
                                           String vermodule, String billno, ApiRequestListener listener) {
        if (deviceInfo == null) {
            deviceInfo = new DeviceInfo(context);
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("appid", "" + appid);
        params.put("openId", "" + openId);
        params.put("RefreshToken", "" + RefreshToken);
        params.put("AccessToken", "" + AccessToken);
        params.put("paytoken", "" + paytoken);
        params.put("pfKey", "" + pfKey);
        params.put("pf", "" + pf);
        params.put("ver", "" + ver);
        params.put("platform", "" + platform);
        params.put("zoneId", "" + zoneId);
        params.put("vermodule", "" + vermodule);
        params.put("billno", "" + billno);
        return WebApi.startThreadRequest(WebApi.ACTION_FUSIONVERBACK, listener, params, tag);
    }


    /**
     * Takes ver after platformid rather than straight after tag as the other methods do. Four
     * String arguments precede it, so a call written in the usual order still compiles but puts
     * each value under the wrong key.
     */
    public ApiAsyncTask startCenterToThirdInfo(Context context, int appid, String tag, String openid, String nickname, String userid, String platformid, String ver, ApiRequestListener listener) {
        if (deviceInfo == null) {
            deviceInfo = new DeviceInfo(context);
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("appid", "" + appid);
        params.put("openid", "" + openid);
        params.put("nickname", "" + nickname);
        params.put("userid", "" + userid);
        params.put("platformid", "" + platformid);
        params.put("device", "" + DEVICE);
        params.put("udid", "" + deviceInfo.getUuid());
        params.put("sdkversion", "1.0");
        params.put("pkversion", "" + deviceInfo.getAppVersion());
        params.put("requestid", "" + System.currentTimeMillis());
        // Sends sessid but not token, unlike most methods that read AppConfig.
        params.put("sessid", "" + AppConfig.Sessid);
        params.put("ver", "" + ver);
        return WebApi.startThreadRequest(WebApi.ACTION_THIRDINFO, listener, params, tag);
    }
}
