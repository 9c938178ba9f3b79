/*
 * Fetches one deal's detail by its integer id and maps the response onto a DealDetail, by
 * overriding BaseRequest's URL, parameter and parsing methods.
 */
package app.freight.request;

import app.core.UserSession;
import app.dispatch.deal.DealDetail;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;

import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONObject;

/**
 * 获取订单详情
 **/
public class FetchByIdRequest extends BaseRequest<Integer, DealDetail> {
    @Override
    public String getUrl() {
        return ApiUrls.getDemandCarInfoUrl;
    }

    /**
     * @param objects 0:Integer(订单Id)
     */
    @Override
    public void fillParams(Map<String, String> params, Integer... objects) {
        // objects[0] is required and must be non-null, because toString() is called on it; an
        // empty call throws ArrayIndexOutOfBoundsException.
        params.put("id", objects[0].toString());
        params.put("compcode", UserSession.getUserId());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public DealDetail parseResult(JSONObject jsonObject) throws Exception {
        // If the response has no result field, getString throws, and the exception propagates out
        // of parseResult.
        String result = jsonObject.getString("result");
        DealDetail info = new Gson().fromJson(result, DealDetail.class);
        return info;
    }
}
