/*
 * Fetches a list of Theme objects from ApiUrls.getNoAnswerNaireListUrl, sending a fixed isuse flag
 * plus values read from UserSession. It parses the result field with Gson.
 */
package approval;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.core.UserSession;
import app.model.quiz.Theme;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ApprovalListTask extends BaseRequest<String,List<Theme>> {

    @Override
    public String getUrl() {
        return ApiUrls.getNoAnswerNaireListUrl;
    }

    @Override
    public void putParams(Map<String, String> map, String... string) {
        // The varargs are ignored. isuse is always "0", user_role comes from
        // UserSession.getCity(), and code_cityport comes from UserSession.getProvince().
        map.put("isuse","0");
        map.put("user_role", UserSession.getCity());
        map.put("code_cityport", UserSession.getProvince());
        map.put("username", UserSession.getAccount());
    }

    @Override
    public List<Theme> parseResult(JSONObject json) throws Exception {
        String result = json.getString("result");
        Gson gson = new Gson();
        // The anonymous TypeToken keeps the List<Theme> element type, so Gson builds Theme objects
        // instead of generic maps.
        List<Theme> themeList = gson.fromJson(
                result, new TypeToken<List<Theme>>() {
                }.getType());
        return themeList;
    }
}
