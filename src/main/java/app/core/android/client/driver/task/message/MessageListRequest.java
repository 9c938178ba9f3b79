/*
 * Request whose only parameter is the logged-in account name, read when the params are built;
 * parseResult turns the result string into message groups with Gson.
 */
package app.core.android.client.driver.task.message;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

import app.core.UserSession;
import app.core.android.base.network.task.MessageRequest;
import app.core.android.client.driver.model.message.MainMessageGroup;
import app.net.api.ApiUrls;

/**
 * The main messages grouped by type (one group a tab), for the logged-in user.
 */
public class MessageListRequest extends MessageRequest<List<MainMessageGroup>> {

    @Override
    public String getUrl() {
        return ApiUrls.getMainMessageListUrl;
    }

    /**
     * Any positional params passed in are ignored.
     */
    @Override
    public void putParams(Map<String, String> map, String... params) {
        map.put("username", UserSession.getAccount());
    }

    @Override
    public List<MainMessageGroup> parseResult(JSONObject json) throws Exception {
        // The anonymous TypeToken keeps the generic list type, so Gson builds MainMessageGroup
        // items rather than maps.
        return new Gson().fromJson(json.getString("result"), new TypeToken<List<MainMessageGroup>>() {}.getType());
    }
}
