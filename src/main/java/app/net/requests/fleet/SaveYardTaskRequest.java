/*
 * Submits a ConsignOrder by posting it to ApiUrls.insertSpecialApplyInfoUrl as one Gson-serialized
 * JSON string under "ystaskStr", then returns the server's raw "result" string.
 */
package app.net.requests.fleet;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Map;

import org.json.JSONObject;

import app.consign.order.ConsignOrder;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

public class SaveYardTaskRequest extends BaseRequest<Object, String> {

    @Override
    public void fillParams(Map<String, String> params, Object... objects) {
        // The first argument must be a ConsignOrder: anything else throws ClassCastException, and
        // a missing argument throws ArrayIndexOutOfBoundsException.
        ConsignOrder consignOrder = (ConsignOrder)objects[0];
        Gson gson = new GsonBuilder().create();
        // A default Gson leaves out null fields, so unset order fields are absent from the JSON
        // rather than sent as null.
        String json = gson.toJson(consignOrder);
        params.put("ystaskStr", json);
    }

    @Override
    public RequestMethod getHttpMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getPath() {
        return ApiUrls.insertSpecialApplyInfoUrl;
    }

    @Override
    public String parseResponse(JSONObject json) throws Exception {
        return json.getString("result");
    }

}
