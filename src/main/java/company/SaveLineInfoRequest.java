/*
 * Saves a CodeDetail line record with its phone list by POST. The record and the list are each
 * turned into JSON with Gson and sent next to the username, and the reply's "result" text is
 * returned.
 */
package company;

import com.google.gson.GsonBuilder;

import app.net.api.ApiUrls;
import fleet.model.info.CodeDetail;
import app.core.UserInfo;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SaveLineInfoRequest extends BaseRequest<Object, String> {
    @Override
    public void fillParams(Map<String, String> map, Object... os) {
        CodeDetail lineInfo = (CodeDetail) os[0];
        map.put("msHpInfoStr", new GsonBuilder().create().toJson(lineInfo));
        // os[1] must be a List, or the cast throws ClassCastException; os[0] must be a CodeDetail
        // for the same reason.
        List list = (List) os[1];
        map.put("phonelistStr", new GsonBuilder().create().toJson(list));
        map.put("username", UserInfo.getUsername());
    }

    @Override
    public RequestMethod getHttpMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.LINE_INFO_SAVE;
    }

    @Override
    public String parseResult(JSONObject object) throws Exception {
        return object.getString("result");
    }
}
