/*
 * Fetches TimedTitle entries keyed by truckno, xyttaskno and taskno, and decodes them from the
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
import cargo.model.TimedTitle;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TruckTaskRequest extends BaseRequest<String, List<TimedTitle>> {
    @Override
    public String getUrl() {
        return ApiUrls.getSzhzzDataUrl;
    }

    /**
     * Three arguments, in this order: truckno, xyttaskno, taskno. ContainerTaskRequest returns the
     * same TimedTitle type but sends ctnno and blno in place of the first two.
     */
    @Override
    public void fillParams(Map<String, String> params, String... args) {
        params.put("truckno", args[0]);
        params.put("xyttaskno", args[1]);
        params.put("taskno", args[2]);
        params.put("AppName", FilterState.getKeyword());
        params.put("username", UserSession.getAccount());
    }

    /**
     * The "result" text is decoded by a Gson instance built for this call, with DateAdapter
     * handling Date fields.
     */
    @Override
    public List<TimedTitle> parseResult(JSONObject result) throws Exception {
        String resultStr = result.getString("result");
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Date.class, new DateAdapter());
        return builder.create().fromJson(resultStr, new TypeToken<List<TimedTitle>>() {}.getType());
    }
}
