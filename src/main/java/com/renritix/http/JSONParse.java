/*
 * Converts JSON response text into model objects. Each parser reads a top-level boolean result and
 * string msg, and reads the endpoint-specific fields from the data object only when result is
 * true. Missing fields fall back to opt* defaults (false, empty string or 0), while malformed
 * top-level JSON throws JSONException to the caller. parseRegister also writes the ext value into
 * the static GameCofig.ExtURL, so a successful login changes shared state beyond the returned
 * object.
 */
package com.renritix.http;

import com.syrorix.model.Fgpy;
import com.syrorix.sdk.GameCofig;
import com.renritix.model.InitMsg;
import com.renritix.model.LoginMessage;
import com.renritix.model.Msg;
import com.renritix.model.PayConfig;
import com.renritix.model.PayData;
import com.renritix.model.PayMsg;
import com.renritix.model.UpdateApp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONParse {
    private static final String LOGTAG = "JSONParse";


    /**
     * When result is true, data must be an object. Otherwise the reads below fail with
     * NullPointerException, which handleResponse catches along with JSONException.
     */
    public static Object parseInitMsg(String result) throws JSONException {

        InitMsg initmsg = new InitMsg();
        JSONObject jsonObject = new JSONObject(result);
        // optBoolean accepts true or the string "true" in any case. Anything else, including a
        // missing field, gives false and leaves the model with only msg set.
        boolean jsresult = jsonObject.optBoolean("result");
        initmsg.setResult(jsresult);
        initmsg.setMsg(jsonObject.optString("msg"));
        if (jsresult) {
            jsonObject = jsonObject.optJSONObject("data");
            initmsg.setToken(jsonObject.optString("token"));
            initmsg.setSessid(jsonObject.optString("sessid"));
            initmsg.setQq(jsonObject.optString("qq"));
            initmsg.setPhone(jsonObject.optString("phone"));
            initmsg.setFpwd(jsonObject.optString("fpwd"));
        }
        return initmsg;

    }


    public static Object parseUpdateApp(String result) throws JSONException {
        UpdateApp updateApp = new UpdateApp();
        JSONObject jsonObject = new JSONObject(result);
        boolean jsresult = jsonObject.optBoolean("result");
        updateApp.setResult(jsresult);
        updateApp.setMsg(jsonObject.optString("msg"));

        if (jsresult) {
            jsonObject = jsonObject.optJSONObject("data");
            updateApp.setAnnouncemenstatus(jsonObject.optBoolean("announcemenstatus"));
            updateApp.setAnnouncementurl(jsonObject.optString("announcementurl"));
            updateApp.setUpdatecontent(jsonObject.optString("updatecontent"));
            updateApp.setNewversion(jsonObject.optBoolean("newversion"));
            updateApp.setVersionurl(jsonObject.optString("versionurl"));
            // Unlike the other fields, updatetype is read with getString. A successful response
            // without it throws JSONException, so the caller gets no UpdateApp at all.
            updateApp.setUpdatetype(jsonObject.getString("updatetype"));

        }
        return updateApp;
    }

    //短信验证码
    public static Object parseRequestSMS(String result) throws JSONException {
        Msg msg = new Msg();
        JSONObject jsonObject = new JSONObject(result);

        // Only result and msg are read; any data object is ignored.
        msg.setResult(jsonObject.optBoolean("result"));
        msg.setMsg(jsonObject.optString("msg"));

        return msg;

    }


    /**
     * Shared by register, login and fusion login, so all three responses are expected to carry the
     * same data fields.
     */
    public static Object parseRegister(String result) throws JSONException {
        LoginMessage loginMessage = new LoginMessage();
        JSONObject jsonObject = new JSONObject(result);
        boolean jsresult = jsonObject.optBoolean("result");
        loginMessage.setResult(jsresult);
        loginMessage.setMsg(jsonObject.optString("msg"));
        if (jsresult) {
            jsonObject = jsonObject.optJSONObject("data");
            loginMessage.setGametoken(jsonObject.optString("gametoken"));
            loginMessage.setTime(jsonObject.optString("time"));
            loginMessage.setUid(jsonObject.optString("uid"));
            loginMessage.setUserurl(jsonObject.optString("userurl"));
            loginMessage.setOrderurl(jsonObject.optString("orderurl"));
            loginMessage.setUname(jsonObject.optString("uname"));
            loginMessage.setPwd(jsonObject.optString("pwd"));
            loginMessage.setLibaourl(jsonObject.optString("libaourl"));
            // Overwrites the static GameCofig.ExtURL on every successful parse, with an empty
            // string when ext is absent.
            GameCofig.ExtURL = jsonObject.optString("ext");
        }
        return loginMessage;
    }


    /**
     * 获取支付方
     */
    public static Object parseGetPay(String result) throws JSONException {
        PayConfig payConfig = new PayConfig();
        List<PayData> paylist = new ArrayList<PayData>();
        JSONObject jsonObject = new JSONObject(result);
        boolean jsresult = jsonObject.optBoolean("result");
        payConfig.setResult(jsresult);
        payConfig.setMsg(jsonObject.optString("msg"));
        if (jsresult) {
            jsonObject = jsonObject.optJSONObject("data");
            // glod, money and rate are read as longs; a non-numeric value becomes 0.
            payConfig.setGlod(jsonObject.optLong("glod"));
            payConfig.setMoney(jsonObject.optLong("money"));
            payConfig.setRate(jsonObject.optLong("rate"));

            // paylist must be present when result is true. Each element is cast to JSONObject, so
            // a null or non-object element throws ClassCastException.
            JSONArray jsonArray = jsonObject.optJSONArray("paylist");
            int n = jsonArray.length();

            for (int i = 0; i < n; i++) {
                JSONObject jsondata = (JSONObject) jsonArray.opt(i);
                PayData payData = new PayData();
                payData.setOverdrawn(jsondata.optLong("overdrawn"));
                payData.setPaychar(jsondata.optString("paychar"));
                payData.setPayname(jsondata.optString("payname"));
                // PayData entries keep the order of the JSON array.
                paylist.add(payData);

            }
            payConfig.setPaylist(paylist);


        }


        return payConfig;

    }

    public static Object parseCenterToPay(String result) throws JSONException {
        PayMsg payorderMsg = new PayMsg();
        JSONObject jsonObject = new JSONObject(result);
        boolean jsresult = jsonObject.optBoolean("result");
        payorderMsg.setResult(jsresult);
        payorderMsg.setMsg(jsonObject.optString("msg"));
        if (jsresult) {
            jsonObject = jsonObject.optJSONObject("data");
            // This parser alone tolerates a missing data object and leaves PayUrl and Billno
            // unset. Its field names are capitalised, unlike those of the other responses.
            if (jsonObject != null) {
                payorderMsg.setPayUrl(jsonObject.optString("PayUrl"));
                payorderMsg.setBillno(jsonObject.optString("Billno"));
            }

        }
        return payorderMsg;
    }

    //退出登录
    public static Object parseLoginout(String result) throws JSONException {
        // Also used for reset password, fusion verback and third-party id submission, so those
        // calls expose only the success flag and the message.
        Msg msg = new Msg();
        JSONObject jsonObject = new JSONObject(result);

        msg.setResult(jsonObject.optBoolean("result"));
        msg.setMsg(jsonObject.optString("msg"));

        return msg;

    }

    //同发支付
    public static Object parseFusionpay(String result) throws JSONException {
        Fgpy fgpy = new Fgpy();
        JSONObject jsonObject = new JSONObject(result);
        boolean jsresult = jsonObject.optBoolean("result");
        fgpy.setResult(jsresult);
        fgpy.setMsg(jsonObject.optString("msg"));
        // All four fields are read with optString, so a numeric value such as payself comes back
        // in its string form.
        if (jsresult) {
            jsonObject = jsonObject.optJSONObject("data");
            fgpy.setUid(jsonObject.optString("uid"));
            fgpy.setOrderid(jsonObject.optString("orderid"));
            fgpy.setPayself(jsonObject.optString("payself"));
            fgpy.setPurl(jsonObject.optString("purl"));

        }
        return fgpy;

    }


}
