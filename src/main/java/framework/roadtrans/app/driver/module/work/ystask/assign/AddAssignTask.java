/*
 * POST request that adds an assignment. putParams takes the four positional strings from
 * SubmitClickListener and adds the logged-in account, and the response's result field is returned
 * as it is.
 */
package framework.roadtrans.app.driver.module.work.ystask.assign;

import org.json.JSONObject;

import java.util.Map;

import app.api.base.BaseRequest;
import app.core.UserSession;
import app.net.api.ApiUrls;
import app.res.network.builder.RequestMethod;

/**
 * 新增委托指定：委托号、工人账号、生效状态、确认类型
 */
public class AddAssignTask extends BaseRequest<String, String> {

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.addAssignUrl;
    }

    @Override
    public void putParams(Map<String, String> params, String... strings) {
        params.put("wtNo", strings[0]);
        params.put("grAccount", strings[1]);
        params.put("useStatus", strings[2]);
        params.put("confirmMode", strings[3]);
        // username comes from the session, not from the caller.
        params.put("username", UserSession.getAccount());
    }

    @Override
    public String parseResponse(JSONObject json) throws Exception {
        // optString gives an empty string instead of throwing when result is missing.
        return json.optString("result");
    }
}
