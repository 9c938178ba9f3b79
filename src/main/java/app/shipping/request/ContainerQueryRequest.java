/*
 * Queries ContainerRecord rows by area, blno, ctnno, dytime, vessel_sh and voyage, and decodes the
 * list from the reply.
 */
package app.shipping.request;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import app.api.base.BaseRequest;
import app.core.FilterState;
import app.core.UserSession;
import app.net.api.ApiUrls;
import app.notify.DateAdapter;
import cargo.model.ContainerRecord;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ContainerQueryRequest extends BaseRequest<String, List<ContainerRecord>> {
    @Override
    public String getUrl() {
        return ApiUrls.getVCogateCoarriInfoUrl;
    }

    /**
     * Six positional arguments are required, in the order shown. Passing only five throws
     * ArrayIndexOutOfBoundsException when args[5] is read, and AppName and username are never
     * added in that case.
     */
    @Override
    public void fillParams(Map<String, String> params, String... args) {
        params.put("area", args[0]);
        params.put("blno", args[1]);
        params.put("ctnno", args[2]);
        params.put("dytime", args[3]);
        params.put("vessel_sh", args[4]);
        params.put("voyage", args[5]);
        params.put("AppName", FilterState.getKeyword());
        params.put("username", UserSession.getAccount());
    }

    /**
     * Gson decodes the "result" text as a list of ContainerRecord, with DateAdapter registered so
     * date fields become Date values.
     */
    @Override
    public List<ContainerRecord> parseResult(JSONObject result) throws Exception {
        String resultStr = result.getString("result");
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Date.class, new DateAdapter());
        return builder.create().fromJson(resultStr, new TypeToken<List<ContainerRecord>>() {}.getType());
    }
}
