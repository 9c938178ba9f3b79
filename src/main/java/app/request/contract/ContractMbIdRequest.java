/*
 * Posts a delete for the entry whose mb_id is the first string argument, to an endpoint chosen by
 * FilterState's keyword, and returns the result field of the reply unchanged.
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
 * @comment 删除合同模板
 */

public class ContractMbIdRequest extends BaseRequest<String, String> {

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        if (FilterState.getKeyword().equals("DRIVER")) {
            return ApiUrls.deleteJyHetongMbUrl;
        } else {
            return ApiUrls.deleteCargoJyHetongMbUrl;
        }
    }

    @Override
    public void buildParams(Map<String, String> params, String... values) {
        // Only the first value is used; extra values are ignored and none at all throws
        // ArrayIndexOutOfBoundsException.
        params.put("mb_id", values[0]);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public String parseResponse(JSONObject object) throws Exception {
        String result = object.getString("result");
        return result;
    }

}
