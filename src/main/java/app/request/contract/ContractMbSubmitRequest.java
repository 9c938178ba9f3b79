/*
 * Posts a new record built from a PaymentRecord: buildParams serialises the first argument with
 * Gson into htMBStr next to the account name, getUrl picks the add endpoint by FilterState's
 * keyword, and parseResponse returns the result field as a string.
 */
package app.request.contract;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Map;

import org.json.JSONObject;

import app.core.FilterState;
import app.core.UserSession;
import app.model.contract.PaymentRecord;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

/**
 * @comment 上传合同模板
 */

public class ContractMbSubmitRequest extends BaseRequest<Object, String> {

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        if (FilterState.getKeyword().equals("DRIVER")) {
            return ApiUrls.addJyHetongMbUrl;
        } else {
            return ApiUrls.addCargoJyHetongMbUrl;
        }
    }

    @Override
    public void buildParams(Map<String, String> params, Object... values) {
        // values is typed Object, so passing anything other than a PaymentRecord compiles but
        // throws ClassCastException at this cast.
        PaymentRecord paymentRecord = (PaymentRecord) values[0];
        Gson gson = new GsonBuilder().create();
        String htMBStr = gson.toJson(paymentRecord);
        params.put("htMBStr", htMBStr);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public String parseResponse(JSONObject object) throws Exception {
        String result = object.getString("result");
        return result;
    }

}
