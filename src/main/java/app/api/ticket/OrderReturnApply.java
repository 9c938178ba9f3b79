/*
 * Posts a return application for an order and hands back the reply's result string untouched. The
 * applicant is the session account, not a caller-supplied value.
 */
package app.api.ticket;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * 申请退单
 */
public class OrderReturnApply extends BaseRequest<String, String> {
    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.applyOrderOffTheOtherUrl;
    }

    @Override
    public void fillParams(Map<String, String> paramsMap, String... params) {
        paramsMap.put("orderid", params[0]);
        paramsMap.put("reason", params[1]);
        paramsMap.put("applyer", UserSession.getAccount());
        paramsMap.put("returnprice", params[2]);
        paramsMap.put("orderdetailidstr", params[3]);
        paramsMap.put("AppName", params[4]);
    }

    @Override
    public String parseResponse(JSONObject response) throws Exception {
        return response.getString("result");
    }
}
