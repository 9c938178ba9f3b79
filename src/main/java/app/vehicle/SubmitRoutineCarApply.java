/*
 * Posts one CarApplication to ApiUrls.insertYsRoutineCarApplyInfoUrl, serialized to JSON under
 * YsRoutineCarApplyInfoStr, and returns the result field as text. Unlike the person and vehicle
 * submits, no session account is added.
 */
package app.vehicle;

import com.google.gson.GsonBuilder;

import app.net.api.ApiUrls;
import app.vehicle.insurance.CarApplication;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

import java.util.Map;

import org.json.JSONObject;

/**
 * 日常车辆投保申报
 */

public class SubmitRoutineCarApply extends BaseRequest<Object,String> {

    @Override
    public void fillParams(Map<String, String> params, Object... conditions) {
        // Only conditions[0] is read, and it must be a CarApplication, otherwise the cast throws.
        params.put("YsRoutineCarApplyInfoStr", new GsonBuilder().create().toJson((CarApplication) conditions[0]));
    }

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getApiPath() {
        return ApiUrls.insertYsRoutineCarApplyInfoUrl;
    }


    @Override
    public String parseResult(JSONObject jsonObject) throws Exception {
        String resultStr = jsonObject.getString("result");
        return  resultStr;
    }
}
