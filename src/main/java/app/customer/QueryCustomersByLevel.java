/*
 * Follows the same flow as the company-name query but targets ApiUrls.selectUserRelListUrl and
 * adds a level filter. The caller's conditions and the session's company code and account become
 * params, and the result field is parsed by Gson into a ContactItem list.
 */
package app.customer;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import fleet.model.ContactItem;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class QueryCustomersByLevel extends
        BaseRequest<String,List<ContactItem>> {

    @Override
    public String getApiPath() {
        return ApiUrls.selectUserRelListUrl;
    }

    @Override
    public void fillParams(Map<String, String> params,
                           String... conditions) {
        // Order matters here: index 0 is sent as khlevel and index 1 as khcompname, so at least
        // two conditions are required or indexing throws.
        params.put("khlevel", conditions[0]);
        params.put("khcompname", conditions[1]);
        params.put("compcode",UserSession.getCompanyCode());
        params.put("username",UserSession.getAccount());
    }

    @Override
    public List<ContactItem> parseResult(JSONObject jsonObject)
            throws Exception {
        String resultStr = jsonObject.getString("result");
        return new Gson().fromJson(resultStr, new TypeToken<List<ContactItem>>() {
        }.getType());
    }
}
