package app.kit.base.driver.core.request.message;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

import app.api.base.BaseRequest;
import app.core.UserSession;
import app.net.api.ApiUrls;
import fleet.model.CodeRelation;

/**
 * Latest notices: the base code entries of one code type (code_belong) and group (code_other),
 * each a text and a value.
 */
public class QueryComLatestNews extends BaseRequest<String, List<CodeRelation>> {
    @Override
    public String getPath() {
        return ApiUrls.selectBaseCodeInfoUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... args) {
        params.put("code_belong", args[0]);
        params.put("code_other", args[1]);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public List<CodeRelation> parseResponse(JSONObject jsonObject) throws Exception {
        return new Gson().fromJson(jsonObject.getString("result"), new TypeToken<List<CodeRelation>>() {
        }.getType());
    }
}
