/*
 * Stand-in for the SDK's own server (WebApi.HOST, a sign-in and billing service that can't be had
 * here): a small HTTP server on loopback, on the JDK's com.sun.net.httpserver. It answers every
 * WebApi.ACTION_* path with the JSON that JSONParse reads, refuses a request whose sign (MD5 of the
 * values in key order, then the app key) is wrong, keeps accounts, sessions, roles and orders in
 * memory, and keeps each request it got. Orders stay unpaid: it takes no payment. The system
 * property renritix.host points the app at it.
 */
package com.renritix.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SdkServerStub {
    /** one request that arrived: its path (e.g. /Api/Common/Login) and its form fields */
    public static final class Request {
        public final String path;
        public final Map<String, String> params;

        Request(String path, Map<String, String> params) {
            this.path = path;
            this.params = params;
        }
    }

    public final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    /** sessid -> token, for each init answered */
    public final Map<String, String> sessions = new HashMap<>();
    /** order id -> the fields of its request, with "status" (always "unpaid") */
    public final Map<String, Map<String, String>> orders = new HashMap<>();
    private final Map<String, String[]> accounts = new HashMap<>();
    private final String appKey;
    private HttpServer server;
    private int failNext;
    private int nextUid = 10001;

    public SdkServerStub(String appKey) {
        this.appKey = appKey;
    }

    /** starts on a free loopback port; returns its address, e.g. http://127.0.0.1:41234 */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** the next request is answered with this HTTP status and no body that the app reads */
    public synchronized void failNextWith(int status) {
        failNext = status;
    }

    /** the uid of a registered account, or null */
    public synchronized String uidOf(String uname) {
        String[] account = accounts.get(uname);
        return account == null ? null : account[1];
    }

    /** the requests that arrived at a path ending in action, e.g. "Login" */
    public List<Request> received(String action) {
        List<Request> list = new ArrayList<>();
        synchronized (requests) {
            for (Request request : requests) {
                if (request.path.endsWith("/" + action)) {
                    list.add(request);
                }
            }
        }
        return list;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/pay/")) {
            Map<String, String> order = orders.get(path.substring(5));
            send(exchange, order == null ? 404 : 200, order == null ? "no such order" : "<html><body><h1>订单 "
                    + path.substring(5) + "</h1><p>金额 " + order.get("amount") + " 元</p><p>" + order.get("status")
                    + "</p></body></html>", "text/html");
            return;
        }
        Map<String, String> params = new TreeMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        requests.add(new Request(path, params));
        if (failNext != 0) {
            send(exchange, failNext, "unavailable", "text/plain");
            failNext = 0;
            return;
        }
        try {
            JSONObject answer = signOk(params) ? answer(path.substring(path.lastIndexOf('/') + 1), params)
                    : refuse("签名错误");
            send(exchange, 200, answer.toString(), "application/json");
        } catch (JSONException e) {
            send(exchange, 500, e.toString(), "text/plain");
        }
    }

    private boolean signOk(Map<String, String> params) {
        StringBuilder values = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (!entry.getKey().equals("sign")) {
                values.append(entry.getValue());
            }
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((values + appKey).getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest)).equals(params.get("sign"));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private JSONObject answer(String action, Map<String, String> params) throws JSONException {
        switch (action) {
            case "SdkInit":
            case "FusionInit":
                String sessid = UUID.randomUUID().toString();
                String token = UUID.randomUUID().toString();
                sessions.put(sessid, token);
                return ok(new JSONObject().put("token", token).put("sessid", sessid).put("qq", "").put("phone", "").put("fpwd", ""));
            case "SdkUpdate":
                return ok(new JSONObject().put("newversion", false).put("updatetype", "0"));
            case "Register":
            case "Login":
                String uname = params.get("uname");
                String[] account = accounts.get(uname);
                if (account == null) {
                    account = new String[]{params.get("password"), String.valueOf(nextUid++)};
                    accounts.put(uname, account);
                } else if (action.equals("Register")) {
                    return refuse("账号已存在");
                } else if (!account[0].equals(params.get("password"))) {
                    return refuse("密码错误");
                }
                return ok(new JSONObject().put("uid", account[1]).put("uname", uname).put("gametoken", UUID.randomUUID().toString())
                        .put("time", String.valueOf(System.currentTimeMillis() / 1000)).put("userurl", "").put("orderurl", "")
                        .put("libaourl", "").put("pwd", "").put("ext", ""));
            case "GetPay":
                return ok(new JSONObject().put("glod", 0).put("money", 0).put("rate", 10).put("paylist",
                        new JSONArray().put(new JSONObject().put("overdrawn", 0).put("paychar", "alipay").put("payname", "支付宝"))));
            case "CenterToPay":
            case "FusionPay":
                String orderid = "O" + (orders.size() + 1) + System.currentTimeMillis();
                Map<String, String> order = new HashMap<>(params);
                order.put("status", "unpaid");
                orders.put(orderid, order);
                String purl = "http://127.0.0.1:" + server.getAddress().getPort() + "/pay/" + orderid;
                return action.equals("CenterToPay") ? ok(new JSONObject().put("PayUrl", purl).put("Billno", params.get("billno")))
                        : ok(new JSONObject().put("uid", "").put("orderid", orderid).put("payself", "0").put("purl", purl));
            case "VerBack":
                return refuse("未支付");
            default:
                // Roleinfo (kept in requests), Loginout, RequestSMS, ResetPwd and the rest
                return ok(new JSONObject());
        }
    }

    private static JSONObject ok(JSONObject data) throws JSONException {
        return new JSONObject().put("result", true).put("msg", "ok").put("data", data);
    }

    private static JSONObject refuse(String msg) throws JSONException {
        return new JSONObject().put("result", false).put("msg", msg);
    }

    private static void send(HttpExchange exchange, int status, String body, String type) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
