/*
 * Resolves driver details from an identity document number, sending it with the session account
 * and decoding "result" into one DriverInfo.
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
 * 身份证号关联司机信息
 */
public class IdentityDocumentRequest extends BaseRequest<String, DriverInfo> {
    @Override
    public String getUrl() {
        return ApiUrls.getDriverInfoByIdentityUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... strings) {
        // The identity number is the first argument and is passed through unchanged; no company
        // code is sent.
        params.put("identitydocumentnumber", strings[0]);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public DriverInfo parseResponse(JSONObject response) throws Exception {
        String result = response.getString("result");
        return new Gson().fromJson(result, DriverInfo.class);
    }

}
