/*
 * Deletes one record by numeric id: the id and the current username are posted to the delete
 * endpoint, and the server's "result" text is handed back unparsed.
 */
package company;

import app.net.api.ApiUrls;
import app.core.UserInfo;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

import java.util.Map;

import org.json.JSONObject;

public class DeleteInfoRequest extends BaseRequest<Integer, String> {
    @Override
    public RequestMethod getHttpMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.INFO_DELETE;
    }

    @Override
    public void fillParams(Map<String, String> map, Integer... integers) {
        // integers[0] must be present and non-null, else toString throws; an id of 15 is sent as
        // "15".
        map.put("id", integers[0].toString());
        map.put("username", UserInfo.getUsername());
    }

    @Override
    public String parseResult(JSONObject object) throws Exception {
        return object.getString("result");
    }
}
