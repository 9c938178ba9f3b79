/*
 * POST request that changes one assignment. Status and mode are optional and are left out when
 * passed as null, while id and the session account are always sent.
 */
package framework.roadtrans.app.driver.module.work.ystask.assign;

import org.json.JSONObject;

import java.util.Map;

import app.api.base.BaseRequest;
import app.core.UserSession;
import app.net.api.ApiUrls;
import app.res.network.builder.RequestMethod;

/**
 * 修改委托指定的生效状态或确认类型；为null的字段不发送（保持不变）
 */
public class UpdateAssignTask extends BaseRequest<String, String> {

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.updateAssignUrl;
    }

    /**
     * 生效状态、确认类型、ID
     */
    @Override
    public void putParams(Map<String, String> params, String... strings) {
        // For example, {null, "1", "42"} sends only confirmMode=1, id=42 and username, so the
        // server's useStatus is left as it was.
        if (strings[0] != null) {
            params.put("useStatus", strings[0]);
        }
        if (strings[1] != null) {
            params.put("confirmMode", strings[1]);
        }
        // strings must still have three entries even when the first two are null.
        params.put("id", strings[2]);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public String parseResponse(JSONObject json) throws Exception {
        return json.optString("result");
    }
}
