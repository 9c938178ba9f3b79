/*
 * Fetches one page of transport tasks for the truck number in the global settings, filtered by
 * place, vessel, voyage, blno and task state, and decodes them into TransportTask objects.
 * VoyageTaskListRequest takes the same first seven arguments but sends its eighth as addtime and
 * also adds driverid.
 */
package app.transport.api;

import app.core.Global;
import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;
import app.net.api.ApiUrls;
import app.freight.task.TransportTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TaskStateListRequest extends BaseRequest<String, List<TransportTask>> {

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.GET;
    }

    @Override
    public String getUrl() {
        return ApiUrls.getDdTransportTaskByTrucknoUrl;
    }

    @Override
    public void putParams(Map<String, String> map, String... objects) {
        // Eight positional arguments; the eighth is sent as taskstate. For example ("1", "20",
        // ...) requests page 1 with 20 rows.
        map.put("page", objects[0]);
        map.put("limit", objects[1]);
        map.put("startplace", objects[2]);
        map.put("endplace", objects[3]);
        map.put("vessel", objects[4]);
        map.put("voyage", objects[5]);
        map.put("blno", objects[6]);
        map.put("taskstate", objects[7]);
        // The truck number is read on each call, so a changed setting applies to the next request.
        map.put("truckno", Global.getSettings().getTruckNo());
    }

    @Override
    public List<TransportTask> parseResult(JSONObject json) throws Exception {
        String result = json.getString("result");
        return new Gson().fromJson(
                result,
                new TypeToken<List<TransportTask>>() {
                }.getType()
        );
    }
}
