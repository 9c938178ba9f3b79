/*
 * Creates a new record with its detail rows by posting them to addCodeJjgzUrl. Parameters are
 * built as in WorkRecordSaveRequest, with Gson turning the record and the details into JSON
 * strings.
 */
package app.api.request2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.net.api.ApiUrls;
import fleet.model.MessageRecord;
import app.core.UserSession;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

public class WorkRecordSubmitRequest extends BaseRequest<Object, String> {

    @Override
    public void fillParams(Map<String, String> params, Object... args) {
        MessageRecord item = (MessageRecord) args[0];
        List details = (List) args[1];
        // A default Gson omits null fields, so unset MessageRecord properties are left out of
        // jjgzStr rather than sent as null.
        Gson gson = new GsonBuilder().create();
        params.put("jjgzStr", gson.toJson(item));
        params.put("jjgzmxStr", gson.toJson(details));
        params.put("username", UserSession.getAccount());
    }

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getPath() {
        return ApiUrls.addCodeJjgzUrl;
    }

    @Override
    public String parseResponse(JSONObject jsonObject) throws Exception {
        return jsonObject.getString("result");
    }
}
