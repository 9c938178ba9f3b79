/*
 * Asks for the container numbers linked to a truck at a gate yard, adding the session account, and
 * copies each element of the result array into a list of strings. The request method is inherited
 * from BaseRequest.
 */
package app.net.cargo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;

public class TruckGateQuery extends BaseRequest<String, List<String>> {
    @Override
    public String getUrl() {
        return ApiUrls.getGlyhCtnnosUrl;
    }

    @Override
    public void putParams(Map<String, String> params, String... strings) {
        params.put("truckno", strings[0]);
        params.put("gateyardid", strings[1]);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public List<String> parseResponse(JSONObject json) throws Exception {
        String result = json.getString("result");
        List<String> containers = new ArrayList<>();
        JSONArray cons = new JSONArray(result);
        for (int i = 0; i < cons.length(); i++){
            // toString turns non-string elements such as numbers into text, so the list holds only
            // strings; an empty array gives an empty list.
            containers.add(i,cons.get(i).toString());
        }

        return containers;
    }
}
