/*
 * Requests one page of info review applications by POST and turns the response's "result" value
 * into InfoApplyItem objects with Gson.
 */
package app.shared.core.driver.main.task.infoapply;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

import app.api.base.BaseRequest;
import app.core.SubAccountHelper;
import app.net.api.ApiUrls;
import app.res.network.builder.RequestMethod;
import app.shared.core.driver.main.model.infoapply.InfoApplyItem;

/**
 * 信息审核申请列表（分页）
 */
public class ApplyItemsTask extends BaseRequest<String, List<InfoApplyItem>> {

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.infoApplyListUrl;
    }

    /**
     * 页码、页大小、申请类型、业务数据Id
     */
    @Override
    public void putParams(Map<String, String> params, String... strings) {
        // Callers must pass at least four strings in this order; fewer throws
        // ArrayIndexOutOfBoundsException. The current sub-account username is added on every
        // request.
        params.put("page", strings[0]);
        params.put("limit", strings[1]);
        params.put("applytype", strings[2]);
        params.put("ywid", strings[3]);
        params.put("username", SubAccountHelper.getUsername());
    }

    @Override
    public List<InfoApplyItem> parseResponse(JSONObject json) throws Exception {
        // getString throws JSONException when "result" is missing. The anonymous TypeToken
        // subclass keeps the generic List type, so Gson builds InfoApplyItem elements rather than
        // maps.
        return new Gson().fromJson(json.getString("result"), new TypeToken<List<InfoApplyItem>>() {
        }.getType());
    }
}
