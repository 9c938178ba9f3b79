/*
 * Posts a single ContactItem to ApiUrls.deleteUserRelUrl, as JSON in userStr plus the session
 * account, and returns the result field unchanged as a string. Its params match the insert request
 * exactly; only the endpoint differs.
 */
package app.customer;

import com.google.gson.GsonBuilder;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;
import fleet.model.ContactItem;

import java.util.Map;

import org.json.JSONObject;

public class SubmitCustomerRecord extends BaseRequest<Object,String> {
    @Override
    public void fillParams(Map<String, String> params,Object... conditions) {
        // Only the first condition is read, and it is cast to ContactItem, so a wrong type fails
        // with ClassCastException.
        params.put("userStr",new GsonBuilder().create().toJson((ContactItem)conditions[0]));
        params.put("username",UserSession.getAccount());
    }

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getApiPath() {
        return ApiUrls.deleteUserRelUrl;
    }

    @Override
    public String parseResult(JSONObject jsonObject) throws Exception {
        String resultStr = jsonObject.getString("result");
        return resultStr;
    }
}
