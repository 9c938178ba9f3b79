/*
 * Looks up one OneConfirmInfo object for a person, a truck and an apply record. Five positional
 * values become query parameters, and Gson decodes the result text into a single object.
 */
package app.truck.request;

import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONObject;

import app.consign.ticket.OneConfirmInfo;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;

public class DriverCheckRequest extends BaseRequest<String, OneConfirmInfo> {

    @Override
    public String getApiPath() {
        return ApiUrls.getGpsAndSkmAndHeSuanListDataUrl;
    }

    /**
     * The order is fixed as name, idnumber, truckno, applyid, type. Swapping two values sends each
     * one under the other's key.
     */
    @Override
    public void buildParams(Map<String, String> params, String... values) {
        params.put("name", values[0]);
        params.put("idnumber", values[1]);
        params.put("truckno", values[2]);
        params.put("applyid", values[3]);
        params.put("type", values[4]);
    }

    @Override
    public OneConfirmInfo parseResponse(JSONObject response) throws Exception {
        String json = response.getString("result");
        Gson gson = new Gson();
        return gson.fromJson(json, OneConfirmInfo.class);
    }
}
