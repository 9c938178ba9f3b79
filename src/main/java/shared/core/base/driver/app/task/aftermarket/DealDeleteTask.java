/*
 * Posts the id of one deal record to void it and returns the server's result text unparsed.
 */
package shared.core.base.driver.app.task.aftermarket;

import java.util.Map;

import org.json.JSONObject;

import app.api.base.BaseRequest;
import app.net.api.ApiUrls;
import app.res.network.builder.RequestMethod;

/**
 * 作废一条优惠成交记录：记录 id
 */
public class DealDeleteTask extends BaseRequest<String, String> {

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getPath() {
        return ApiUrls.deleteTbPreferentialDealUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... values) {
        // Only the first value is read, and there must be at least one or the array access throws.
        params.put("id", values[0]);
    }

    @Override
    public String parseResult(JSONObject json) throws Exception {
        return json.getString("result");
    }
}
