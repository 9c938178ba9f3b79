/*
 * Fetches one CargoInfo by codedepartment, cargotype, taskno and seccode, and decodes the "result"
 * string with Gson. It overrides createRequest so that its HTTP request is built with a read
 * timeout of 0.
 */
package app.entrust.request;

import app.cargo.order.CargoInfo;
import app.core.UserSession;
import app.net.api.ApiUrls;
import com.google.gson.Gson;
import app.net.http.HttpRequest;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestBuilder;

import java.util.Map;

import org.json.JSONObject;

public class EntrustByTaskRequest extends BaseRequest<String, CargoInfo> {
    @Override
    public HttpRequest createRequest() {
        // The builder gets only the method, the progress listener and a read timeout of 0. The URL
        // and params are not set on it here.
        RequestBuilder builder = new RequestBuilder(getMethod());
        builder.setProgressListener(getProgressListener());
        builder.setReadTimeout(0);
        return builder.build();
    }

    @Override
    public String getUrl() {
        return ApiUrls.getEntrustInfoUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... args) {
        params.put("codedepartment", args[0]);
        params.put("cargotype", args[1]);
        // The four args are positional: department, cargo type, task number, then seccode. With
        // fewer than four it throws an index exception.
        params.put("taskno", args[2]);
        params.put("seccode", args[3]);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public CargoInfo parseResponse(JSONObject jsonObject) throws Exception {
        String result = jsonObject.getString("result");
        Gson gson = new Gson();
        return gson.fromJson(result, CargoInfo.class);
    }
}
