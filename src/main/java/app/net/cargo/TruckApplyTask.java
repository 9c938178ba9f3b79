/*
 * Fetches one TruckOrder by an integer applyid plus the session account, then maps the result text
 * onto TruckOrder with Gson.
 */
package app.net.cargo;

import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONObject;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.truck.order.model.TruckOrder;

/**
 * 按申请id获取订单数据
 * 
 */
public class TruckApplyTask extends
		BaseRequest<Integer, TruckOrder> {

	@Override
	public String getUrl() {
		return ApiUrls.getPortOrderMainUrl;
	}

	@Override
	public void fillParams(Map<String, String> params,
			Integer... values) {
		// The Integer is converted with toString, so a null element throws NullPointerException.
		// The account is added from UserSession, not from the caller.
		params.put("applyid", values[0].toString());
		params.put("username", UserSession.getAccount());
	}

	@Override
	public TruckOrder parseResponse(JSONObject response)
			throws Exception {
		String result = response.getString("result");
		return new Gson().fromJson(result,
				TruckOrder.class);
	}
}
