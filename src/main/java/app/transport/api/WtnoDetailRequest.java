/*
 * Looks up the detail record for one wtno value with a GET request and decodes the "result" string
 * into a single DemandDetail.
 */
package app.transport.api;

import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;
import app.net.api.ApiUrls;
import f.n.a.b.a.o.dispatch.DemandDetail;

import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONObject;

public class WtnoDetailRequest extends BaseRequest<String, DemandDetail> {

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.GET;
    }

    @Override
    public String getUrl() {
        return ApiUrls.selectWtinfoByWtnoUrl;
    }

    @Override
    public void putParams(Map<String, String> map, String... objects) {
        // Only the first argument is sent, as wtno; extra arguments are ignored.
        map.put("wtno", objects[0]);
    }

    @Override
    public DemandDetail parseResult(JSONObject json) throws Exception {
        // A missing "result" key makes getString throw a JSONException before Gson runs.
        String result = json.getString("result");
        return new Gson().fromJson(result, DemandDetail.class);
    }
}
