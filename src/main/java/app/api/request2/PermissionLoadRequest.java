/*
 * Loads the permission ids granted to the session account and turns them into a lookup map.
 * notifyLoadEnd announces completion with a permission_load_end broadcast.
 */
package app.api.request2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.net.api.ApiUrls;
import app.core.Global;
import app.core.UserSession;
import app.api.base.BaseRequest;
import app.toast.BroadcastUtil;

public class PermissionLoadRequest extends BaseRequest<Void, Map<Integer,Boolean>>
{

    @Override
    public void notifyLoadEnd()
    {
        // Uses the app context from Global to send the action, so receivers registered for
        // permission_load_end are notified.
        BroadcastUtil.sendAction(Global.getContext(),"permission_load_end");
    }

    @Override
    public String getPath()
    {
        return ApiUrls.getPermissionsUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, Void... args)
    {
        params.put("username", UserSession.getAccount());
    }

    @Override
    public Map<Integer, Boolean> parseResponse(JSONObject jsonObject) throws Exception
    {
        // Each permission id in the result array is marked as granted
        JSONArray jsonArray = new JSONArray(jsonObject.getString("result"));
        // Only granted ids become keys: get on any other id returns null rather than false, and a
        // repeated id overwrites the same key. Example: a result of "[3,7]" gives {3=true,
        // 7=true}.
        Map<Integer, Boolean> values = new HashMap<>();
        for (int i = 0; i < jsonArray.length(); i++)
        {
            int value = jsonArray.getInt(i);
            values.put(value, true);
        }
        return values;
    }
}
