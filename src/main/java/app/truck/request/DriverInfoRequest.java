/*
 * Requests a GaosuCheckInfo object for a name and id number pair, and decodes the response's
 * result text as one JSON object with Gson.
 */
package app.truck.request;

import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONObject;

import app.consign.ticket.GaosuCheckInfo;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;

public class DriverInfoRequest extends BaseRequest<String, GaosuCheckInfo> {
    @Override
    public String getApiPath() {
        return ApiUrls.getSkmAndHeSuanDataUrl;
    }

    @Override
    public void buildParams(Map<String, String> params, String... values) {
        params.put("name", values[0]);
        params.put("idnumber", values[1]);
    }

    /**
     * If the result text is empty, Gson returns null instead of throwing, so callers may receive
     * null.
     */
    @Override
    public GaosuCheckInfo parseResponse(JSONObject response) throws Exception {
        String json = response.getString("result");
        Gson gson = new Gson();
        return gson.fromJson(json, GaosuCheckInfo.class);
    }
}
