package company;

import app.net.api.ApiUrls;
import app.app.account.UserInfo;
import app.app.base.request.BaseRequest;
import app.app.net.http.HttpMethod;

import java.util.Map;

import org.json.JSONObject;

/**
 * Posts a delete by numeric id. The first argument must be non-null, or toString throws
 * NullPointerException.
 */
public class DeleteInfoRequest extends BaseRequest<Integer, String> {
    @Override
    public HttpMethod getHttpMethod() {
        return HttpMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.INFO_DELETE;
    }

    @Override
    public void fillParams(Map<String, String> map, Integer... integers) {
        map.put("id", integers[0].toString());
        map.put("username", UserInfo.getUsername());
    }

    @Override
    public String parseResult(JSONObject object) throws Exception {
        return object.getString("result");
    }
}
