/*
 * Turns an action URL, a method name and a parameter map into an Apache HttpClient request that
 * carries an MD5 sign field. Parameter names are sorted first, so field order and the signed
 * string come out the same for equal maps. For post, the values are concatenated in key order,
 * signKey is appended, and the MD5 of that string is sent as a trailing sign field in a UTF-8 form
 * body.
 */
package com.renritix.http;

import android.util.Log;

import com.renritix.utils.SecurityUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;

public class ApiRequestFactory {

    public static final boolean DEBUG = true;
    public static final String LOGTAG = "ApiRequestFactory";

    /**
     * Returns null for any method other than exactly "get" or "post", and the match is
     * case-sensitive. Keys are sorted in natural order, so they must be mutually comparable, as
     * strings are.
     */
    public static HttpUriRequest getRequest(String action, String method, HashMap<String, Object> parameter,String signKey) {
        Object[] key = parameter.keySet().toArray();
        Arrays.sort(key);
        if (method.equals("get")) {
            StringBuilder sb = new StringBuilder();
            StringBuilder gsb = new StringBuilder(action);
            gsb.append("?");
            for (Object k : key) {
                // A null value becomes an empty string in the query. Each pair ends with '&', so
                // the sign parameter can be appended directly as the last pair.
                String value = parameter.get(k) == null ? "" : (String) parameter.get(k);
                try {
                    gsb.append(k).append("=");
                    gsb.append(URLEncoder.encode(value, "UTF-8")).append("&");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            sb.append(signKey);
            String md5Sb = SecurityUtils.getMD5Str(sb.toString());
            gsb.append("sign=" + md5Sb);
            return new HttpGet(gsb.toString());
        } else if (method.equals("post")) {

            List<NameValuePair> nvps = new ArrayList<NameValuePair>();
            StringBuilder sb = new StringBuilder();

            for (Object k : key) {
                // Each value is cast to String, so a non-String value throws ClassCastException.
                // Example: {b:"2", a:"1"} with signKey "k" sorts to a, b and signs the string
                // "12k".
                String value = (String) parameter.get(k);
                nvps.add(new BasicNameValuePair((String) k, value));
                sb.append(value);
            }
            sb.append(signKey);
            String md5Sb = SecurityUtils.getMD5Str(sb.toString());
            nvps.add(new BasicNameValuePair("sign", md5Sb));
            HttpPost httpmethod = new HttpPost(action);
            try {
                httpmethod.setEntity(new UrlEncodedFormEntity(nvps, HTTP.UTF_8));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Only the parameter names are logged, not their values or the sign.
            Log.i("oasis", "post params:" + Arrays.toString(key));

            return httpmethod;

        }
        return null;
    }


}
