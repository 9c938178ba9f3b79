/*
 * Fetches DealDetail rows for one Integer id from ApiUrls.getYsClassignByZdIdUrl, adding the
 * session account. It decodes the result field into a typed list.
 */
package task;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.transport.deal.DealDetail;

public class ZdRecordsTask extends BaseRequest<Integer, List<DealDetail>> {
    @Override
    public String getPath() {
        return ApiUrls.getYsClassignByZdIdUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, Integer... values) {
        // A null values[0] throws NullPointerException on toString(). The id is sent as decimal
        // text, so 7 becomes "7".
        params.put("zdid", values[0].toString());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public List<DealDetail> parseResult(JSONObject json) throws Exception {
        String result = json.getString("result");
        Type type = new TypeToken<List<DealDetail>>() {
        }.getType();
        return new Gson().fromJson(result, type);
    }
}
