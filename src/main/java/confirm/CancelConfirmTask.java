/*
 * Posts a confirmation id and a token to ApiUrls.shCancelUrl and returns the response's result
 * field unchanged as a string.
 */
package confirm;

import java.util.Map;

import org.json.JSONObject;

import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

public class CancelConfirmTask extends BaseRequest<String, String> {

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getPath() {
        return ApiUrls.shCancelUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... values) {
        // values[0] is the confirmation id and values[1] is the token; both are required by
        // position.
        params.put("confirmId", values[0]);
        params.put("token", values[1]);
    }

    @Override
    public String parseResult(JSONObject json) throws Exception {
        return json.getString("result");
    }

}
