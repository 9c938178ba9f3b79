/*
 * Lists the DispatchRecord entries for one truck number from getWccyDealByTruckNoUrl. The truck
 * number and username are sent, and the JSON text in result is parsed with a plain Gson and no
 * date adapter.
 */
package app.network.request;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.transport.model2.DispatchRecord;

public class TruckRecordListRequest extends BaseRequest<String, List<DispatchRecord>> {

    @Override
    public String getUrl() {
        return ApiUrls.getWccyDealByTruckNoUrl;
    }

    @Override
    public void buildParams(Map<String, String> params, String... args) {
        // Only args[0] is used; an empty args array throws ArrayIndexOutOfBoundsException.
        params.put("truckno", args[0]);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public List<DispatchRecord> parseResponse(JSONObject jb) throws Exception {
        String result = jb.getString("result");
        Gson gson = new Gson();
        // The TypeToken subclass keeps List<DispatchRecord> past erasure, so the elements are
        // built as DispatchRecord rather than as generic maps.
        return gson.fromJson(result, new TypeToken<List<DispatchRecord>>() {
        }.getType());
    }
}
