/*
 * Searches selectNhBoatDealListUrl with paging and eleven positional filters and decodes the
 * matches into BoatInfo objects. buildParams maps each argument slot to a fixed parameter name and
 * adds the AppName and username values. parseResponse parses the JSON text in result with
 * DateAdapter handling Date fields.
 */
package app.api.trade;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.core.FilterState;
import app.core.UserSession;
import app.net.api.ApiUrls;
import app.notify.DateAdapter;
import app.api.base.BaseRequest;
import cargo.model.BoatInfo;

public class SearchListRequest extends BaseRequest<String, List<BoatInfo>> {

    @Override
    public String getUrl() {
        return ApiUrls.selectNhBoatDealListUrl;
    }

    @Override
    public void buildParams(Map<String, String> params, String... args) {
        // Argument order is fixed: page, limit, type, comp_code, boattype, buildplace, boatage,
        // starttime, endtime, start_weight, end_weight. With eleven args, for example ("2", "10",
        // ...), page becomes "2" and limit "10". Fewer than eleven args throws
        // ArrayIndexOutOfBoundsException at the first missing index.
        params.put("page", args[0]);
        params.put("limit", args[1]);
        params.put("type", args[2]);
        params.put("comp_code", args[3]);
        params.put("boattype", args[4]);
        params.put("buildplace", args[5]);
        params.put("boatage", args[6]);
        params.put("starttime", args[7]);
        params.put("endtime", args[8]);
        params.put("start_weight", args[9]);
        params.put("end_weight", args[10]);
        params.put("AppName", FilterState.getKeyword());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public List<BoatInfo> parseResponse(JSONObject jb) throws Exception {
        String result = jb.getString("result");
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Date.class, new DateAdapter());
        Gson gson = builder.create();
        // The TypeToken keeps List<BoatInfo> past erasure, so each element is built as a BoatInfo.
        return gson.fromJson(result, new TypeToken<List<BoatInfo>>() {
        }.getType());
    }
}
