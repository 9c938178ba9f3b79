/*
 * Sends a job order number and returns the raw "result" string without parsing it.
 */
package app.network.request;

import java.util.Map;

import org.json.JSONObject;

import app.net.api.ApiUrls;
import app.api.base.BaseRequest;

/**
 * 作业单编号
 */
public class JobOrderNumberRequest extends BaseRequest<String, String> {
    @Override
    public String getUrl() {
        return ApiUrls.getWccyDepartureTimeUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... strings) {
        // Only the number is sent, under the key "jobOrdernumber"; no account or company code is
        // added.
        params.put("jobOrdernumber", strings[0]);
    }

    @Override
    public String parseResponse(JSONObject response) throws Exception {

        return response.getString("result");
    }

}
