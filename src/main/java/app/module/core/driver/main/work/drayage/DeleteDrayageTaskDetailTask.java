/*
 * Describes a POST request that deletes one drayage task record by the id given as the first
 * parameter, and returns the reply's "result" string.
 */
package app.module.core.driver.main.work.drayage;

import app.api.base.BaseRequest;
import app.net.api.ApiUrls;
import app.res.network.builder.RequestMethod;

import java.util.Map;

import org.json.JSONObject;

/**
 * 删除一条短倒任务记录（记录 id）
 */
public class DeleteDrayageTaskDetailTask extends BaseRequest<String, String> {

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.deleteDdTaskUrl;
    }

    @Override
    public void putParams(Map<String, String> map, String... objects) {
        // Only the first parameter is read; a call with none throws
        // ArrayIndexOutOfBoundsException.
        map.put("id", objects[0]);
    }

    @Override
    public String parseResult(JSONObject json) throws Exception {
        // getString throws when "result" is missing, so such a reply fails parsing.
        return json.getString("result");
    }
}
