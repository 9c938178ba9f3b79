/*
 * Posts a RemarkRecord to the phone-add endpoint. The record goes out as Gson JSON under
 * "phoneStr", the second argument goes out as "vercode", and the username is added; the server's
 * "result" text is returned as is.
 */
package company;

import com.google.gson.GsonBuilder;

import app.net.api.ApiUrls;
import fleet.model.info.RemarkRecord;
import app.core.UserInfo;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

import java.util.Map;

import org.json.JSONObject;

public class AddPhoneRequest extends BaseRequest<Object, String> {
    @Override
    public void fillParams(Map<String, String> map, Object... os) {
        // At least two arguments are needed: os[0] must be a RemarkRecord, or the cast throws
        // ClassCastException, and os[1] must be non-null because toString is called on it.
        RemarkRecord phoneInfo = (RemarkRecord) os[0];
        map.put("phoneStr", new GsonBuilder().create().toJson(phoneInfo));
        map.put("vercode", os[1].toString());
        map.put("username", UserInfo.getUsername());
    }

    @Override
    public RequestMethod getHttpMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.PHONE_ADD;
    }

    @Override
    public String parseResult(JSONObject object) throws Exception {
        return object.getString("result");
    }
}
