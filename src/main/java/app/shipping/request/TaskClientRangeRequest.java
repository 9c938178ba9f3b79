/*
 * Requests LoadingShip rows by date range, task number and client code, and decodes them from the
 * reply.
 */
package app.shipping.request;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import app.api.base.BaseRequest;
import app.core.FilterState;
import app.core.UserSession;
import app.net.api.ApiUrls;
import app.notify.DateAdapter;
import cargo.model.LoadingShip;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TaskClientRangeRequest extends BaseRequest<String, List<LoadingShip>> {
    @Override
    public String getUrl() {
        return ApiUrls.harborTallyShipUrl;
    }

    /**
     * Four arguments, in this order: startdate, enddate, taskno, codeclient. Note that the task
     * number comes before the client code here, unlike GbnoDateRangeRequest, where codeclient is
     * the third argument.
     */
    @Override
    public void fillParams(Map<String, String> params, String... args) {
        params.put("startdate", args[0]);
        params.put("enddate", args[1]);
        params.put("taskno", args[2]);
        params.put("codeclient", args[3]);
        params.put("AppName", FilterState.getKeyword());
        params.put("username", UserSession.getAccount());
    }

    /**
     * Gson decodes the "result" text into LoadingShip objects, with DateAdapter registered for
     * Date fields.
     */
    @Override
    public List<LoadingShip> parseResult(JSONObject result) throws Exception {
        String resultStr = result.getString("result");
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Date.class, new DateAdapter());
        return builder.create().fromJson(resultStr, new TypeToken<List<LoadingShip>>() {}.getType());
    }
}
