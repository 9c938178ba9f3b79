/*
 * Sends a POST to ApiUrls.insertYqOperateLogUrl with seven string fields taken by position from
 * the caller's values. It returns the response's result field as a raw string.
 */
package confirm;

import java.util.Map;

import org.json.JSONObject;

import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

public class ApplySubmitTask extends BaseRequest<String, String> {

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getPath() {
        return ApiUrls.insertYqOperateLogUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... values) {
        // Callers must pass at least seven values in exactly this order. Fewer values throw
        // ArrayIndexOutOfBoundsException, and any extra values are ignored.
        params.put("applyid",values[0]);
        params.put("truckno",values[1]);
        params.put("zyplace",values[2]);
        params.put("type",values[3]);
        params.put("nucleictime",values[4]);
        params.put("ishaslocation",values[5]);
        params.put("confirmstar",values[6]);
    }

    @Override
    public String parseResult(JSONObject json) throws Exception {
        return json.getString("result");
    }

}
