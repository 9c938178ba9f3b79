/*
 * Fetches the deduction totals by POST, filtered by month, converted date and service type, and
 * returns the result field parsed as a JSONObject.
 */
package support.core.module.app.client.request.yck;

import org.json.JSONObject;

import java.util.Map;

import app.api.base.BaseRequest;
import app.net.api.ApiUrls;
import app.res.network.builder.RequestMethod;

/**
 * 预存款消费明细小计：结果含 allpay（消费合计）、receive（充值合计），单位为元
 */
public class SummaryRequest extends BaseRequest<String, JSONObject> {

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.yckDeductionSummaryUrl;
    }

    /**
     * 归属月份、由月份换算的日期、服务类型
     */
    @Override
    public void putParams(Map<String, String> params, String... strings) {
        // Values are read by position. They match the last three values of the list request, so
        // both requests filter alike when given the same month, date and type.
        params.put("monthowner", strings[0]);
        params.put("settleday", strings[1]);
        params.put("biztype", strings[2]);
    }

    @Override
    public JSONObject parseResponse(JSONObject json) throws Exception {
        // result holds JSON as a string and is parsed a second time; a result that is not an
        // object throws JSONException.
        return new JSONObject(json.getString("result"));
    }
}
