/*
 * Server stand-in (test/run helper, not part of the app): the endpoints of the app's start —
 * heartbeat (Global.resolveServerHost), login (LoginRequest, AutoLogin), user info
 * (UserInfoRequest, AccountInfoRequest, UserExistsRequest), base codes and dictionaries
 * (DictionaryLoader, CodeOptionListRequest, CodeOptionsRequest, CodeRelationListRequest,
 * CityPortRequest, PortRelationRequest), permissions (FlagCache), version (AppUpdater), and the
 * user-name lookup with its SMS code (CodeListRequest, SmsCodeRequest, PhoneVerifyRequest).
 */
package server.endpoints;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import server.Call;
import server.Endpoints;
import server.Routes;
import server.Store;

public class StartEndpoints implements Endpoints {

    final Random random = new Random();

    @Override
    public void register(Routes r) {
        r.get("code/heartbeat", this::heartbeat);
        r.post("code/login", this::login);
        r.post("code/getLoginUserInfo", this::loginUserInfo);
        r.post("code/getUserInfo", this::userInfo);
        r.post("code/getBaseCode", this::codeOptions);
        r.post("code/getWccyBaseCode", this::codeOptions);
        r.post("code/getDdBaseCode", this::codeOptions);
        r.post("code/selectBaseCodeInfo", this::codeInfos);
        r.post("code/getPermissions", this::permissions);
        r.post("code/getVersionInfo", this::version);
        r.get("code/findUsername", this::findUsername);
        r.post("alimsg/getVercode", this::sendVercode);
        r.post("alimsg/checkVercode", this::checkVercode);
    }

    /** Answers the server time, so any answer means "reachable". */
    Object heartbeat(Call c) {
        return now();
    }

    /** username + password; answers the session token and sets it as cookie JSESSIONID. */
    Object login(Call c) {
        String token = c.store.login(c.param("username", ""), c.param("password"));
        if (token == null) {
            throw new Call.Fail("用户名或密码错误");
        }
        JsonObject account = c.store.account(c.param("username"));
        if (!"1".equals(Store.text(account, "state"))) {
            throw new Call.Fail("账号未审核或已停用");
        }
        c.setSession(token);
        account.addProperty("last_time", now());
        account.addProperty("times", account.has("times") ? account.get("times").getAsInt() + 1 : 1);
        return token;
    }

    /** The logged-in user's account and company fields (keys as UserInfoRequest reads them). */
    Object loginUserInfo(Call c) {
        return c.store.userInfo(c.user());
    }

    /** The named user's info, or null when there is no such user (UserExistsRequest). */
    Object userInfo(Call c) {
        JsonObject account = c.store.account(c.required("username"));
        return account == null ? null : c.store.userInfo(account);
    }

    /** code_belong (+ code_other) → [{"text","value"}]. */
    Object codeOptions(Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject entry : c.store.codes(c.param("code_belong"), c.param("code_other"))) {
            JsonObject item = new JsonObject();
            item.add("text", entry.get("text"));
            item.add("value", entry.get("value"));
            out.add(item);
        }
        return out;
    }

    /** code_belong (+ code_other) → [{"code_belong","value","text","code_other","code","name"}]. */
    Object codeInfos(Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject entry : c.store.codes(c.param("code_belong"), c.param("code_other"))) {
            JsonObject item = new JsonObject();
            item.addProperty("code_belong", c.param("code_belong"));
            item.add("value", entry.get("value"));
            item.add("text", entry.get("text"));
            item.add("code_other", entry.get("other"));
            // the same entry as the app's CodeRelation and place lists read it
            item.add("code", entry.get("value"));
            item.add("name", entry.get("text"));
            item.add("city", entry.get("city"));
            out.add(item);
        }
        return out;
    }

    /** The logged-in user's permission ids, e.g. [101,102]. */
    Object permissions(Call c) {
        return c.store.permissions(c.user());
    }

    /**
     * appname → {"appname","versionCode","versionName","downloadUrl","loginFlag"}; a downloadUrl
     * without a scheme is a path of this server (see StartCommonEndpoints' app file).
     */
    Object version(Call c) {
        JsonObject version = c.store.version(c.param("appname"));
        if (version == null) {
            throw new Call.Fail("无版本信息");
        }
        String url = Store.text(version, "downloadUrl");
        if (url != null && !url.isEmpty() && !url.contains("://")) {
            version = version.deepCopy();
            version.addProperty("downloadUrl", c.base + url);
        }
        return version;
    }

    /**
     * type (comptype C/P), id (identity or credit code), phoneno, vercode → the matching login
     * names.
     */
    Object findUsername(Call c) {
        String phone = c.required("phoneno");
        checkCode(c, phone, c.required("vercode"));
        String id = c.required("id");
        String type = c.param("type", null);
        List<String> names = new ArrayList<>();
        for (JsonObject account : c.store.accounts.values()) {
            JsonObject info = c.store.userInfo(account);
            boolean sameId = id.equals(Store.text(info, "id_card")) || id.equals(Store.text(info, "credit_code"));
            boolean sameType = type == null || type.equals(Store.text(info, "comptype"));
            if (sameId && sameType && phone.equals(Store.text(info, "tel"))) {
                names.add(Store.text(info, "login"));
            }
        }
        if (names.isEmpty()) {
            throw new Call.Fail("未找到对应的用户名");
        }
        return names;
    }

    /**
     * mobile → a new 6-digit code for that number. No SMS is sent: the code is the answer (and is
     * logged), so it can be typed in.
     */
    Object sendVercode(Call c) {
        String mobile = c.required("mobile");
        String code = String.format("%06d", random.nextInt(1000000));
        c.store.vercodes.put(mobile, code);
        System.err.println("[stub-server] SMS code for " + mobile + ": " + code);
        c.msg = "验证码已发送";
        return code;
    }

    /** phone + vercode → "1" when the code is the last one sent to that phone. */
    Object checkVercode(Call c) {
        checkCode(c, c.required("phone"), c.required("vercode"));
        return "1";
    }

    static void checkCode(Call c, String phone, String code) {
        if (!code.equals(c.store.vercodes.get(phone))) {
            throw new Call.Fail("验证码错误");
        }
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
