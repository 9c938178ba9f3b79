/*
 * Fetches a paged list of cargo orders, filtered by eight positional args, with the publisher
 * taken from the session, and decodes the reply into CargoOrder objects. Unlike CargoListRequest,
 * it parses with a Gson that has DateAdapter registered, so Date fields in CargoOrder are read
 * through that adapter.
 */
package app.entrust.request;

import app.cargo.order.CargoOrder;
import app.core.UserSession;
import app.net.api.ApiUrls;
import app.notify.DateAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import app.api.base.BaseRequest;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CargoRecycleListRequest extends BaseRequest<String, List<CargoOrder>> {

    @Override
    public String getUrl() {
        return ApiUrls.getHpPalletMainInfoListFprUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... args) {
        params.put("page", args[0]);
        params.put("limit", args[1]);
        params.put("querycargo", args[2]);
        params.put("state", args[3]);
        params.put("appoint", args[4]);
        params.put("cargo_describe", args[5]);
        params.put("wtno", args[6]);
        params.put("recycle", args[7]);

        //startcity
        params.put("startcity", null);

        //endcity
        params.put("endcity", null);

        // Here the session user id is carried by code_publisher, where CargoListRequest uses bjer.
        params.put("code_publisher", UserSession.getUserId());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public List<CargoOrder> parseResponse(JSONObject jsonObject) throws Exception {
        String result = jsonObject.getString("result");
        GsonBuilder builder = new GsonBuilder();
        // Date values in the result are read by DateAdapter instead of by Gson's default date
        // parsing.
        builder.registerTypeAdapter(Date.class, new DateAdapter());
        Gson gson = builder.create();
        return gson.fromJson(result, new TypeToken<List<CargoOrder>>() {
        }.getType());
    }
}
