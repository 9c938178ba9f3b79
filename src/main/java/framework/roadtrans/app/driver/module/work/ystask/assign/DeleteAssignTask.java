/*
 * POST request that removes one assignment by id. strings[0] is the id, the session account is
 * added as username, and the result field is returned.
 */
package framework.roadtrans.app.driver.module.work.ystask.assign;

import org.json.JSONObject;

import java.util.Map;

import app.api.base.BaseRequest;
import app.core.UserSession;
import app.net.api.ApiUrls;
import app.res.network.builder.RequestMethod;

/**
 * 删除委托指定记录
 */
public class DeleteAssignTask extends BaseRequest<String, String> {

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.deleteAssignUrl;
    }

    @Override
    public void putParams(Map<String, String> params, String... strings) {
        params.put("id", strings[0]);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public String parseResponse(JSONObject json) throws Exception {
        // optString returns an empty string rather than throwing when result is absent.
        return json.optString("result");
    }
}
