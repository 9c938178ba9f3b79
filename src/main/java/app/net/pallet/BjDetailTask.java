/*
 * POSTs bjid and the session account to ApiUrls.deleteHpBjInfoUrl. Unlike the Void bid tasks, it
 * hands back the result field text.
 */
package app.net.pallet;

import java.util.Map;

import org.json.JSONObject;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

/**
 * 按竞价id提交，返回结果字符串
 * 
 */
public class BjDetailTask extends BaseRequest<Integer, String> {

	@Override
	public RequestMethod getMethod() {
		return RequestMethod.POST;
	}

	@Override
	public String getUrl() {
		return ApiUrls.deleteHpBjInfoUrl;
	}

	@Override
	public void fillParams(Map<String, String> params, Integer... values) {
		// A null values[0] throws NullPointerException. Any values past index 0 are ignored.
		params.put("bjid", values[0].toString());
		params.put("username", UserSession.getAccount());
	}

	@Override
	public String parseResponse(JSONObject response) throws Exception {
		// getString throws JSONException if result is missing, rather than returning null.
		return response.getString("result");
	}

}
