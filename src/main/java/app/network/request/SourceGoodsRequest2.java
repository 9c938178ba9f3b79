/*
 * Looks up one grab-order goods source by its id and decodes "result" into a single
 * ShippingGoodsInfo.
 */
package app.network.request;

import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONObject;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.transport.joborder.ShippingGoodsInfo;
import app.api.base.BaseRequest;

/**
 * 查询抢单
 */
public class SourceGoodsRequest2 extends BaseRequest<String, ShippingGoodsInfo> {
    @Override
    public String getUrl() {
        return ApiUrls.getScrambleShippingNoteInfoUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... strings) {
        // The source goods id is the first argument; only it and the session account are sent.
        params.put("sourcegoodsid", strings[0]);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public ShippingGoodsInfo parseResponse(JSONObject response) throws Exception {
        String result = response.getString("result");
        // An empty "result" string yields null rather than an object.
        return new Gson().fromJson(result, ShippingGoodsInfo.class);
    }

}
