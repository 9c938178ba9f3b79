/*
 * Fetches one MessageType by type from ApiUrls.getJpushMessageByTypeUrl, sending only the type and
 * no account, and maps the result field with Gson.
 */
package message;

import com.google.gson.Gson;

import app.data.model.message.MessageType;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;

import java.util.Map;

import org.json.JSONObject;

public class MessageTypeTask extends BaseRequest<String, MessageType> {
    @Override
    public String getUrl() {
        return ApiUrls.getJpushMessageByTypeUrl;
    }

    @Override
    public void putParams(Map<String, String> map, String... string) {
        map.put("type", string[0]);

    }

    @Override
    public MessageType parseResult(JSONObject json) throws Exception {
        String result = json.getString("result");

        Gson gson = new Gson();
        // The result string must hold a single JSON object; a JSON array there makes Gson throw.
        MessageType messageType = gson.fromJson(result, MessageType.class);

        return messageType;

    }
}
