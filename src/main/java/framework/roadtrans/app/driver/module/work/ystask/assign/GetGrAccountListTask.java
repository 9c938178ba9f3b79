/*
 * POST request whose only parameter is the session account; any positional strings are ignored.
 * The result field is parsed into GrAccountInfo entries, the type the drawer's grList holds.
 */
package framework.roadtrans.app.driver.module.work.ystask.assign;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

import app.api.base.BaseRequest;
import app.core.UserSession;
import app.net.api.ApiUrls;
import app.res.network.builder.RequestMethod;
import framework.roadtrans.app.driver.module.model.worker.GrAccountInfo;

/**
 * 可指定的工人账号列表
 */
public class GetGrAccountListTask extends BaseRequest<String, List<GrAccountInfo>> {

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.getGrAccountListUrl;
    }

    @Override
    public void putParams(Map<String, String> params, String... strings) {
        params.put("username", UserSession.getAccount());
    }

    @Override
    public List<GrAccountInfo> parseResponse(JSONObject json) throws Exception {
        // A JSON null result becomes the text "null", and Gson returns null for it rather than an
        // empty list; a missing key throws.
        return new Gson().fromJson(json.getString("result"), new TypeToken<List<GrAccountInfo>>() {
        }.getType());
    }
}
