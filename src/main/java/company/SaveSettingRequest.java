/*
 * Posts a SettingRecord, serialised with Gson into "settingStr", together with a caller-given type
 * and the username, and returns the server's "result" text.
 */
package company;

import com.google.gson.GsonBuilder;

import app.net.api.ApiUrls;
import fleet.model.info.SettingRecord;
import app.core.UserInfo;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

import java.util.Map;

import org.json.JSONObject;

public class SaveSettingRequest extends BaseRequest<Object, String> {
    @Override
    public void fillParams(Map<String, String> map, Object... os) {
        // os[0] must be a SettingRecord and os[1] non-null, since its toString value becomes the
        // "type" parameter; for example, an Integer 2 is sent as "2".
        SettingRecord setting = (SettingRecord) os[0];
        map.put("settingStr", new GsonBuilder().create().toJson(setting));
        map.put("type", os[1].toString());
        map.put("username", UserInfo.getUsername());
    }

    @Override
    public RequestMethod getHttpMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.SETTING_SAVE;
    }

    @Override
    public String parseResult(JSONObject object) throws Exception {
        return object.getString("result");
    }
}
