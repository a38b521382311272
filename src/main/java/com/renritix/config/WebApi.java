/*
 * Defines the server endpoint URLs, records the HTTP method for each one, and starts asynchronous
 * requests against them. Each URL is a fixed path appended to HOST.
 * ApiResponseFactory.handleResponse compares the action against these same constants to pick a
 * parser, so an endpoint it does not list gets a null result. startThreadRequest wraps the URL,
 * listener, string parameters and signing key in a WZApiTask and starts it.
 */
package com.renritix.config;

import com.renritix.http.ApiAsyncTask;
import com.renritix.http.ApiRequestListener;
import com.renritix.http.WZApiTask;

import java.util.HashMap;
import java.util.Map;

public class WebApi {
    private static final String LOGTAG = "WebApi";

    // the system property renritix.host points the app at another server (the stand-in on this machine)
    public static final String HOST = System.getProperty("renritix.host", "https://api.gameportal.example");

    /**
     * Every action URL is built once, when WebApi is loaded, so changing the renritix.host
     * property after that does not affect these strings.
     */
    public static final String ACTION_INIT = HOST + "/Api/Common/SdkInit";//初始化
    public static final String ACTION_UPDATE = HOST + "/Api/Common/SdkUpdate";//升级
    public static final String ACTION_SMS = HOST + "/Api/Common/RequestSMS";//发送短信验证码
    public static final String ACTION_REGISTER = HOST + "/Api/Common/Register";//注册
    public static final String ACTION_LOGON = HOST + "/Api/Common/Login";//登录
    public static final String ACTION_GETPAY = HOST + "/Api/Member/GetPay";//获取支付方
    public static final String ACTION_CENTERTOPAY = HOST + "/Api/Member/CenterToPay";//用户支付
    public static final String ACTION_LOGINOUT = HOST + "/Api/Member/Loginout";//退出登录
    public static final String ACTION_RESETPWD = HOST + "/Api/Common/ResetPwd";//重置密码
    public static final String ACTION_ROLEINFO = HOST + "/Api/Rolemember/Roleinfo";//游戏角色信息上传

    public static final String ACTION_FUSIONINIT = HOST + "/Api/Common/FusionInit";//同发初始化
    public static final String ACTION_FUSIONLOGIN = HOST + "/Api/Common/FusionLogin";//同发登录
    public static final String ACTION_FUSIONPAY = HOST + "/Api/Member/FusionPay";//同发支付
    public static final String ACTION_FUSIONVERBACK = HOST + "/Api/PayBack/VerBack";//同发支付结果回调查询
    public static final String ACTION_THIRDINFO = HOST + "/Api/Member/ThirdInfo";//提交三方id数据

    /**
     * The task is started before it is returned, so the caller gets a request that is already
     * running. signKey is passed through unchanged for request signing.
     */
    public static ApiAsyncTask startThreadRequest(String actionUrl,
                                                  ApiRequestListener apiListener, HashMap<String, String> paras,String signKey) {
        ApiAsyncTask task = new WZApiTask(actionUrl, apiListener,
                paras,signKey);
        task.start();

        return task;
    }

    /**
     * Maps each full action URL to its HTTP method name. The values are lowercase because
     * ApiRequestFactory.getRequest matches exactly "get" or "post".
     */
    public static Map<String, String> HttpTypeMap;

    static {
        // All fifteen endpoints are registered as post. Lookups use the full URL string, so the
        // keys depend on the HOST value at load time.
        HttpTypeMap = new HashMap<String, String>();
        HttpTypeMap.put(ACTION_INIT, "post");
        HttpTypeMap.put(ACTION_UPDATE, "post");
        HttpTypeMap.put(ACTION_SMS, "post");
        HttpTypeMap.put(ACTION_REGISTER, "post");
        HttpTypeMap.put(ACTION_LOGON, "post");
        HttpTypeMap.put(ACTION_GETPAY, "post");
        HttpTypeMap.put(ACTION_CENTERTOPAY, "post");
        HttpTypeMap.put(ACTION_LOGINOUT, "post");
        HttpTypeMap.put(ACTION_RESETPWD, "post");
        HttpTypeMap.put(ACTION_ROLEINFO, "post");

        HttpTypeMap.put(ACTION_FUSIONINIT, "post");
        HttpTypeMap.put(ACTION_FUSIONLOGIN, "post");
        HttpTypeMap.put(ACTION_FUSIONPAY, "post");
        HttpTypeMap.put(ACTION_FUSIONVERBACK, "post");
        HttpTypeMap.put(ACTION_THIRDINFO, "post");
    }


}
