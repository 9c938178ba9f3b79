/*
 * Asks the server to send a verification-code SMS built from the caller's mobile number, template
 * and company code plus a fixed prefix. It returns the server's "result" string, and its
 * validation message is the one for missing required fields.
 */
package app.api.request;

import java.util.Map;

import org.json.JSONObject;

import app.api.base.BaseRequest;
import app.api.base.RequestContext;
import app.core.ApiUrls;
import app.core.Global;
import app.res.StringIds;

public class SmsCodeRequest extends BaseRequest<String, String> {

    @Override
    public String getValidationError(RequestContext<String, String, ?, ?> context) {
        return Global.getContext().getString(StringIds.send_verification_code_error_field_required);
    }

    @Override
    public String getEndpoint() {
        return ApiUrls.getVercodeUrl;
    }

    @Override
    public void putParams(Map<String, String> map, String... params) {
        map.put("mobile", params[0]);
        // The prefix is the same constant for every request, and it is not taken from params.
        map.put("prefix", "示例应用");
        // The caller passes the mobile number, template and company code in that order.
        map.put("template", params[1]);
        map.put("compcode", params[2]);
    }

    @Override
    public String parseResult(JSONObject json) throws Exception {
        return json.getString("result");
    }
}
