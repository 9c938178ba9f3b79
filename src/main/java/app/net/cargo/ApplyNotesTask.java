/*
 * POSTs four positional strings to ApiUrls.unitTurningCancelUrl and returns the response's result
 * field unchanged as a string.
 */
package app.net.cargo;

import java.util.Map;

import org.json.JSONObject;

import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

/**
 * 取消申请，附带备注
 * 
 */
public class ApplyNotesTask extends BaseRequest<String, String> {

	@Override
	public RequestMethod getMethod() {
		return RequestMethod.POST;
	}

	@Override
	public String getUrl() {
		return ApiUrls.unitTurningCancelUrl;
	}

	@Override
	public void fillParams(Map<String, String> params, String... values) {
		// The order is fixed: zyplace, applyid, unitno and notes at indices 0 to 3. A shorter
		// array throws ArrayIndexOutOfBoundsException.
		params.put("zyplace", values[0]);
		params.put("applyid", values[1]);
		params.put("unitno", values[2]);
		params.put("notes", values[3]);
	}

	@Override
	public String parseResponse(JSONObject response) throws Exception {
		// getString throws JSONException when result is absent, so a malformed reply surfaces as
		// an exception, not an empty string.
		return response.getString("result");
	}
}
