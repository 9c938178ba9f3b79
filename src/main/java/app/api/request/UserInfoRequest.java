/*
 * Loads the logged-in user's profile using the session account and the stored password, then
 * copies fields of the "result" JSON into the UserSession singleton. parseResult returns null, so
 * callers read the session instead of the result. The success hook calls UserSession.clearSession,
 * and a failure broadcasts the user-info action. BaseRequest decides the order of parsing and
 * hooks.
 */
package app.api.request;

import java.util.Map;

import org.json.JSONObject;

import app.api.base.BaseRequest;
import app.core.ApiUrls;
import app.core.Global;
import app.core.UserSession;
import app.toast.BroadcastUtil;

public class UserInfoRequest extends BaseRequest<Void, Void> {

    @Override
    public void onSuccessHook() {
        // clearSession is static and acts on the shared session, not on the object parseResult
        // fills.
        UserSession.clearSession();
    }

    @Override
    public void onFailureHook() {
        BroadcastUtil.sendAction(Global.getContext(), "com.midetro.android.library:user_info");
    }

    @Override
    public String getEndpoint() {
        return ApiUrls.loginUserInfoUrl;
    }

    @Override
    public void putParams(Map<String, String> map, Void... params) {
        // The Void params are never read; both credentials come from the session and the stored
        // settings.
        map.put("username", UserSession.getAccount());
        map.put("password", Global.getSettings().getPassword());
    }

    @Override
    public Void parseResult(JSONObject json) throws Exception {
        // "result" is JSON text parsed a second time.
        JSONObject object = new JSONObject(json.getString("result"));
        // Keys read with getString must be present, or parsing throws partway through and leaves
        // the setters already called in effect.
        UserSession session = UserSession.getInstance();
        session.setAddress(object.optString("real_name"));
        session.setUserId(object.getString("comp_code"));
        session.setNickname(object.getString("comp_name"));
        session.setEmail(object.getString("comptype"));
        session.setPhone(object.getString("compt"));
        session.setSessionKey(object.optString("tel"));
        session.reservedStringB(object.getString("state"));
        // optInt gives 0 when "roleid" or "times" is absent or not numeric.
        session.setUserType(object.optInt("roleid"));
        session.setCity(object.optString("rolename"));
        session.reservedStringA(object.getString("add_time"));
        session.setCompanyName(object.optString("last_time"));
        session.reservedIntA(object.optInt("times"));
        session.reservedStringC(object.optString("deadline"));
        // Only the exact text "1" marks the user as verified; "0" or any other value gives false.
        session.setVerified("1".equals(object.getString("is_manager")));
        session.setProvince(object.optString("code_cityport"));
        session.setIdCard(object.optString("name_cityport"));
        session.setTaxNumber(object.optString("glyh_startcity"));
        session.setBankAccount(object.optString("naire_flag"));
        session.setBankName(object.optString("mobile_auth"));
        session.setBio(object.optString("wccy_flag"));
        session.setAuthToken(object.optString("drayage_flag"));
        return null;
    }
}
