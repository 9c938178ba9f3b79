/*
 * Posts a confirmation id and a token to ApiUrls.fhCancelUrl and returns the response's result
 * field as a plain string.
 */
package confirm;

import java.util.Map;

import org.json.JSONObject;

import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

public class ConfirmTask extends BaseRequest<String, String> {

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getPath() {
        return ApiUrls.fhCancelUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... values) {
        params.put("confirmId", values[0]);
        params.put("token", values[1]);
    }

    @Override
    public String parseResult(JSONObject json) throws Exception {
        // getString throws JSONException when the result key is absent, so a reply without it
        // surfaces as a parse failure.
        return json.getString("result");
    }

}
