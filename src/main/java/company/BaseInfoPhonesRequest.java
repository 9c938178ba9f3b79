/*
 * Looks up the phone numbers tied to one InfoRecord. fillParams serialises the record with Gson
 * into "baseInfoStr" next to the username. parseResult decodes the "result" text as a list of
 * RemarkRecord before reducing it to strings.
 */
package company;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import app.net.api.ApiUrls;
import fleet.model.info.InfoRecord;
import fleet.model.info.RemarkRecord;
import app.core.UserInfo;
import app.api.base.BaseRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Sends a BaseInfo and returns only the phone strings of the RemarkRecord entries in the response.
 */
public class BaseInfoPhonesRequest extends BaseRequest<Object, List<String>> {
    @Override
    public void fillParams(Map<String, String> map, Object... os) {
        // Only os[0] is read, and it must be an InfoRecord or the cast throws ClassCastException.
        InfoRecord baseInfo = (InfoRecord) os[0];
        map.put("baseInfoStr", new GsonBuilder().create().toJson(baseInfo));
        map.put("username", UserInfo.getUsername());
    }

    @Override
    public String getUrl() {
        return ApiUrls.BASE_INFO_PHONES;
    }

    @Override
    public List<String> parseResult(JSONObject object) throws Exception {
        String string = object.getString("result");
        List<String> list = new ArrayList<>();
        // Gson reads each array element as a RemarkRecord, using the element type carried by the
        // anonymous TypeToken subclass. The returned strings keep the order of the JSON array, so
        // an array of three records gives three phones in the same order.
        for (RemarkRecord phoneInfo : (List<RemarkRecord>) (List) new Gson()
                .fromJson(string, new TypeToken<List<RemarkRecord>>() {}.getType())) {
            // All other RemarkRecord fields are dropped here.
            list.add(phoneInfo.getPhone());
        }
        return list;
    }
}
