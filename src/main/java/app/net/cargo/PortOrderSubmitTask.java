/*
 * Describes the POST that creates a port appointment order from five positional values. It adds
 * the fixed source "APP" and the logged-in account, and returns the reply's "msg".
 */
package app.net.cargo;

import java.util.Map;

import org.json.JSONObject;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

/**
 * 创建港口预约单：车号、轴数、作业地点、单号和预约明细（JSON）
 */
public class PortOrderSubmitTask extends BaseRequest<String, String> {

	@Override
	public RequestMethod getMethod() {
		return RequestMethod.POST;
	}

	@Override
	public String getUrl() {
		return ApiUrls.insertPortOrderInfoUrl;
	}

	@Override
	public void fillParams(Map<String, String> params, String... values) {
		// Order of values: plate, axle count, work place, order number, detail JSON; fewer than
		// five throws.
		params.put("truckno", values[0]);
		params.put("axlenumber", values[1]);
		params.put("zyplace", values[2]);
		params.put("orderno", values[3]);
		params.put("orderDetails", values[4]);
		params.put("applysource", "APP");
		// Read when the parameters are filled, so the account is the one logged in at send time.
		params.put("username", UserSession.getAccount());
	}

	@Override
	public String parseResponse(JSONObject response) throws Exception {
		// getString throws if "msg" is missing.
		return response.getString("msg");
	}
}
