/*
 * Posts a new ContractDetail to the add endpoint picked by FilterState's keyword, sending it as
 * Gson JSON under htStr alongside the account name, and returns the result field of the reply. Its
 * parameters match ContractSaveRequest; only the endpoints differ.
 */
package app.request.contract;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Map;

import org.json.JSONObject;

import app.core.FilterState;
import app.core.UserSession;
import app.model.contract.ContractDetail;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

/**
 * @comment 提交合同
 */

public class ContractSubmitRequest extends BaseRequest<Object, String> {

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        if (FilterState.getKeyword().equals("DRIVER")) {
            return ApiUrls.addJyHetongUrl;
        } else {
            return ApiUrls.addCargoJyHetongUrl;
        }
    }

    @Override
    public void buildParams(Map<String, String> params, Object... values) {
        // Only the first value is read and it must be a ContractDetail, otherwise the cast throws.
        ContractDetail contractDetail = (ContractDetail) values[0];
        Gson gson = new GsonBuilder().create();
        String htStr = gson.toJson(contractDetail);
        params.put("htStr", htStr);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public String parseResponse(JSONObject object) throws Exception {
        String result = object.getString("result");
        return result;
    }

}
