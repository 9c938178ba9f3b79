/*
 * Fetches TaskListRecord rows for one task number and decodes the list from the reply.
 */
package app.shipping.request;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import app.api.base.BaseRequest;
import app.core.FilterState;
import app.core.UserSession;
import app.net.api.ApiUrls;
import app.notify.DateAdapter;
import cargo.model.TaskListRecord;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TaskRequest extends BaseRequest<String, List<TaskListRecord>> {
    @Override
    public String getUrl() {
        return ApiUrls.nharborBalanceUrl;
    }

    /**
     * Reads only args[0] as taskno. An empty argument array throws ArrayIndexOutOfBoundsException
     * before the keyword and account are added.
     */
    @Override
    public void fillParams(Map<String, String> params, String... args) {
        params.put("taskno", args[0]);
        params.put("AppName", FilterState.getKeyword());
        params.put("username", UserSession.getAccount());
    }

    /**
     * Gson maps the JSON text under "result" to TaskListRecord objects. DateAdapter is registered
     * so Date fields parse.
     */
    @Override
    public List<TaskListRecord> parseResult(JSONObject result) throws Exception {
        String resultStr = result.getString("result");
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Date.class, new DateAdapter());
        return builder.create().fromJson(resultStr, new TypeToken<List<TaskListRecord>>() {}.getType());
    }
}
