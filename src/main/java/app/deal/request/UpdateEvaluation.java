/*
 * Sends an edited evaluation by POST, built the same way as SubmitEvaluation: the EvaluateItem
 * becomes a JSON string under pjstr. The filter keyword picks the driver or cargo update endpoint.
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

public class UpdateEvaluation extends BaseRequest<EvaluateItem, String> {

    @Override
    public RequestMethod requestMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String url() {
        if(FilterState.getKeyword().equals("DRIVER")){
            return ApiUrls.updateDriverJyPinJiaInfoUrl;
        }
        return ApiUrls.updateCargoJyPinJiaInfoUrl;
    }

    @Override
    public void addParams(Map<String, String> map,EvaluateItem... params) {
        // Only params[0] is sent, and any extra items passed are ignored.
        map.put("pjstr", new GsonBuilder().create().toJson(params[0]));
        map.put("username", UserSession.getAccount());
    }

    @Override
    public String parseResult(JSONObject json) throws Exception {
        // The reply's "result" string is returned unparsed.
        return json.getString("result");
    }


}
