/*
 * Fetches one page of deduction history by POST and turns the response's result field, which is
 * JSON array text, into DeductionHistoryItem objects with Gson.
 */
package support.core.module.app.client.request.yck;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

import app.api.base.BaseRequest;
import app.net.api.ApiUrls;
import app.res.network.builder.RequestMethod;
import platform.shared.core.biz.data.model.deduction.DeductionHistoryItem;

/**
 * 预存款消费明细列表（分页）
 */
public class DeductionListRequest extends BaseRequest<String, List<DeductionHistoryItem>> {

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.yckDeductionListUrl;
    }

    /**
     * 页号、每页条数、归属月份、由月份换算的日期、服务类型
     */
    @Override
    public void putParams(Map<String, String> params, String... strings) {
        // Values are read by position, so callers must pass five strings in exactly this order;
        // passing fewer throws ArrayIndexOutOfBoundsException.
        params.put("page", strings[0]);
        params.put("limit", strings[1]);
        params.put("monthowner", strings[2]);
        params.put("settleday", strings[3]);
        params.put("biztype", strings[4]);
    }

    @Override
    public List<DeductionHistoryItem> parseResponse(JSONObject json) throws Exception {
        // The anonymous TypeToken subclass keeps the generic list type at runtime, which Gson
        // needs to build DeductionHistoryItem elements. A JSON null result reads as the text
        // "null" and parses to null, which the list callback treats as the last page.
        return new Gson().fromJson(json.getString("result"), new TypeToken<List<DeductionHistoryItem>>() {
        }.getType());
    }
}
