/*
 * POSTs a detailid and the session account to ApiUrls.rejectJgyyUrl and returns the result field
 * as a string.
 */
package app.net.cargo;

import java.util.Map;

import org.json.JSONObject;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

/**
 * 按明细id（detailid）提交驳回请求
 */
public class DetailDeleteTask extends BaseRequest<Integer, String> {

	@Override
	public RequestMethod getMethod() {
		return RequestMethod.POST;
	}

	@Override
	public String getUrl() {
		return ApiUrls.rejectJgyyUrl;
	}

	@Override
	public void fillParams(Map<String, String> params, Integer... values) {
		// The Integer is turned into text with toString, so 42 becomes "42". A null values[0]
		// throws NullPointerException.
		params.put("detailid", values[0].toString());
		params.put("username", UserSession.getAccount());
	}

	@Override
	public String parseResponse(JSONObject response) throws Exception {
		return response.getString("result");
	}
}
