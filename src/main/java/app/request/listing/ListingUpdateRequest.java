/*
 * Posts an edited FreightOrder to one fixed update endpoint, sending the same ylstr JSON and
 * username parameters as ListingSubmitRequest, and returns the server's result field as a string.
 */
package app.request.listing;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Map;

import org.json.JSONObject;

import app.core.UserSession;
import app.model.freightorder.FreightOrder;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

/**
 * @comment 更新引力清单
 */

public class ListingUpdateRequest extends BaseRequest<Object, String> {

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.updateYlJsylMainInfoUrl;
    }

    @Override
    public void buildParams(Map<String, String> params, Object... values) {
        // The first value must be a FreightOrder; the GsonBuilder keeps Gson's default settings,
        // so null fields of the order are left out of ylstr.
        FreightOrder freightOrder = (FreightOrder) values[0];
        Gson gson = new GsonBuilder().create();
        String ylstr = gson.toJson(freightOrder);
        params.put("ylstr", ylstr);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public String parseResponse(JSONObject object) throws Exception {
        String result = object.getString("result");
        return result;
    }

}
