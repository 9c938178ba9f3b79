/*
 * Fetches CompanyItem entries for a company code from the selectNoUserRelListNhUrl endpoint, also
 * sending the app keyword and session account. The "result" string is parsed by a Gson that uses
 * DateAdapter for Date fields.
 */
package app.forum.request;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import app.notify.DateAdapter;
import app.api.base.BaseRequest;
import app.core.FilterState;
import app.core.UserSession;
import app.net.api.ApiUrls;
import cargo.model.CompanyItem;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CompanyListRequest extends BaseRequest<String, List<CompanyItem>> {


    @Override
    public String url() {
        return ApiUrls.selectNoUserRelListNhUrl;
    }

    @Override
    public void addParams(Map<String, String> map, String... params) {
        // toString() on a String returns the string itself, so this line fails only on a null or
        // missing code.
        map.put("compcode", params[0].toString());
        map.put("AppName", FilterState.getKeyword());
        map.put("username", UserSession.getAccount());

    }

    @Override
    public List<CompanyItem> parseResult(JSONObject json) throws Exception {
        // getString throws if "result" is absent.
        String data = json.getString("result");
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Date.class, new DateAdapter());
        Gson gson = gsonBuilder.create();
        List<CompanyItem> viewItemList =gson.fromJson(data, new TypeToken<List<CompanyItem>>() {}.getType());
        return  viewItemList;
    }
}
