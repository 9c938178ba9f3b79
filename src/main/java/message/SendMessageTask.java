/*
 * Posts a message built from six caller-supplied strings, using the logged-in account as both
 * sender and username, and returns the result field.
 */
package message;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * 发送推送消息
 */
public class SendMessageTask extends BaseRequest<String, String> {
    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.addTbMessageUrl;
    }

    @Override
    public void putParams(Map<String, String> map, String... string) {

        // The arguments are positional: type, conType, data, receiver, isGroupSend, params. Index
        // 3 is the receiver, even though it is put after sender.
        map.put("type",string[0]);
        map.put("conType",string[1]);
        map.put("data",string[2]);
        map.put("sender", UserSession.getAccount());
        map.put("receiver",string[3]);
        map.put("isGroupSend",string[4]);
        map.put("params",string[5]);
        map.put("username", UserSession.getAccount());

    }

    @Override
    public String parseResult(JSONObject json) throws Exception {
        return json.getString("result");
    }
}
