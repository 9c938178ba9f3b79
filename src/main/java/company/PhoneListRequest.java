/*
 * Searches phone records. It sends the company code, a phone value, a type and the username, then
 * decodes the "result" text straight into RemarkRecord objects with Gson, keeping every field.
 */
package company;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.net.api.ApiUrls;
import fleet.model.info.RemarkRecord;
import app.core.UserInfo;
import app.api.base.BaseRequest;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PhoneListRequest extends BaseRequest<String, List<RemarkRecord>> {
    @Override
    public String getUrl() {
        return ApiUrls.PHONE_LIST;
    }

    @Override
    public void fillParams(Map<String, String> map, String... ss) {
        map.put("compcode", UserInfo.getCompanyCode());
        // ss needs at least two entries: ss[0] is sent as "phone" and ss[1] as "type".
        map.put("phone", ss[0]);
        map.put("type", ss[1]);
        map.put("username", UserInfo.getUsername());
    }

    @Override
    public List<RemarkRecord> parseResult(JSONObject object) throws Exception {
        String string = object.getString("result");
        // "result" is JSON array text. Gson builds RemarkRecord objects from the type token, so the
        // raw cast holds.
        return (List) new Gson().fromJson(string, new TypeToken<List<RemarkRecord>>() {}.getType());
    }
}
