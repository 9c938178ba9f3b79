/*
 * Looks up one BillInfo by two container numbers and a zyplace, adding the session account, and
 * decodes the result string with Gson; the request method is inherited from BaseRequest.
 */
package app.net.cargo;

import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONObject;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.truck.order.model.BillInfo;

/**
 * 账单信息查询
 */
public class ContainerInfoQuery extends BaseRequest<String, BillInfo> {

    @Override
    public String getUrl() {
        return ApiUrls.getCabinOrderInfoUrl;
    }

    @Override
    public void putParams(Map<String, String> params, String... strings) {
        params.put("ctnno1", strings[0]);
        params.put("ctnno2", strings[1]);
        params.put("zyplace", strings[2]);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public BillInfo parseResponse(JSONObject json) throws Exception {
        String result = json.getString("result");
        Gson gson = new Gson();
        // The result is a single object, so BillInfo.class is passed directly; no TypeToken is
        // needed because there is no generic type to keep.
        return gson.fromJson(result,BillInfo.class);
    }
}
