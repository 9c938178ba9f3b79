/*
 * Fetches one account's details by username and turns the server's "result" field into an
 * AccountInfo. BaseRequest runs the call; this class supplies the endpoint, the single form
 * parameter and the parsing.
 */
package app.api.request;

import java.util.Map;

import org.json.JSONObject;

import app.api.base.BaseRequest;
import app.core.ApiUrls;
import app.model.profile.AccountInfo;

public class AccountInfoRequest extends BaseRequest<String, AccountInfo> {

    @Override
    public String getEndpoint() {
        return ApiUrls.userInfoUrl;
    }

    @Override
    public void putParams(Map<String, String> map, String... params) {
        // Only params[0] is read, and it is read without a length check.
        map.put("username", params[0]);
    }

    @Override
    public AccountInfo parseResult(JSONObject json) throws Exception {
        // "result" holds JSON text rather than a nested object, so it is parsed a second time
        // here.
        JSONObject object = new JSONObject(json.getString("result"));
        AccountInfo info = new AccountInfo();

        info.setCompCode(object.getString("comp_code"));
        // optString gives an empty string when "tel" is absent, while a missing comp_code or state
        // makes getString throw and fails the parse.
        info.setTel(object.optString("tel"));
        info.setState(object.getString("state"));

        return info;
    }
}
