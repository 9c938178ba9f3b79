/*
 * Fetches the transport entries for one deal id and returns them as a List of TruckWaybill, which
 * Gson parses from the response's result field.
 */
package app.freight.request;

import app.core.UserSession;
import app.dispatch.deal.TruckWaybill;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 获取运输列表
 **/
public class ListYsInfoByIdRequest extends BaseRequest<Integer, List<TruckWaybill>> {
    @Override
    public String getUrl() {
        return ApiUrls.getDemandYsInfoListUrl;
    }

    /**
     * @param integers 0:订单Id
     */
    @Override
    public void fillParams(Map<String, String> params, Integer... integers) {
        // integers[0] is required and must be non-null; its toString() value is sent as the id
        // field together with the account.
        params.put("id", integers[0].toString());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public List<TruckWaybill> parseResult(JSONObject jsonObject) throws Exception {
        String result = jsonObject.getString("result");
        // The anonymous TypeToken preserves List<TruckWaybill>, so Gson builds typed elements.
        List<TruckWaybill> list = new Gson().fromJson(result, new TypeToken<List<TruckWaybill>>() {
        }.getType());
        return list;
    }
}
