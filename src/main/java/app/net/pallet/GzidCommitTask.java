/*
 * Asks ApiUrls.isCanBjUrl about a gzid and comp for the session's user id and account. It then
 * reads a state and msg pair nested inside the result text.
 */
package app.net.pallet;

import java.util.Map;

import org.json.JSONObject;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;

/**
 * 查询能否竞价；state 为 success 时返回 msg，否则返回空字符串
 */
public class GzidCommitTask extends BaseRequest<String, String> {
	@Override
	public String getUrl() {
		return ApiUrls.isCanBjUrl;
	}

	@Override
	public void fillParams(Map<String, String> params, String... values) {
		params.put("gzid", values[0]);
		params.put("comp", values[1]);
		params.put("khcomp", UserSession.getUserId());
		params.put("username", UserSession.getAccount());
	}

	@Override
	public String parseResponse(JSONObject response) throws Exception {
		String result = response.getString("result");
		// result holds a JSON object as text, so it is parsed a second time. A value that is not a
		// JSON object throws JSONException.
		JSONObject json = new JSONObject(result);
		String state = json.getString("state");
		// For example, {"state":"success","msg":"ok"} yields "ok", while
		// {"state":"fail","msg":"x"} yields "". A missing state throws JSONException.
		if ("success".equals(state)) {
			return json.getString("msg");
		}
		return "";
	}
}
