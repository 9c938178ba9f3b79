/*
 * Builds a POST request that sends a single alias to ApiUrls.deleteAliasUrl. It hands back the
 * response's result field as a plain string.
 */
package alias;

import app.net.api.ApiUrls;
import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;

import java.util.Map;

import org.json.JSONObject;

public class AliasQueryTask extends BaseRequest<String,String>{
    @Override
    public String parseResult(JSONObject object) throws Exception {
      return   object.getString("result");

    }

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.deleteAliasUrl;
    }

    @Override
    public void putParams(Map<String, String> params, String... strings) {

        // Only the first argument is read. Calling with no arguments throws
        // ArrayIndexOutOfBoundsException.
        params.put("alias",strings[0]);

    }
}
