/*
 * Looks up a single freight order by id and decodes the "result" string straight into one
 * FreightOrder rather than a list. The request method is left to the base class.
 */
package app.transport.api;

import app.api.base.BaseRequest;
import app.net.api.ApiUrls;
import app.freight.order.FreightOrder;

import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONObject;

public class ItemDetailRequest extends BaseRequest<String, FreightOrder> {
    @Override
    public String getUrl() {
        return ApiUrls.selectBulkTransportDetailByIdUrl;
    }

    @Override
    public void putParams(Map<String, String> map, String... objects) {
        // Only the first argument, the id, is used.
        map.put("id", objects[0]);
    }

    @Override
    public FreightOrder parseResult(JSONObject json) throws Exception {
        String result = json.getString("result");
        return new Gson().fromJson(result, FreightOrder.class);
    }
}
