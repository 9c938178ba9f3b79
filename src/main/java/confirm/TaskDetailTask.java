/*
 * Looks up one record by id at ApiUrls.selectYsYktTaskNfcDetailByIdUrl, tagged with the session
 * account. Gson maps the result field onto a single CargoConfirmRecord.
 */
package confirm;

import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONObject;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.transport.model.CargoConfirmRecord;

public class TaskDetailTask extends BaseRequest<String, CargoConfirmRecord> {
    @Override
    public String getPath() {
        return ApiUrls.selectYsYktTaskNfcDetailByIdUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... values) {
        params.put("id",values[0]);
        // username comes from UserSession rather than from values, so only values[0] is read from
        // the caller.
        params.put("username", UserSession.getAccount());
    }

    @Override
    public CargoConfirmRecord parseResult(JSONObject json) throws Exception {
        String result = json.getString("result");
        return new Gson().fromJson(result, CargoConfirmRecord.class);
    }
}
