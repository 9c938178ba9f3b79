package app.api.request;

import java.util.Map;

import org.json.JSONObject;

import app.api.base.BaseRequest;
import app.core.ApiUrls;
import app.res.network.builder.RequestMethod;

/**
 * Submits the account cancellation once the SMS code is confirmed; the answer's message is shown.
 */
public class AccountCancellationRequest extends BaseRequest<String, String> {
    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getEndpoint() {
        return ApiUrls.accountCancellationUrl;
    }

    /**
     * Params in this order: phone, verification code, username.
     */
    @Override
    public void putParams(Map<String, String> map, String... params) {
        map.put("phone", params[0]);
        map.put("vercode", params[1]);
        map.put("username", params[2]);
    }

    @Override
    public String parseResult(JSONObject json) throws Exception {
        return json.getString("result");
    }
}
