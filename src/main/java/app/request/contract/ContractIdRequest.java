/*
 * Posts a deletion for the ht_id given as the first string argument, picking the endpoint by
 * whether FilterState's keyword is DRIVER, and returns the response's result field as a string.
 */
package app.request.contract;

import java.util.Map;

import org.json.JSONObject;

import app.core.FilterState;
import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

/**
 * @comment 删除合同
 */

public class ContractIdRequest extends BaseRequest<String, String> {

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        if (FilterState.getKeyword().equals("DRIVER")) {
            return ApiUrls.deleteJyHetongUrl;
        } else {
            return ApiUrls.deleteCargoJyHetongUrl;
        }
    }

    @Override
    public void buildParams(Map<String, String> params, String... values) {
        // The id is stored as given, without any check that it is non-empty or numeric.
        params.put("ht_id", values[0]);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public String parseResponse(JSONObject object) throws Exception {
        String result = object.getString("result");
        return result;
    }

}
