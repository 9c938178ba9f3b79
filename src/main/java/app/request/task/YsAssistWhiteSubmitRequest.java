/*
 * Submits one ConsignAudit by serializing it to JSON and posting it as a single form field,
 * returning the result field as text.
 */
package app.request.task;

import com.google.gson.GsonBuilder;

import java.util.Map;

import org.json.JSONObject;

import app.net.api.ApiUrls;
import app.consign.order.ConsignAudit;
import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;

public class YsAssistWhiteSubmitRequest extends BaseRequest<Object,String> {


    @Override
    public void buildParams(Map<String, String> params, Object... objects) {
        // The first argument must be a ConsignAudit; another type throws ClassCastException and
        // calling with no arguments throws ArrayIndexOutOfBoundsException.
        ConsignAudit consignAudit = (ConsignAudit) objects[0];
        params.put("ystaskassistwhiteStr",new GsonBuilder().create().toJson(consignAudit));
    }

    @Override
    public RequestMethod method() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.insertAuxWhiteInfoUrl;
    }

    @Override
    public String parseResponse(JSONObject response) throws Exception {
        return response.getString("result");
    }

}
