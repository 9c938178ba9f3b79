/*
 * Fetches version details for the app: it sends the current filter keyword as appname, plus the
 * session account. Gson then maps the JSON string in the response's result field onto a
 * VersionInfo.
 */
package app.api.request2;

import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONObject;

import app.net.api.ApiUrls;
import app.api.model.item.VersionInfo;
import app.core.FilterState;
import app.core.UserSession;
import app.api.base.BaseRequest;

public class AppVersionRequest extends BaseRequest<String, VersionInfo>
{
    @Override
    public String getPath()
    {
        return ApiUrls.getVersionInfoUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... args)
    {
        // appname comes from FilterState's keyword, not from args, so any arguments passed in are
        // ignored.
        params.put("appname", FilterState.getKeyword());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public VersionInfo parseResponse(JSONObject jsonObject) throws Exception
    {
        // getString throws a JSONException when result is absent, so a response without it fails
        // here rather than yielding an empty VersionInfo.
        String result = jsonObject.getString("result");
        Gson gson = new Gson();
        return gson.fromJson(result,VersionInfo.class);
    }
}
