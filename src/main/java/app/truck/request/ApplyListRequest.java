/*
 * Builds a two-parameter query from an apply id and a type, then turns the JSON text under the
 * response's result key into a list of PersonInfo with Gson.
 */
package app.truck.request;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.consign.ticket.PersonInfo;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;

public class ApplyListRequest extends BaseRequest<String, List<PersonInfo>> {
    @Override
    public String getApiPath() {
        return ApiUrls.selectShuangCaiDataByApplyIdAndTypeUrl;
    }

    /**
     * Values are read by position: the apply id must come first and the type second. Fewer than
     * two values throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public void buildParams(Map<String, String> params, String... values) {
        params.put("applyid", values[0]);
        params.put("type", values[1]);
    }

    @Override
    public List<PersonInfo> parseResponse(JSONObject response) throws Exception {
        String json = response.getString("result");
        Gson gson = new Gson();
        return gson.fromJson(json, new TypeToken<List<PersonInfo>>(){}.getType());
    }
}
