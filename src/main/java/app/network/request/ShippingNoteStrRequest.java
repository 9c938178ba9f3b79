/*
 * Sends a string of shipping note numbers and gets back their goods items, decoded from the
 * "result" array string into GoodsItem objects.
 */
package app.network.request;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.transport.joborder.GoodsItem;
import app.api.base.BaseRequest;

/**
 * 运单编号list集合
 */
public class ShippingNoteStrRequest extends BaseRequest<String, List<GoodsItem>> {
    @Override
    public String getUrl() {
        return ApiUrls.getCtnListForBillUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... strings) {
        // The numbers arrive as one preformatted string in the first argument and are sent
        // unchanged under shippingnotenumberstr.
        params.put("shippingnotenumberstr", strings[0]);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public List<GoodsItem> parseResponse(JSONObject response) throws Exception {
        String result = response.getString("result");
        // The TypeToken keeps the List<GoodsItem> element type for Gson, and an empty "result"
        // gives null.
        return new Gson().fromJson(result, new TypeToken<List<GoodsItem>>() {
        }.getType());
    }

}
