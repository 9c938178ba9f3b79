/*
 * POSTs a bjid and the session account to ApiUrls.agreeHpBjinfoAndOtherRefuseUrl and yields no
 * parsed value.
 */
package app.net.pallet;

import java.util.Map;

import org.json.JSONObject;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

/**
 * 按竞价id提交，不解析返回结果
 * 
 */
public class BjDeleteTask extends BaseRequest<Integer, Void> {

	@Override
	public RequestMethod getMethod() {
		return RequestMethod.POST;
	}

	@Override
	public String getUrl() {
		return ApiUrls.agreeHpBjinfoAndOtherRefuseUrl;
	}

	@Override
	public void fillParams(Map<String, String> params, Integer... values) {
		// Only values[0] is used. A null Integer there throws NullPointerException from toString.
		params.put("bjid", values[0].toString());
		params.put("username", UserSession.getAccount());
	}

	@Override
	public Void parseResponse(JSONObject response) throws Exception {
		// The reply body is not inspected, so callers receive null and no server message.
		return null;
	}
}
