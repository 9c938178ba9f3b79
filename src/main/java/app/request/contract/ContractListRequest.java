/*
 * Fetches one page of ContractDetail objects for the current session id. Both the endpoint and the
 * name of the id parameter depend on FilterState's keyword, and Gson parses the result string into
 * a list.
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
import app.model.contract.ContractDetail;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;

/**
 * @comment 获取合同列表
 */

public class ContractListRequest extends BaseRequest<String, List<ContractDetail>> {

    @Override
    public String getUrl() {
        // DRIVER and any keyword other than SHIPPER use the same list endpoint; only SHIPPER
        // selects the second one.
        if (FilterState.getKeyword().equals("DRIVER")) {
            return ApiUrls.getJyHetongListUrl;
        } else if (FilterState.getKeyword().equals("SHIPPER")) {
            return ApiUrls.getCargoJyHetongListUrl;
        } else {
            return ApiUrls.getJyHetongListUrl;
        }
    }

    @Override
    public void buildParams(Map<String, String> params, String... values) {
        // Callers pass the page number then the page size as strings, e.g. ("1", "20").
        params.put("page", values[0]);
        params.put("limit", values[1]);
        // A DRIVER keyword sends the session id as code_carrier; any other keyword sends it as
        // code_fyer.
        if (FilterState.getKeyword().equals("DRIVER")) {
            params.put("code_carrier", UserSession.getId());
        } else {
            params.put("code_fyer", UserSession.getId());
        }
        params.put("username", UserSession.getAccount());
    }

    @Override
    public List<ContractDetail> parseResponse(JSONObject object) throws Exception {
        String result = object.getString("result");
        Gson gson = new Gson();
        Type type = new TypeToken<List<ContractDetail>>(){}.getType();
        List<ContractDetail> list = gson.fromJson(result, type);
        return list;
    }

}
