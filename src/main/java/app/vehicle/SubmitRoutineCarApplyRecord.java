/*
 * Posts a CarApplication to ApiUrls.deleteYsRoutineCarApplyInfoUrl, as JSON under
 * YsRoutineCarApplyInfoStr, and passes the result field back as a string. The request body is
 * built the same way as for insert and update.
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
 * 日常车险投保申报【删除】
 */

public class SubmitRoutineCarApplyRecord extends BaseRequest<Object,String> {

    @Override
    public void fillParams(Map<String, String> params, Object... conditions) {
            // conditions[0] is cast to CarApplication; a null element passes the cast, and Gson
            // then writes the text null as the param value.
            params.put("YsRoutineCarApplyInfoStr", new GsonBuilder().create().toJson((CarApplication) conditions[0]));
    }

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getApiPath() {
        return ApiUrls.deleteYsRoutineCarApplyInfoUrl;
    }

    @Override
    public String parseResult(JSONObject jsonObject) throws Exception {
        String resultStr = jsonObject.getString("result");
        return  resultStr;
    }
}
