/*
 * Pages through CargoItem entries for a wtno, zytype, truck and order, with rolename taken from
 * UserSession.getCity and the session account appended, then decodes the result with Gson; the
 * request method is inherited from BaseRequest.
 */
package app.net.cargo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.truck.order.model.CargoItem;

/**
 * 领工单列表
 */
public class WorkTicketList extends BaseRequest<String, List<CargoItem>> {

    @Override
    public String getUrl() {
        return ApiUrls.getPortOrderEntrustDetailListUrl;
    }

    @Override
    public void putParams(Map<String, String> params, String... strings) {
        params.put("page", strings[0]);
        params.put("limit", strings[1]);
        params.put("wtno", strings[2]);
        params.put("zytype", strings[3]);
        params.put("truckno", strings[4]);
        params.put("orderno", strings[5]);
        // rolename is filled from getCity, not from a caller argument, so the six strings cover
        // only page, limit, wtno, zytype, truckno and orderno.
        params.put("rolename", UserSession.getCity());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public List<CargoItem> parseResponse(JSONObject json) throws Exception {
        String result = json.getString("result");
        Gson gson = new Gson();
        return gson.fromJson(result,new TypeToken<List<CargoItem>>(){}.getType());
    }
}
