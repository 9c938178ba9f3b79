/*
 * Runs a paged, filtered search for TruckOrder records. Eight caller strings plus the session
 * account become parameters, and the result array text is deserialized into a typed list.
 */
package app.net.cargo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.truck.order.model.TruckOrder;

/**
 * 订单列表查询
 * 
 */
public class TruckOrderListTask extends
		BaseRequest<String, List<TruckOrder>> {

	@Override
	public String getUrl() {
		return ApiUrls.getPortOrderMainListUrl;
	}

	@Override
	public void fillParams(Map<String, String> params, String... values) {
		// Eight values are required in a fixed order, from page through endTime. A missing one
		// throws ArrayIndexOutOfBoundsException.
		params.put("page", values[0]);
		params.put("limit", values[1]);
		params.put("truckno", values[2]);
		params.put("orderno", values[3]);
		params.put("status", values[4]);
		params.put("zyplace", values[5]);
		// startTime and endTime are forwarded unchanged. An empty filter string is still put into
		// the map rather than omitted.
		params.put("startTime", values[6]);
		params.put("endTime", values[7]);
		params.put("username", UserSession.getAccount());
	}

	@Override
	public List<TruckOrder> parseResponse(JSONObject response)
			throws Exception {
		String result = response.getString("result");
		return new Gson().fromJson(result,
				new TypeToken<List<TruckOrder>>() {
				}.getType());
	}
}
