/*
 * Adds one transport entry by posting a TruckWaybill as JSON in the ysinfoStr field to
 * insertDemandYsInfoUrl, and returns the result field as text.
 */
package app.freight.request;

import app.core.UserSession;
import app.dispatch.deal.TruckWaybill;
import app.net.api.ApiUrls;
import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Map;

import org.json.JSONObject;

/**
 * 提交运输
 **/
public class SubmitYsInfoRequest extends BaseRequest<Object, String> {
    /**
     * @param objects 0:TruckWaybill
     */
    @Override
    public void fillParams(Map<String, String> params, Object... objects) {
        // The cast requires a TruckWaybill at index 0; any other type throws ClassCastException
        // before any field is put into the map.
        TruckWaybill ysinfoStr = (TruckWaybill) objects[0];
        Gson gson = new GsonBuilder().create();
        // Gson turns the whole waybill into one string, sent together with the session account.
        params.put("ysinfoStr", gson.toJson(ysinfoStr));
        params.put("username", UserSession.getAccount());
    }

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.insertDemandYsInfoUrl;
    }

    @Override
    public String parseResult(JSONObject jsonObject) throws Exception {
        return jsonObject.getString("result");
    }
}
