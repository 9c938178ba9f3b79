/*
 * Queries a paged list of cargo orders for the logged-in user and decodes the server's "result"
 * string into CargoOrder objects with a plain Gson. fillParams needs fifteen positional string
 * args, page and limit first and the filters after them. With fewer than fifteen it throws
 * ArrayIndexOutOfBoundsException.
 */
package app.entrust.request;

import app.cargo.order.CargoOrder;
import app.core.UserSession;
import app.net.api.ApiUrls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import app.api.base.BaseRequest;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CargoListRequest extends BaseRequest<String, List<CargoOrder>> {
    @Override
    public String getUrl() {
        return ApiUrls.getHpPalletMainInfoListCyrUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... args) {
        params.put("page", args[0]);
        params.put("limit", args[1]);
        // bjer is always the session user id, so a caller cannot ask for another user's list
        // through the args.
        params.put("bjer", UserSession.getUserId());
        params.put("state", args[2]);
        params.put("querycargo", args[3]);
        params.put("startcity", args[4]);
        params.put("endcity", args[5]);
        params.put("starttime", args[6]);
        params.put("endtime", args[7]);
        params.put("name_publisher", args[8]);

        params.put("pallettype", args[9]);
        params.put("jsflag", args[10]);
        params.put("cashpayment", args[11]);
        params.put("lightcargo", args[12]);
        params.put("ctn_corp", args[13]);
        params.put("cityport", args[14]);

        params.put("username", UserSession.getAccount());
    }

    @Override
    public List<CargoOrder> parseResponse(JSONObject jsonObject) throws Exception {
        String result = jsonObject.getString("result");
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the List element type at runtime, so Gson builds
        // CargoOrder items rather than generic maps.
        return gson.fromJson(result, new TypeToken<List<CargoOrder>>() {
        }.getType());
    }
}
