/*
 * Searches FreightOrder entries on a fixed endpoint, sending paging values and several filter
 * fields taken in order from the caller's string arguments, and parses the response's result
 * string into a list with Gson.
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
 * @comment 根据条件搜素
 */

public class ListingSearchRequest extends BaseRequest<String, List<FreightOrder>> {

    @Override
    public String getUrl() {
        return ApiUrls.getCargoYlJsylMainInfoListUrl;
    }

    @Override
    public void buildParams(Map<String, String> params, String... values) {
        // Eight positional values are required, in this order: page, limit, cyrcomp, startcity,
        // endcity, vehicletype, yltype, cityport; with fewer, the first missing index throws
        // ArrayIndexOutOfBoundsException after the earlier keys are already stored.
        params.put("page", values[0]);
        params.put("limit", values[1]);
        params.put("cyrcomp", values[2]);
        params.put("startcity", values[3]);
        params.put("endcity", values[4]);
        params.put("vehicletype", values[5]);
        params.put("yltype", values[6]);
        params.put("cityport", values[7]);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public List<FreightOrder> parseResponse(JSONObject object) throws Exception {
        String result = object.getString("result");
        Gson gson = new Gson();
        Type type = new TypeToken<List<FreightOrder>>() {
        }.getType();
        List<FreightOrder> order = gson.fromJson(result, type);
        return order;
    }
}
