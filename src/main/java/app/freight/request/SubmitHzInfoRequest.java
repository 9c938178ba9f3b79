/*
 * Saves a summary by posting a DealSummary as JSON in the hzinfoStr field to editDemandHzInfoUrl,
 * then returns the response's result field as unparsed text.
 */
package app.freight.request;

import app.core.UserSession;
import app.dispatch.deal.DealSummary;
import app.net.api.ApiUrls;
import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Map;

import org.json.JSONObject;

/**
 * 提交汇总
 **/
public class SubmitHzInfoRequest extends BaseRequest<Object, String> {
    /**
     * @param objects 0:DealSummary
     */
    @Override
    public void fillParams(Map<String, String> params, Object... objects) {
        // The cast requires a DealSummary at index 0 and throws ClassCastException otherwise. A
        // null element is serialized by Gson as the text null.
        DealSummary hz = (DealSummary) objects[0];
        Gson gson = new GsonBuilder().create();
        // Gson writes the summary's fields into one JSON string, so the endpoint receives a single
        // form value.
        params.put("hzinfoStr", gson.toJson(hz));
        params.put("username", UserSession.getAccount());
    }

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.editDemandHzInfoUrl;
    }

    @Override
    public String parseResult(JSONObject jsonObject) throws Exception {
        return jsonObject.getString("result");
    }
}
