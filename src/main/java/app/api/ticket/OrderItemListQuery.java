/*
 * Fetches the goods items tied to one business id and order type, and parses the result string
 * into a list of GoodsItem with Gson.
 */
package app.api.ticket;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.model.invoice.GoodsItem;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 根据业务ID查询商品明细信息
 */
public class OrderItemListQuery extends BaseRequest<String, List<GoodsItem>> {
    /**
     * getMethod is not overridden, so the request method is whatever BaseRequest supplies by
     * default.
     */
    @Override
    public String getUrl() {
        return ApiUrls.getGoodsInfoListByYwIdUrl;
    }

    @Override
    public void fillParams(Map<String, String> paramsMap, String... params) {
        paramsMap.put("id", params[0]);
        paramsMap.put("ordertype", params[1]);
    }

    @Override
    public List<GoodsItem> parseResponse(JSONObject response) throws Exception {
        String result = response.getString("result");
        Gson gson = new Gson();
        List<GoodsItem> lst = gson.fromJson(result, new TypeToken<List<GoodsItem>>() {
        }.getType());
        return lst;
    }
}
