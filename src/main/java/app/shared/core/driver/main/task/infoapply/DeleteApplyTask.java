/*
 * Asks the server by POST to delete one application by its id, sends the current sub-account
 * username with it, and returns the response's "result" text.
 */
package app.shared.core.driver.main.task.infoapply;

import org.json.JSONObject;

import java.util.Map;

import app.api.base.BaseRequest;
import app.core.SubAccountHelper;
import app.net.api.ApiUrls;
import app.res.network.builder.RequestMethod;

/**
 * 删除待审核的信息审核申请
 */
public class DeleteApplyTask extends BaseRequest<String, String> {

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.infoApplyDeleteUrl;
    }

    /**
     * 申请Id
     */
    @Override
    public void putParams(Map<String, String> params, String... strings) {
        // strings[0] must hold the id; calling with no arguments throws
        // ArrayIndexOutOfBoundsException.
        params.put("id", strings[0]);
        params.put("username", SubAccountHelper.getUsername());
    }

    @Override
    public String parseResponse(JSONObject json) throws Exception {
        // optString gives an empty string rather than throwing when "result" is absent.
        return json.optString("result");
    }
}
