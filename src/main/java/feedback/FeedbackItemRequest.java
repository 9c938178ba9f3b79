/*
 * Posts one feedback id, taken from integers[0], as "fan_id" along with the username, and returns
 * the server's "result" text unparsed.
 */
package feedback;

import app.net.api.ApiUrls;
import app.core.UserInfo;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

import java.util.Map;

import org.json.JSONObject;

public class FeedbackItemRequest extends BaseRequest<Integer, String> {
    @Override
    public RequestMethod getHttpMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.FEEDBACK_ITEM;
    }

    @Override
    public void fillParams(Map<String, String> map, Integer... integers) {
        // A missing or null first argument makes toString throw before the username is added; an
        // id of 42 is sent as "42".
        map.put("fan_id", integers[0].toString());
        map.put("username", UserInfo.getUsername());
    }

    @Override
    public String parseResult(JSONObject object) throws Exception {
        return object.getString("result");
    }
}
