/*
 * POSTs six positional strings to ApiUrls.unitTurningApplyUrl and returns the response's result
 * field as plain text without further parsing.
 */
package app.net.cargo;

import java.util.Map;

import org.json.JSONObject;

import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

/**
 * 申请的提交数据
 * 
 */
public class ApplySubmitTask extends BaseRequest<String, String> {

	@Override
	public RequestMethod getMethod() {
		return RequestMethod.POST;
	}

	@Override
	public String getUrl() {
		return ApiUrls.unitTurningApplyUrl;
	}

	@Override
	public void fillParams(Map<String, String> params, String... values) {
		// Six values are required in this order: zyplace, applyid, unitno, truckno, target, notes.
		// Index 5 must exist even when the notes are an empty string.
		params.put("zyplace", values[0]);
		params.put("applyid", values[1]);
		params.put("unitno", values[2]);
		params.put("truckno", values[3]);
		params.put("target", values[4]);
		params.put("notes", values[5]);
	}

	@Override
	public String parseResponse(JSONObject response) throws Exception {
		return response.getString("result");
	}
}
