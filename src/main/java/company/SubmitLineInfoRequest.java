/*
 * Submits one CodeDetail line record by POST. Unlike SaveLineInfoRequest it sends no phone list,
 * only the record as Gson JSON under "msHpInfoStr" and the username, and it returns the reply's
 * "result" text.
 */
package company;

import com.google.gson.GsonBuilder;

import app.net.api.ApiUrls;
import fleet.model.info.CodeDetail;
import app.core.UserInfo;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

import java.util.Map;

import org.json.JSONObject;

public class SubmitLineInfoRequest extends BaseRequest<Object, String> {
    @Override
    public void fillParams(Map<String, String> map, Object... os) {
        // Only os[0] is read, and it must be a CodeDetail or the cast throws ClassCastException.
        CodeDetail lineInfo = (CodeDetail) os[0];
        map.put("msHpInfoStr", new GsonBuilder().create().toJson(lineInfo));
        map.put("username", UserInfo.getUsername());
    }

    @Override
    public RequestMethod getHttpMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.LINE_INFO_SUBMIT;
    }

    @Override
    public String parseResult(JSONObject object) throws Exception {
        return object.getString("result");
    }
}
