/*
 * Saves an InfoRecord together with two related lists in one POST. Each of the three objects is
 * serialised with Gson into its own string parameter, a flag and the username are added, and the
 * server's "result" text is returned.
 */
package company;

import com.google.gson.GsonBuilder;

import app.net.api.ApiUrls;
import fleet.model.info.InfoRecord;
import app.core.UserInfo;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SaveBaseInfoRequest extends BaseRequest<Object, String> {
    @Override
    public void fillParams(Map<String, String> map, Object... os) {
        InfoRecord baseInfo = (InfoRecord) os[0];
        map.put("baseInfoStr", new GsonBuilder().create().toJson(baseInfo));
        // os must hold four elements in this order: InfoRecord, phone list, info list, flag. A
        // non-List at os[1] or os[2] throws ClassCastException, and a null os[3] throws on
        // toString.
        List phoneList = (List) os[1];
        map.put("phonelistStr", new GsonBuilder().create().toJson(phoneList));
        List infoList = (List) os[2];
        map.put("infolistStr", new GsonBuilder().create().toJson(infoList));
        map.put("flag", os[3].toString());
        map.put("username", UserInfo.getUsername());
    }

    @Override
    public RequestMethod getHttpMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.BASE_INFO_SAVE;
    }

    @Override
    public String parseResult(JSONObject object) throws Exception {
        return object.getString("result");
    }
}
