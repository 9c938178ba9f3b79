/*
 * Fetches a plain list of strings from its endpoint without parameters and parses the result field
 * into a List of String.
 */
package app.request.task;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.net.api.ApiUrls;
import app.api.base.BaseRequest;

public class StringListRequest extends BaseRequest<String,List<String>> {
    @Override
    public String getUrl() {
        return ApiUrls.selectYsAuxVehicleUrl;
    }

    /**
     * Sends no parameters, so any arguments passed in are ignored.
     */
    @Override
    public void buildParams(Map<String, String> params, String... strings) {

    }

    @Override
    public List<String> parseResponse(JSONObject response) throws Exception {
        String result=response.getString("result");
        return new Gson().fromJson(result,new TypeToken<List<String>>(){}.getType());
    }

}
