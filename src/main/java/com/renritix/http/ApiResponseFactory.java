/*
 * Reads an HTTP response body into a string, strips a leading byte-order mark, and chooses a
 * JSONParse method by comparing the action URL with the WebApi constants. Several endpoints share
 * a parser. Login and fusion login reuse parseRegister, and role info and fusion init reuse
 * parseInitMsg. Reset-password, verback and third-info reuse parseLoginout, which reads only
 * result and msg. Any parse exception is printed and swallowed, so callers get null both for
 * failures and for unknown actions.
 */
package com.renritix.http;

import com.renritix.config.WebApi;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;

public class ApiResponseFactory {

    public static final boolean DEBUG = false;
    public static final String LOGTAG = "ApiResponseFactory";

    public static Object handleResponse(String action,
                                        HttpResponse httpResponse) {
        // The whole body is read before dispatch. inputStreamToString drops line breaks, which
        // does not change JSON meaning.
        String data = clearBom(inputStreamToString(HttpUtils
                .getInputStreamResponse(httpResponse)));
        Object result = null;
        // The comparison uses equals on the full URL, so the action must be the exact WebApi
        // string, host included.
        try {
            if (action.equals(WebApi.ACTION_INIT)) {//初始化
                result = JSONParse.parseInitMsg(data);
            } else if (action.equals(WebApi.ACTION_UPDATE)) {//更新
                result = JSONParse.parseUpdateApp(data);
            } else if (action.equals(WebApi.ACTION_SMS)) {//短信验证码
                result = JSONParse.parseRequestSMS(data);
            } else if (action.equals(WebApi.ACTION_REGISTER)) {//注册
                result = JSONParse.parseRegister(data);
            } else if (action.equals(WebApi.ACTION_LOGON)) {//登录
                result = JSONParse.parseRegister(data);
            } else if (action.equals(WebApi.ACTION_GETPAY)) {//获取支付方
                result = JSONParse.parseGetPay(data);
            } else if (action.equals(WebApi.ACTION_CENTERTOPAY)) {//支付
                result = JSONParse.parseCenterToPay(data);
            } else if (action.equals(WebApi.ACTION_LOGINOUT)) {//退出登录
                result = JSONParse.parseLoginout(data);
            } else if (action.equals(WebApi.ACTION_RESETPWD)) {//重置密码
                result = JSONParse.parseLoginout(data);
            } else if (action.equals(WebApi.ACTION_ROLEINFO)) {//角色信息
                result = JSONParse.parseInitMsg(data);
            }else if (action.equals(WebApi.ACTION_FUSIONINIT)) {//同发初始化
                result = JSONParse.parseInitMsg(data);
            }
            else if (action.equals(WebApi.ACTION_FUSIONLOGIN)) {//同发登录
                result = JSONParse.parseRegister(data);
            }

            else if (action.equals(WebApi.ACTION_FUSIONPAY)) {//同发支付
                result = JSONParse.parseFusionpay(data);
            } else if (action.equals(WebApi.ACTION_FUSIONVERBACK)) {//同发支付结果回调查询
                result = JSONParse.parseLoginout(data);
            } else if (action.equals(WebApi.ACTION_THIRDINFO)) {//提交三方id数据
                result = JSONParse.parseLoginout(data);
            }

        } catch (Exception e) {

            e.printStackTrace();
        }
        return result;
    }

    /**
     * Lines are joined without separators, and the reader uses the platform default charset. On
     * IOException it returns an empty string, which then makes JSON parsing throw, so
     * handleResponse returns null.
     */
    private static String inputStreamToString(InputStream is) {
        try {
            StringBuilder sb = new StringBuilder();
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            String line = br.readLine();
            while (line != null) {
                sb.append(line);
                line = br.readLine();
            }
            return sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    private static String clearBom(String data) {
        // Only one leading U+FEFF is removed. Without this step, JSONObject would reject the text
        // because it does not begin with '{'.
        if (data.startsWith("\uFEFF")) {
            data = data.substring(1);
        }
        return data;
    }

}
