/*
 * Posts an edited ContractApproval: buildParams serialises the first argument to JSON under
 * htBCStr together with the account name, and parseResponse returns the server's result string
 * unchanged.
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
 * @comment 更新补充条款
 */

public class ContractBcSaveRequest extends BaseRequest<Object, String> {

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        if (FilterState.getKeyword().equals("DRIVER")) {
            return ApiUrls.updateJyHetongBcUrl;
        } else {
            return ApiUrls.updateCargoJyHetongBcUrl;
        }
    }

    @Override
    public void buildParams(Map<String, String> params, Object... values) {
        // The parameter type is Object, so a first value that is not a ContractApproval compiles
        // but fails here with ClassCastException, and no values at all throws
        // ArrayIndexOutOfBoundsException.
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
