/*
 * Request that cancels one truck's no-task confirm. The first value is sent as truckno and the
 * second as taskno, and the reply's result field is returned as text.
 */
package app.common.base.driver.main.request.fymanager;

import java.util.Map;

import org.json.JSONObject;

import app.api.base.BaseRequest;
import app.net.api.ApiUrls;

/**
 * Takes back the no-task confirm of one truck: truckno, taskno.
 */
public class CancelNoTaskRequest extends BaseRequest<String, String> {
    @Override
    public String getApiPath() {
        return ApiUrls.cancelGaoSuNoTaskConfirmUrl;
    }

    @Override
    public void buildParams(Map<String, String> params, String... values) {
        // Needs at least two values; fewer throws ArrayIndexOutOfBoundsException.
        params.put("truckno", values[0]);
        params.put("taskno", values[1]);
    }

    @Override
    public String parseResponse(JSONObject response) throws Exception {
        return response.optString("result");
    }
}
