package app.api.trade;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.core.FilterState;
import app.core.UserSession;
import app.net.api.ApiUrls;
import app.notify.DateAdapter;
import app.api.base.BaseRequest;
import cargo.model.CarrierRecord;

/**
 * Lists CarrierRecord entries belonging to one contract id.
 */
public class QueryContractList extends BaseRequest<String, List<CarrierRecord>> {

    @Override
    public String getUrl() {
        return ApiUrls.selectHeTongBcByHtidUrl;
    }

    /**
     * "ht_id" -> 合同id
     */
    @Override
    public void buildParams(Map<String, String> model, String... query) {
        // query[0] is the ht_id; an empty varargs call throws ArrayIndexOutOfBoundsException.
        model.put("ht_id", query[0]);
        model.put("AppName", FilterState.getKeyword());
        model.put("username", UserSession.getAccount());
    }

    @Override
    public List<CarrierRecord> parseResult(JSONObject rs) throws Exception {
        String data = rs.getString("result");
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Date.class, new DateAdapter());
        Gson gson = builder.create();
        // Gson returns null for an empty or null JSON input, so this list may be null rather than
        // empty.
        List<CarrierRecord> arrayList = gson.fromJson(data, new TypeToken<List<CarrierRecord>>(){}.getType());
        return arrayList;
    }
}
