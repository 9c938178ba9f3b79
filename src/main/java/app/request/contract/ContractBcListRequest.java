/*
 * Loads a list of ContractApproval objects for one ht_id. The id is passed in as an Integer, the
 * endpoint depends on whether FilterState's keyword is DRIVER, and parseResponse hands the result
 * string to Gson.
 */
package app.request.contract;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.core.FilterState;
import app.core.UserSession;
import app.model.contract.ContractApproval;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;

/**
 * @comment 获取补充条款列表
 */

public class ContractBcListRequest extends BaseRequest<Integer, List<ContractApproval>> {

    @Override
    public String getUrl() {
        if (FilterState.getKeyword().equals("DRIVER")) {
            return ApiUrls.getJyHetongBcByHtIdUrl;
        } else {
            return ApiUrls.getCargoJyHetongBcByHtIdUrl;
        }
    }

    @Override
    public void buildParams(Map<String, String> params, Integer... values) {
        // The Integer is sent as its decimal text, e.g. 42 becomes "42"; a null first value throws
        // NullPointerException here.
        params.put("ht_id", values[0].toString());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public List<ContractApproval> parseResponse(JSONObject object) throws Exception {
        String result = object.getString("result");
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic List<ContractApproval> type, so Gson
        // builds ContractApproval elements rather than generic maps.
        Type type = new TypeToken<List<ContractApproval>>(){}.getType();
        List<ContractApproval> list = gson.fromJson(result, type);
        return list;
    }

}
