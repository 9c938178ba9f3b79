package feedback;

import app.net.api.ApiUrls;
import app.app.account.UserInfo;
import app.app.base.request.BaseRequest;
import app.app.net.http.HttpMethod;

import java.util.Map;

import org.json.JSONObject;

/**
 * Posts a feedback id as "fan_id". The response's "result" text is returned as is.
 */
public class FeedbackItemRequest extends BaseRequest<Integer, String> {
    @Override
    public HttpMethod getHttpMethod() {
        return HttpMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.FEEDBACK_ITEM;
    }

    @Override
    public void fillParams(Map<String, String> map, Integer... integers) {
        // A null first argument throws NullPointerException here.
        map.put("fan_id", integers[0].toString());
        map.put("username", UserInfo.getUsername());
    }

    @Override
    public String parseResult(JSONObject object) throws Exception {
        return object.getString("result");
    }
}
