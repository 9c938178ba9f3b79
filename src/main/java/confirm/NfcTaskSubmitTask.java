/*
 * Serializes one CargoConfirmRecord to JSON and posts it, with the session account's name, to
 * ApiUrls.addOrUpdateYsYktTaskNfcUrl. It returns the result field as a string.
 */
package confirm;

import com.google.gson.GsonBuilder;

import java.util.Map;

import org.json.JSONObject;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;
import app.transport.model.CargoConfirmRecord;

public class NfcTaskSubmitTask extends BaseRequest<Object, String> {
    @Override
    public void fillParams(Map<String, String> params, Object... values) {
        // values[0] must be a CargoConfirmRecord. The Object varargs accept anything at compile
        // time, so a wrong type fails here with ClassCastException.
        CargoConfirmRecord rd = (CargoConfirmRecord) values[0];
        params.put("ysYktTaskNfcStr", new GsonBuilder().create().toJson(rd));
        params.put("username", UserSession.getAccount());
    }

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getPath() {
        return ApiUrls.addOrUpdateYsYktTaskNfcUrl;
    }

    @Override
    public String parseResult(JSONObject json) throws Exception {
        return json.getString("result");
    }
}
