/*
 * Posts name, password and companyid to ApiUrls.getTokenUrl and returns the response's result
 * field as a string.
 */
package confirm;

import java.util.Map;

import org.json.JSONObject;

import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

public class LoginTask extends BaseRequest<String, String> {

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getPath() {
        return ApiUrls.getTokenUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... values) {
        // Order matters: values[0] is the name, values[1] the password and values[2] the company
        // id. A shorter array throws ArrayIndexOutOfBoundsException.
        params.put("name", values[0]);
        params.put("password", values[1]);
        params.put("companyid", values[2]);
    }

    @Override
    public String parseResult(JSONObject json) throws Exception {
        return json.getString("result");
    }

}
