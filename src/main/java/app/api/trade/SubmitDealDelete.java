package app.api.trade;

import java.util.Map;

import org.json.JSONObject;

import app.core.FilterState;
import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

/**
 * Posts a new delstate for one deal, together with a reason and the acting company code.
 */
public class SubmitDealDelete extends BaseRequest<String, String> {

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.updateJyDelStateNhUrl;
    }

    /**
     * "dealid" -> 交易记录ID
     * "delstate" -> 删除状态
     * "delremark" -> 删除原因
     * "compcode" -> 操作企业编码
     */
    @Override
    public void buildParams(Map<String, String> model, String... query) {
        // Needs four values in the order dealid, delstate, delremark, compcode; positions are not
        // checked, so a swapped pair goes out under the wrong keys.
        model.put("dealid", query[0]);
        model.put("delstate", query[1]);
        model.put("delremark", query[2]);
        model.put("compcode", query[3]);
        model.put("AppName", FilterState.getKeyword());
        model.put("username", UserSession.getAccount());
    }

    @Override
    public String parseResult(JSONObject rs) throws Exception {
        return rs.getString("result");
    }
}
