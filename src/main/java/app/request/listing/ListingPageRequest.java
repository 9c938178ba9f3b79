/*
 * Requests one page of FreightOrder entries filtered by a cyrcomp value and parses the response's
 * result string into a list with Gson. The endpoint is fixed, and the parameters come from the
 * caller's positional string values.
 */
package app.request.listing;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.core.UserSession;
import app.model.freightorder.FreightOrder;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;

/**
 * @comment listing分页请求
 */

public class ListingPageRequest extends BaseRequest<String, List<FreightOrder>> {

    @Override
    public String getUrl() {
        return ApiUrls.getYlJsylMainInfoListUrl;
    }

    @Override
    public void buildParams(Map<String, String> params, String... values) {
        // Values are positional: page, page size, then the cyrcomp filter, e.g. ("1", "10", code);
        // fewer than three throws ArrayIndexOutOfBoundsException.
        params.put("page", values[0]);
        params.put("limit", values[1]);
        params.put("cyrcomp", values[2]);
        params.put("yxqstate", null);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public List<FreightOrder> parseResponse(JSONObject object) throws Exception {
        String result = object.getString("result");
        Gson gson = new Gson();
        // The TypeToken subclass carries the List<FreightOrder> type, so Gson creates FreightOrder
        // elements instead of generic maps.
        Type type = new TypeToken<List<FreightOrder>>() {
        }.getType();
        List<FreightOrder> list = gson.fromJson(result, type);
        return list;
    }

}
