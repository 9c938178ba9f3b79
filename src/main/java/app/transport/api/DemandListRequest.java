/*
 * Fetches one page of carrier tasks with a GET request, filtered by wtno, isloaded, start and end
 * place codes and two add-time values, and decodes the result into CarrierTask objects. The
 * company code is taken from the session's user id, so the caller supplies only the eight filters.
 */
package app.transport.api;

import app.core.UserSession;
import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;
import app.net.api.ApiUrls;
import app.freight.task.CarrierTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class DemandListRequest extends BaseRequest<String, List<CarrierTask>> {

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.GET;
    }

    @Override
    public String getUrl() {
        return ApiUrls.selectCarrierTaskInfoListUrl;
    }

    @Override
    public void putParams(Map<String, String> map, String... objects) {
        // Eight positional arguments in this order; for example ("1", "20", ...) sends page=1 and
        // limit=20.
        map.put("page", objects[0]);
        map.put("limit", objects[1]);
        map.put("wtno", objects[2]);
        map.put("isloaded", objects[3]);
        map.put("startplacecode", objects[4]);
        map.put("endplacecode", objects[5]);
        map.put("addtimeA", objects[6]);
        map.put("addtimeB", objects[7]);
        // compcode never comes from the arguments, so a ninth argument would be ignored.
        map.put("compcode", UserSession.getUserId());
    }

    @Override
    public List<CarrierTask> parseResult(JSONObject json) throws Exception {
        String result = json.getString("result");
        return new Gson().fromJson(
                result,
                new TypeToken<List<CarrierTask>>() {
                }.getType()
        );
    }
}
