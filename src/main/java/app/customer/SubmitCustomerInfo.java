/*
 * Sends one ContactItem by POST to ApiUrls.insertUserRelUrl, serialized to JSON under userStr
 * along with the session account. The reply's result field comes back as raw text with no further
 * parsing.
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

/**
 * 关联客户
 */

public class SubmitCustomerInfo extends BaseRequest<Object,String> {
    @Override
    public void fillParams(Map<String, String> params,Object... conditions) {
        // conditions[0] must be a ContactItem; any other type throws ClassCastException before
        // anything is sent.
        params.put("userStr", new GsonBuilder().create().toJson((ContactItem)conditions[0]));
        params.put("username", UserSession.getAccount());
    }

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getApiPath() {
        return ApiUrls.insertUserRelUrl;
    }

    @Override
    public String parseResult(JSONObject jsonObject) throws Exception {
        String resultStr = jsonObject.getString("result");
        return  resultStr;
    }
}
