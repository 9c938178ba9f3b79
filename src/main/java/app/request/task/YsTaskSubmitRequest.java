/*
 * Submits one ConsignOrder as a JSON string in the ystaskStr form field via POST and returns the
 * result field as text.
 */
package app.request.task;

import com.google.gson.GsonBuilder;

import java.util.Map;

import org.json.JSONObject;

import app.net.api.ApiUrls;
import app.consign.order.ConsignOrder;
import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;

/**
 * 代办申请提交方法
 */
public class YsTaskSubmitRequest extends BaseRequest<Object, String> {

    @Override
    public void buildParams(Map<String, String> params, Object... objects) {
        // The first argument must be a ConsignOrder; another type throws ClassCastException, and
        // calling with no arguments throws ArrayIndexOutOfBoundsException.
        ConsignOrder order = (ConsignOrder) objects[0];
        params.put("ystaskStr",new GsonBuilder().create().toJson(order));
    }

    @Override
    public RequestMethod method() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.insertAuxApplyInfoUrl;
    }

    @Override
    public String parseResponse(JSONObject response) throws Exception {
        return response.getString("result");
    }

}
