/*
 * Requests one page of CargoConfirmRecord entries from ApiUrls.selectYsYktTaskNfcListUrl, filtered
 * by vehicle, time range and task number. It decodes the result field into a typed list.
 */
package confirm;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.transport.model.CargoConfirmRecord;

public class TaskPageTask extends BaseRequest<String, List<CargoConfirmRecord>> {

    @Override
    public String getPath() {
        return ApiUrls.selectYsYktTaskNfcListUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... values) {
        // Six positional values are required in this order: page, limit, vehicle, starttime,
        // endtime, taskno. username is added from the session, not from values, so a seventh value
        // would be ignored.
        params.put("page", values[0]);
        params.put("limit", values[1]);
        params.put("vehicle", values[2]);
        params.put("starttime", values[3]);
        params.put("endtime", values[4]);
        params.put("taskno", values[5]);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public List<CargoConfirmRecord> parseResult(JSONObject json) throws Exception {
        String result = json.getString("result");
        Type type = new TypeToken<List<CargoConfirmRecord>>() {
        }.getType();
        return new Gson().fromJson(result, type);
    }

}
