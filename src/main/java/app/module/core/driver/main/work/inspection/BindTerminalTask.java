/*
 * Describes the terminal binding request. The first BindTerminal passed supplies mac code, device
 * id and user name, and the reply's "message" is the result.
 */
package app.module.core.driver.main.work.inspection;

import java.util.Map;

import org.json.JSONObject;

import app.api.base.BaseRequest;
import app.module.core.driver.main.api.ApiUrls;
import app.module.core.driver.main.data.terminal.BindTerminal;

/**
 * Binds this terminal to the user (maccode, deviceid, username); the result is the server's message.
 */
public class BindTerminalTask extends BaseRequest<BindTerminal, String> {
    @Override
    public String getUrl() {
        return ApiUrls.BIND_TERMINAL_URL;
    }

    @Override
    public void buildParams(Map<String, String> params, BindTerminal... values) {
        // Only values[0] is read; a null or missing entry throws before any request is built.
        params.put("maccode", values[0].macCode);
        params.put("deviceid", values[0].deviceId);
        params.put("username", values[0].userName);
    }

    @Override
    public String parseResponse(JSONObject response) throws Exception {
        // optString returns an empty string, not null, when "message" is absent, so parsing does
        // not fail on it.
        return response.optString("message");
    }
}
