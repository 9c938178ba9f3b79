/*
 * Posts a list of answers as one JSON string together with the account, and returns the response's
 * result field.
 */
package approval;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SubmitAnswerTask extends BaseRequest<Object,String>{
    @Override
    public void putParams(Map<String, String> map, Object... v) {
        // v[0] must be a List, and any further arguments are ignored. The list is serialized
        // without a TypeToken, so Gson writes each element according to its runtime class.
        List answerList = (List) v[0];
        Gson gson = new GsonBuilder().create();
        String answerListStr = gson.toJson(answerList);
        map.put("answerListStr",answerListStr);

        map.put("username", UserSession.getAccount());

    }

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.insertNaireQuestionAnswerUrl;
    }

    @Override
    public String parseResult(JSONObject json) throws Exception {
        return json.getString("result");
    }
}
