/*
 * Pages through port order entrust items with nine shared filters, then fills the publisher and
 * carrier fields by the FilterState keyword: the signed-in user is the carrier for DRIVER and the
 * publisher otherwise. Gson decodes the result; the request method is inherited.
 */
package app.net.cargo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.core.FilterState;
import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.truck.order.model.PortOrderEntrustItem;

public class WorkRecordList extends BaseRequest<String, List<PortOrderEntrustItem>> {

    @Override
    public String getUrl() {
        return ApiUrls.getPortOrderEntrustListUrl ;
    }

    @Override
    public void putParams(Map<String, String> params, String... strings) {
        // Expects eleven strings: page, limit, wtno, zyplace, state, work_type, remark, startTime,
        // endTime, then the other party's code and name at indexes 9 and 10.
        params.put("page", strings[0]);
        params.put("limit", strings[1]);
        params.put("wtno", strings[2]);
        params.put("zyplace", strings[3]);
        params.put("state", strings[4]);
        params.put("work_type", strings[5]);
        params.put("remark", strings[6]);
        params.put("startTime", strings[7]);
        params.put("endTime", strings[8]);

        // In both branches indexes 9 and 10 describe the other party, while the session user id
        // fills the remaining code with its name key set to null; getKeyword must not return null,
        // since equals is called on it.
        if(FilterState.getKeyword().equals("DRIVER")) {
            params.put("code_publisher", strings[9]);
            params.put("publisher_name", strings[10]);
            params.put("code_carrier", UserSession.getUserId());
            params.put("carrier_name", null);
        } else {
            params.put("code_publisher", UserSession.getUserId());
            params.put("publisher_name", null);
            params.put("code_carrier", strings[9]);
            params.put("carrier_name", strings[10]);
        }

        params.put("username",UserSession.getAccount());
    }

    @Override
    public List<PortOrderEntrustItem> parseResponse(JSONObject json) throws Exception {
        String result = json.getString("result");
        Gson gson = new Gson();
        return gson.fromJson(result,new TypeToken<List<PortOrderEntrustItem>>(){}.getType());
    }
}
