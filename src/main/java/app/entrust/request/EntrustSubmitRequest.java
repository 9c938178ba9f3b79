/*
 * POSTs one CargoDetail, serialized with Gson as entrustStr, to insertPalletByEntrustUrl, and
 * returns the server's "result" text unchanged.
 */
package app.entrust.request;

import app.cargo.order.CargoDetail;
import app.core.UserSession;
import app.net.api.ApiUrls;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

import java.util.Map;

import org.json.JSONObject;

public class EntrustSubmitRequest extends BaseRequest<Object, String> {

    @Override
    public void fillParams(Map<String, String> params, Object... args) {
        CargoDetail entrust = (CargoDetail) args[0];

        // This builder sets no options, so every non-transient field of CargoDetail is written,
        // not only @Expose ones as in AddGoodsRequest. Fields that are null are left out by Gson's
        // default.
        GsonBuilder builder = new GsonBuilder();
        Gson gson = builder.create();
        String entrustStr = gson.toJson(entrust);
        params.put("entrustStr", entrustStr);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.insertPalletByEntrustUrl;
    }

    @Override
    public String parseResponse(JSONObject jsonObject) throws Exception {
        return jsonObject.getString("result");
    }
}
