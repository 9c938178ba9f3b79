/*
 * Looks up one bridge by its code, sending the code with the account, and maps the result field
 * onto a BridgeInfo with Gson.
 */
package app.trade.query;

import com.google.gson.Gson;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.transport.model2.BridgeInfo;

import java.util.Map;

import org.json.JSONObject;

/**
 * 根据大桥代码查询大桥信息
 */
public class BridgeQueryTask extends BaseRequest<String,BridgeInfo>{
    @Override
    public String getUrl() {
        return ApiUrls.getGlyhCodeBridgeByBridgeCodeUrl;
    }

    @Override
    public void putParams(Map<String, String> map, String... strings) {

        map.put("code_bridge", strings[0]);
        map.put("username", UserSession.getAccount());

    }
    @Override
    public BridgeInfo parseResult(JSONObject json) throws Exception {
        String str = json.getString("result");

        Gson gson = new Gson();
        // The result string must describe a single JSON object. Gson skips any field that has no
        // match in BridgeInfo.
        BridgeInfo bridgeInfo = gson.fromJson(str, BridgeInfo.class);

        return bridgeInfo;

    }
}
