/*
 * Posts a task id and an action type to ApiUrls.completeOrBackBulkTransportTaskByIdUrl and returns
 * the raw "result" string; no session values are added.
 */
package app.net.requests.shipment;

import java.util.Map;

import org.json.JSONObject;

import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

public class ShipmentActionRequest extends BaseRequest<String,String> {
    @Override
    public RequestMethod getHttpMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getPath() {
        return ApiUrls.completeOrBackBulkTransportTaskByIdUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... strings) {
        // Both positional arguments are required: strings[0] is the id and strings[1] is the type.
        params.put("id", strings[0]);
        params.put("type", strings[1]);
    }

    @Override
    public String parseResponse(JSONObject json) throws Exception {
        return json.getString("result");
    }
}
