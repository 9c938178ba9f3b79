/*
 * Posts a new ContractApproval. The first argument is turned into JSON and sent as htBCStr with
 * the account name, to the add endpoint chosen by FilterState's keyword; the reply's result field
 * is returned as a string.
 */
package app.request.contract;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Map;

import org.json.JSONObject;

import app.core.FilterState;
import app.core.UserSession;
import app.model.contract.ContractApproval;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

/**
 * @comment 上传补充条款
 */

public class ContractBcSubmitRequest extends BaseRequest<Object, String> {

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        if (FilterState.getKeyword().equals("DRIVER")) {
            return ApiUrls.addJyHetongBcUrl;
        } else {
            return ApiUrls.addCargoJyHetongBcUrl;
        }
    }

    @Override
    public void buildParams(Map<String, String> params, Object... values) {
        // Only values[0] is read; a missing or non-ContractApproval first value throws before the
        // JSON is built.
        ContractApproval contractApproval = (ContractApproval) values[0];
        Gson gson = new GsonBuilder().create();
        String htBCStr = gson.toJson(contractApproval);
        params.put("htBCStr", htBCStr);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public String parseResponse(JSONObject object) throws Exception {
        String result = object.getString("result");
        return result;
    }

}
