package company;

import com.google.gson.GsonBuilder;

import app.net.api.ApiUrls;
import app.api.model.common.publish.PublishSetting;
import app.app.account.UserInfo;
import app.app.base.request.BaseRequest;
import app.app.net.http.HttpMethod;

import java.util.Map;

import org.json.JSONObject;

/**
 * Needs a PublishSetting first and a type second. The type is sent through toString, so it must be
 * non-null.
 */
public class SaveSettingRequest extends BaseRequest<Object, String> {
    @Override
    public void fillParams(Map<String, String> map, Object... os) {
        PublishSetting setting = (PublishSetting) os[0];
        // Default Gson: all non-transient PublishSetting fields are sent.
        map.put("settingStr", new GsonBuilder().create().toJson(setting));
        map.put("type", os[1].toString());
        map.put("username", UserInfo.getUsername());
    }

    @Override
    public HttpMethod getHttpMethod() {
        return HttpMethod.POST;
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
