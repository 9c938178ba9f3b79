/*
 * Looks up driver details from the session's truck and a WeChat id and decodes "result" into one
 * DriverInfo.
 */
package app.network.request;

import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONObject;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.transport.joborder.DriverInfo;
import app.api.base.BaseRequest;

/**
 * 车牌号关联微信id
 */
public class TruckWechatBindRequest extends BaseRequest<String, DriverInfo> {
    @Override
    public String getUrl() {
        return ApiUrls.getDriverInfoByTruckNoAndWeChatIdUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... strings) {
        // The session account is sent both as truckno and as username; the caller supplies only
        // the WeChat id, as the first argument.
        params.put("truckno", UserSession.getAccount());
        params.put("wechatid", strings[0]);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public DriverInfo parseResponse(JSONObject response) throws Exception {
        String result = response.getString("result");
        return new Gson().fromJson(result, DriverInfo.class);
    }

}
