/*
 * Submits a feedback entry by POST: the FeedbackItem in os[0] is turned into JSON under
 * "fankuistr" along with the username, and the server's "result" text is returned.
 */
package feedback;

import com.google.gson.GsonBuilder;

import app.net.api.ApiUrls;
import app.api.model.common.FeedbackItem;
import app.core.UserInfo;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

import java.util.Map;

import org.json.JSONObject;

public class SubmitFeedbackRequest extends BaseRequest<Object, String> {
    @Override
    public void fillParams(Map<String, String> map, Object... os) {
        // os[0] must be a FeedbackItem, or the cast throws ClassCastException; any further
        // arguments are ignored.
        FeedbackItem item = (FeedbackItem) os[0];
        // only fields marked with @Expose are sent
        map.put("fankuistr", new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(item));
        map.put("username", UserInfo.getUsername());
    }

    @Override
    public RequestMethod getHttpMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.FEEDBACK_SUBMIT;
    }

    @Override
    public String parseResult(JSONObject object) throws Exception {
        return object.getString("result");
    }
}
