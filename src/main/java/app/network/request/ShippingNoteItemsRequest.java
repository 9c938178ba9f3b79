/*
 * Given a shipping note number, fetches the vehicle job orders that carry it for the session's
 * company and account, decoding the "result" array string into VehicleJobOrder objects.
 */
package app.network.request;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.transport.joborder.VehicleJobOrder;
import app.api.base.BaseRequest;

/**
 * 运单编号获取排车单详情列表
 */
public class ShippingNoteItemsRequest extends BaseRequest<String, List<VehicleJobOrder>> {
    @Override
    public String getUrl() {
        return ApiUrls.getJobOrderInfoListByShippingNoteNumberUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... strings) {
        // Only the first argument is read; it is sent as shippingnotenumber together with compcode
        // and username.
        params.put("shippingnotenumber", strings[0]);
        params.put("compcode", UserSession.getUserId());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public List<VehicleJobOrder> parseResponse(JSONObject response) throws Exception {
        String result = response.getString("result");
        // An empty "result" string gives null rather than an empty list.
        return new Gson().fromJson(result, new TypeToken<List<VehicleJobOrder>>() {
        }.getType());
    }

}
