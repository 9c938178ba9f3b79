/*
 * Updates a record and its detail rows by POST to updateCodeJjgzUrl. Gson turns both into JSON
 * strings sent as form parameters, and the result field is returned as a string.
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

public class WorkRecordSaveRequest extends BaseRequest<Object, String>
{

    @Override
    public void fillParams(Map<String, String> params, Object... args)
    {
        // args[0] must be a MessageRecord and args[1] a List, or the casts throw
        // ClassCastException. Because the List is raw, Gson serializes each detail by its runtime
        // type.
        MessageRecord item = (MessageRecord) args[0];
        List details = (List) args[1];
        Gson gson = new GsonBuilder().create();
        params.put("jjgzStr", gson.toJson(item));
        params.put("jjgzmxStr", gson.toJson(details));
        params.put("username", UserSession.getAccount());
    }

    @Override
    public RequestMethod getMethod()
    {
        return RequestMethod.POST;
    }

    @Override
    public String getPath()
    {
        return ApiUrls.updateCodeJjgzUrl;
    }

    @Override
    public String parseResponse(JSONObject jsonObject) throws Exception
    {
        return jsonObject.getString("result");
    }
}
