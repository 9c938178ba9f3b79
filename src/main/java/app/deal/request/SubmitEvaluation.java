/*
 * Posts a new evaluation to the driver or cargo add endpoint chosen by the filter keyword. Gson
 * serializes the single EvaluateItem argument to JSON, which is sent with the session account.
 */
package app.deal.request;

import com.google.gson.GsonBuilder;

import java.util.Map;

import org.json.JSONObject;

import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;
import app.core.FilterState;
import app.core.UserSession;
import app.data.model.EvaluateItem;
import app.net.api.ApiUrls;

public class SubmitEvaluation extends BaseRequest<EvaluateItem, String> {

    @Override
    public RequestMethod requestMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String url() {
        if(FilterState.getKeyword().equals("DRIVER")){
                 return ApiUrls.addDriverPinJiaInfoUrl;
        }
        return ApiUrls.addCargoPinJiaInfoUrl;
    }

    @Override
    public void addParams(Map<String, String> map,EvaluateItem... params) {
        // The whole item travels as one JSON string in pjstr, and Gson's default builder leaves
        // out fields that are null.
        map.put("pjstr", new GsonBuilder().create().toJson(params[0]));
        map.put("username", UserSession.getAccount());
    }

    @Override
    public String parseResult(JSONObject json) throws Exception {
        return json.getString("result");
    }


}
