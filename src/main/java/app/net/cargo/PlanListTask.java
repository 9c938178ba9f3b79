/*
 * GETs the entries for a zyplace, plandate and zytype and deserializes the result text into a list
 * of TextValue.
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
import fleet.model.TextValue;

/**
 * 计划时间的列表数据
 * 
 */
public class PlanListTask extends
		BaseRequest<String, List<TextValue>> {

	@Override
	public RequestMethod getMethod() {
		return RequestMethod.GET;
	}

	@Override
	public String getUrl() {
		return ApiUrls.selectYyPlanTimeUrl;
	}

	@Override
	public void fillParams(Map<String, String> params, String... values) {
		params.put("zyplace", values[0]);
		// plandate is forwarded exactly as the caller's string; no date format is checked or
		// converted here.
		params.put("plandate", values[1]);
		params.put("zytype", values[2]);
	}

	@Override
	public List<TextValue> parseResponse(JSONObject response)
			throws Exception {
		String result = response.getString("result");
		// The TypeToken subclass carries List<TextValue> past erasure, so Gson builds TextValue
		// elements instead of generic maps.
		return new Gson().fromJson(result,
				new TypeToken<List<TextValue>>() {
				}.getType());
	}
}
