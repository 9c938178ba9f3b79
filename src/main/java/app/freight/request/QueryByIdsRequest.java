/*
 * Posts an ids string with the account to ApiUrls.deleteDemandYsInfoUrl and returns the response's
 * result field as raw text, without Gson mapping.
 */
package app.freight.request;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;

import java.util.Map;

import org.json.JSONObject;

public class QueryByIdsRequest extends BaseRequest<String, String> {
    @Override
    public RequestMethod getRequestMethod() {
        // Overriding getRequestMethod makes this request go out as POST.
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.deleteDemandYsInfoUrl;
    }

    /**
     * @param strings 0:ids
     */
    @Override
    public void fillParams(Map<String, String> params, String... strings) {
        String ids = strings[0];
        // strings[0] is sent unchanged, so the code does not split, trim or check the ids format.
        params.put("ids", strings[0]);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public String parseResult(JSONObject jsonObject) throws Exception {
        return jsonObject.getString("result");
    }
}
