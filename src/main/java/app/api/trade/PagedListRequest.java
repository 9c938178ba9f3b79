/*
 * Requests one page of records from selectNhCodeBaseListUrl, filtered by code_belong, and decodes
 * the reply into a list of CompanyRecord. Callers pass page, limit and code_belong positionally,
 * and the AppName and username values are added. The list arrives as JSON text inside the result
 * field and is parsed with DateAdapter handling Date fields.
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
import cargo.model.CompanyRecord;

public class PagedListRequest extends BaseRequest<String, List<CompanyRecord>> {

    @Override
    public String getUrl() {
        return ApiUrls.selectNhCodeBaseListUrl;
    }

    @Override
    public void buildParams(Map<String, String> params, String... args) {
        // The three values come from args[0] to args[2] in that order, for example ("1", "20",
        // code) for the first page of twenty; fewer than three args throws
        // ArrayIndexOutOfBoundsException.
        params.put("page", args[0]);
        params.put("limit", args[1]);
        params.put("code_belong", args[2]);
        params.put("AppName", FilterState.getKeyword());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public List<CompanyRecord> parseResponse(JSONObject jb) throws Exception {
        String result = jb.getString("result");
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Date.class, new DateAdapter());
        Gson gson = builder.create();
        // The anonymous TypeToken subclass keeps the List element type past erasure; with a bare
        // List.class, Gson would fill the list with generic maps instead of CompanyRecord objects.
        return gson.fromJson(result, new TypeToken<List<CompanyRecord>>() {
        }.getType());
    }
}
