/*
 * Sends a GET request carrying zyplace and applyid, then turns the text in the response's result
 * field into a list of ApplyItem with Gson.
 */
package app.net.cargo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;
import app.truck.order.model.ApplyItem;

/**
 * 申请列表
 */
public class ApplyListTask extends
		BaseRequest<String, List<ApplyItem>> {

	@Override
	public RequestMethod getMethod() {
		return RequestMethod.GET;
	}

	@Override
	public String getUrl() {
		return ApiUrls.unitTurningQueryUrl;
	}

	@Override
	public void fillParams(Map<String, String> params, String... values) {
		// Values are read by position: index 0 fills zyplace and index 1 fills applyid. Fewer than
		// two values throws ArrayIndexOutOfBoundsException.
		params.put("zyplace", values[0]);
		params.put("applyid", values[1]);
	}

	@Override
	public List<ApplyItem> parseResponse(JSONObject response)
			throws Exception {
		String result = response.getString("result");
		// The anonymous TypeToken subclass keeps the List<ApplyItem> element type that erasure
		// would otherwise drop.
		return new Gson().fromJson(result,
				new TypeToken<List<ApplyItem>>() {
				}.getType());
	}
}
