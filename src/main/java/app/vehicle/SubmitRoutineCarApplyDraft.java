/*
 * Sends the same payload as the car-apply insert, a CarApplication as JSON in
 * YsRoutineCarApplyInfoStr sent by POST, but to ApiUrls.updateYsRoutineCarApplyInfoUrl. The
 * reply's result field is returned unparsed.
 */
package app.vehicle;

import com.google.gson.GsonBuilder;

import app.net.api.ApiUrls;
import app.vehicle.insurance.CarApplication;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

import java.util.Map;

import org.json.JSONObject;

public class SubmitRoutineCarApplyDraft extends BaseRequest<Object,String> {
    @Override
    public void fillParams(Map<String, String> params, Object... conditions) {
        // Gson's default output omits null fields, so unset CarApplication properties are left out
        // of the posted JSON rather than sent as null.
        params.put("YsRoutineCarApplyInfoStr", new GsonBuilder().create().toJson((CarApplication) conditions[0]));
    }

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getApiPath() {
        return ApiUrls.updateYsRoutineCarApplyInfoUrl;
    }

    @Override
    public String parseResult(JSONObject jsonObject) throws Exception {
        String resultStr = jsonObject.getString("result");
        return resultStr;
    }
}
