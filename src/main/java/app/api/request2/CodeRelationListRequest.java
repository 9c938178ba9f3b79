/*
 * Queries selectBaseCodeInfoUrl for code relations. The list is built from the result string in
 * one Gson call instead of walking a JSONArray by hand.
 */
package app.api.request2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.net.api.ApiUrls;
import fleet.model.CodeRelation;
import app.core.UserSession;
import app.api.base.BaseRequest;

/**
 * Sends the same parameters as CodeOptionListRequest, but Gson maps the result to CodeRelation
 * objects.
 */
public class CodeRelationListRequest extends BaseRequest<String,List<CodeRelation>>
{
    @Override
    public String getPath()
    {
        return ApiUrls.selectBaseCodeInfoUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... args)
    {
        // args needs at least two entries, or index 1 throws.
        params.put("code_belong", args[0]);
        params.put("code_other", args[1]);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public List<CodeRelation> parseResponse(JSONObject jsonObject) throws Exception
    {
        String result = jsonObject.getString("result");
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the List<CodeRelation> element type at runtime.
        // With a bare List.class, Gson would produce generic maps instead of CodeRelation objects.
        return gson.fromJson(result,new TypeToken<List<CodeRelation>>(){}.getType());
    }
}
