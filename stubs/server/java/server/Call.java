/*
 * Server stand-in (test/run helper, not part of the app): one incoming call. Holds the request's
 * params (query string and form body merged), the session and the store, and knows the caller.
 */
package server;

import com.google.gson.JsonObject;

import java.util.Map;

public final class Call {

    /**
     * A failure the user sees: answered as {"success":false,"msg":message}.
     */
    public static class Fail extends RuntimeException {
        public Fail(String message) {
            super(message);
        }
    }

    public final String path;
    public final String method;
    public final Map<String, String> params;
    public final Store store;
    /** JSESSIONID sent by the client, or null. */
    public final String sessionId;
    /** Message of a successful answer; a handler may set it. */
    public String msg = "";
    /** A whole answer sent instead of the envelope, for calls the app reads raw; a handler may set it. */
    public com.google.gson.JsonObject raw;
    /** Set-Cookie header value to send back, or null. */
    String setCookie;
    /** A file's bytes: answered as they are instead of the envelope, when a handler sets them. */
    public byte[] file;
    /** The address the client called, up to the API prefix ("http://host:port/roadtrans-webservice/api/"). */
    public String base = "";

    Call(String path, String method, Map<String, String> params, Store store, String sessionId) {
        this.path = path;
        this.method = method;
        this.params = params;
        this.store = store;
        this.sessionId = sessionId;
    }

    /** The param, or null when absent. */
    public String param(String name) {
        return params.get(name);
    }

    /** The param, or def when absent or empty. */
    public String param(String name, String def) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? def : v;
    }

    /** The param as a number, or def when absent, empty or not a number. */
    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(param(name, "").trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The param; fails with "缺少参数 name" when absent or empty. */
    public String required(String name) {
        String v = param(name, null);
        if (v == null) {
            throw new Fail("缺少参数 " + name);
        }
        return v;
    }

    /**
     * The caller's account: the one of the session cookie, else the one named by the username param,
     * else null.
     */
    public JsonObject userOrNull() {
        String login = store.sessionUser(sessionId);
        if (login == null) {
            login = param("username");
        }
        return login == null ? null : store.account(login);
    }

    /** The caller's account; fails with "未登录" when unknown. */
    public JsonObject user() {
        JsonObject user = userOrNull();
        if (user == null) {
            throw new Fail("未登录");
        }
        return user;
    }

    /** The caller's login name (upper case as stored); fails with "未登录" when unknown. */
    public String login() {
        return user().get("login").getAsString();
    }

    /** Sends the session cookie with this answer. */
    public void setSession(String token) {
        setCookie = "JSESSIONID=" + token + "; Path=/";
    }
}
