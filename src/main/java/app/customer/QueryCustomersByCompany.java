/*
 * Builds a query for ContactItem records filtered by one name condition. The query is scoped to
 * the signed-in session's company code and account. The reply's result text is turned into a list
 * of ContactItem by Gson.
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

public class QueryCustomersByCompany extends
        BaseRequest<String,List<ContactItem>> {

    @Override
    public String getApiPath() {
        return ApiUrls.selectNoUserRelListUrl;
    }

    @Override
    public void fillParams(Map<String, String> params,
                           String... conditions) {
        // Callers must pass at least one condition: an empty array throws
        // ArrayIndexOutOfBoundsException, and anything past index 0 is ignored.
        params.put("khcompname", conditions[0]);
        params.put("compcode",UserSession.getCompanyCode());
        params.put("username",UserSession.getAccount());
    }

    @Override
    public List<ContactItem> parseResult(JSONObject jsonObject)
            throws Exception {
        String resultStr = jsonObject.getString("result");
        // The anonymous TypeToken subclass keeps the List<ContactItem> element type at runtime, so
        // Gson builds ContactItem objects rather than generic maps.
        return new Gson().fromJson(resultStr, new TypeToken<List<ContactItem>>() {
        }.getType());
    }
}
