/*
 * Fetches one page of CargoItem records. Five caller strings plus two UserSession values form the
 * query, and the result array text is deserialized into a typed list.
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
import app.truck.order.model.CargoItem;

/**
 * 用来请求货源列表数据
 */
public class CargoListTask extends
		BaseRequest<String, List<CargoItem>> {

	@Override
	public String getUrl() {
		return ApiUrls.getJgyyConfirmListUrl;
	}

	@Override
	public void fillParams(Map<String, String> params, String... values) {
		// page and limit are passed through as the caller's strings, with no parsing or range
		// check here. Indices 2 to 4 supply wtno, zytype and truckno.
		params.put("page", values[0]);
		params.put("limit", values[1]);
		params.put("wtno", values[2]);
		params.put("zytype", values[3]);
		params.put("truckno", values[4]);
		// compCode comes from UserSession.getUserId rather than from the caller, so the query
		// always carries the session's user id.
		params.put("compCode", UserSession.getUserId());
		params.put("username", UserSession.getAccount());
	}

	@Override
	public List<CargoItem> parseResponse(JSONObject response)
			throws Exception {
		String result = response.getString("result");
		return new Gson().fromJson(result,
				new TypeToken<List<CargoItem>>() {
				}.getType());
	}
}
