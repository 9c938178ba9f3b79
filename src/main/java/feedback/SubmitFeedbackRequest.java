package feedback;

import com.google.gson.GsonBuilder;

import app.net.api.ApiUrls;
import app.api.model.common.FeedbackItem;
import app.app.account.UserInfo;
import app.app.base.request.BaseRequest;
import app.app.net.http.HttpMethod;

import java.util.Map;

import org.json.JSONObject;

/**
 * Posts one feedback item. The first argument must be a FeedbackItem, or the cast throws
 * ClassCastException.
 */
public class SubmitFeedbackRequest extends BaseRequest<Object, String> {
    @Override
    public void fillParams(Map<String, String> map, Object... os) {
        FeedbackItem item = (FeedbackItem) os[0];
        // only fields marked with @Expose are sent
        map.put("fankuistr", new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(item));
        map.put("username", UserInfo.getUsername());
    }

    @Override
    public HttpMethod getHttpMethod() {
        return HttpMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.FEEDBACK_SUBMIT;
    }

    @Override
    public String parseResult(JSONObject object) throws Exception {
        // The "result" text is returned unparsed. getString throws if the key is absent.
        return object.getString("result");
    }
}
