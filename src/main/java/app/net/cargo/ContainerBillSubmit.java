/*
 * Sends nine container and bill fields plus the session account to the charging endpoint, using
 * the request method inherited from BaseRequest, and returns the result string.
 */
package app.net.cargo;

import java.util.Map;

import org.json.JSONObject;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;

public class ContainerBillSubmit extends BaseRequest<String,String>{
    @Override
    public String getUrl() {
        return ApiUrls.appointChargingUrl;
    }

    @Override
    public void putParams(Map<String, String> params, String... strings) {
        // Expects nine strings in order: wtno, zyplace, vessel, voyage, billno, ctnno, ctntype,
        // ctnnum, isfoodbox; a shorter array throws ArrayIndexOutOfBoundsException.
        params.put("wtno", strings[0]);
        params.put("zyplace", strings[1]);
        params.put("vessel", strings[2]);
        params.put("voyage", strings[3]);
        params.put("billno", strings[4]);
        params.put("ctnno", strings[5]);
        params.put("ctntype", strings[6]);
        params.put("ctnnum", strings[7]);
        params.put("isfoodbox", strings[8]);
        params.put("username", UserSession.getAccount());
    }

    @Override
    public String parseResponse(JSONObject json) throws Exception {
        return json.getString("result");
    }
}
