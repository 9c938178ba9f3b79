/*
 * Creates a deal by posting a DealDetail, serialized by Gson, as the demandStr field to
 * insertDemandCarInfoUrl, and returns the response's result field as text.
 */
package app.freight.request;

import app.core.UserSession;
import app.dispatch.deal.DealDetail;
import app.net.api.ApiUrls;
import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Map;

import org.json.JSONObject;

/**
 * 提交订单
 **/
public class SubmitDemandRequest extends BaseRequest<Object, String> {
    /**
     * @param objects 0:DealDetail
     */
    @Override
    public void fillParams(Map<String, String> params, Object... objects) {
        // objects[0] must be an app.dispatch.deal.DealDetail, or the cast throws
        // ClassCastException. An empty array throws ArrayIndexOutOfBoundsException.
        DealDetail detail = (DealDetail) objects[0];
        Gson gson = new GsonBuilder().create();
        // The payload is the same as the edit request; only the endpoint URL tells a new deal
        // apart from an update.
        params.put("demandStr", gson.toJson(detail));
        params.put("username", UserSession.getAccount());
    }

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.insertDemandCarInfoUrl;
    }

    @Override
    public String parseResult(JSONObject jsonObject) throws Exception {
        return jsonObject.getString("result");
    }
}
