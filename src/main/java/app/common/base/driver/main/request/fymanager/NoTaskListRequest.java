/*
 * Fetches one page of no-task confirms. Five positional values become the page, limit, truckno,
 * starttime and endtime parameters. Gson then parses the reply's result string into a list of
 * NoTaskItem.
 */
package app.common.base.driver.main.request.fymanager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.api.base.BaseRequest;
import app.common.base.driver.main.model.fymanager.NoTaskItem;
import app.net.api.ApiUrls;

/**
 * One page of the no-task confirms: page, limit, truckno, starttime, endtime.
 */
public class NoTaskListRequest extends BaseRequest<String, List<NoTaskItem>> {
    @Override
    public String getApiPath() {
        return ApiUrls.getGaoSuNoTaskConfirmListUrl;
    }

    @Override
    public void buildParams(Map<String, String> params, String... values) {
        // All five values must be given in this order; fewer throws
        // ArrayIndexOutOfBoundsException.
        params.put("page", values[0]);
        params.put("limit", values[1]);
        params.put("truckno", values[2]);
        params.put("starttime", values[3]);
        params.put("endtime", values[4]);
    }

    @Override
    public List<NoTaskItem> parseResponse(JSONObject response) throws Exception {
        // getString throws when the reply has no result field, so the request fails rather than
        // returning an empty list.
        return new Gson().fromJson(response.getString("result"), new TypeToken<List<NoTaskItem>>(){}.getType());
    }
}
