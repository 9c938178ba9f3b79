/*
 * Fetches one page of freight orders filtered by a check code, with the company code taken from
 * the session's user id, and decodes the "result" string into a list. The request method is left
 * to the base class.
 */
package app.transport.api;

import app.core.UserSession;
import app.api.base.BaseRequest;
import app.net.api.ApiUrls;
import app.freight.order.FreightOrder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PagedItemListRequest extends BaseRequest<String, List<FreightOrder>> {
    @Override
    public String getUrl() {
        return ApiUrls.selectBulkTransportDetailInfoUrl;
    }

    @Override
    public void putParams(Map<String, String> map, String... objects) {
        // Three positional arguments: page, limit and checkcode; for example ("2", "10", code)
        // sends page=2 and limit=10.
        map.put("page", objects[0]);
        map.put("limit", objects[1]);
        map.put("checkcode", objects[2]);

        map.put("compcode", UserSession.getUserId());
    }

    @Override
    public List<FreightOrder> parseResult(JSONObject json) throws Exception {
        String result = json.getString("result");
        return new Gson().fromJson(
                result,
                new TypeToken<List<FreightOrder>>() {
                }.getType()
        );
    }
}
