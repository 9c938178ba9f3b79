/*
 * Fetches one CargoInfo by wtno, e_ship_nam, voyage, bill_no and wtplace, and decodes the "result"
 * string with Gson. Like EntrustByTaskRequest, it builds its own HTTP request with a read timeout
 * of 0.
 */
package app.entrust.request;

import app.cargo.order.CargoInfo;
import app.core.UserSession;
import app.net.api.ApiUrls;
import com.google.gson.Gson;
import app.net.http.HttpRequest;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestBuilder;

import java.util.Map;

import org.json.JSONObject;

public class EntrustDetailRequest extends BaseRequest<String, CargoInfo> {
    @Override
    public HttpRequest createRequest() {
        // Only the method, the progress listener and the zero read timeout are set on this
        // builder. The URL and params are not applied here.
        RequestBuilder builder = new RequestBuilder(getMethod());
        builder.setProgressListener(getProgressListener());
        builder.setReadTimeout(0);
        return builder.build();
    }

    @Override
    public String getUrl() {
        return ApiUrls.getEntrustInfoByVoyageUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... args) {
        // fillParams needs five positional string args in this order. With fewer than five it
        // throws an index exception.
        params.put("wtno", args[0]);
        params.put("e_ship_nam", args[1]);
        params.put("voyage", args[2]);
        params.put("bill_no", args[3]);
        params.put("wtplace", args[4]);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public CargoInfo parseResponse(JSONObject jsonObject) throws Exception {
        String result = jsonObject.getString("result");
        Gson gson = new Gson();
        return gson.fromJson(result, CargoInfo.class);
    }
}
