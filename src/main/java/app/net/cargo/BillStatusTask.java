/*
 * Sends billno, zytype, ctntype and sscz to ApiUrls.queryLdYyPriceUrl and returns result as text.
 * getMethod is not overridden, so the HTTP method is left to BaseRequest.
 */
package app.net.cargo;

import java.util.Map;

import org.json.JSONObject;

import app.net.api.ApiUrls;
import app.api.base.BaseRequest;

/**
 * 按提单号、作业类型和箱型查询，返回结果字符串
 * 
 */
public class BillStatusTask extends BaseRequest<String, String> {

	@Override
	public String getUrl() {
		return ApiUrls.queryLdYyPriceUrl;
	}

	@Override
	public void fillParams(Map<String, String> params, String... values) {
		// Only the first four values are read. Extra values are ignored, and fewer values throw
		// ArrayIndexOutOfBoundsException.
		params.put("billno", values[0]);
		params.put("zytype", values[1]);
		params.put("ctntype", values[2]);
		params.put("sscz", values[3]);
	}

	@Override
	public String parseResponse(JSONObject response) throws Exception {
		return response.getString("result");
	}
}
