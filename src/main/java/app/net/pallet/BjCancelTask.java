/*
 * POSTs a bjid with the session account to ApiUrls.deleteCargoHpBjInfoUrl and discards whatever
 * the server returns.
 */
package app.net.pallet;

import java.util.Map;

import org.json.JSONObject;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

/**
 * 功能：删除竞价<br>
 * 参数信息：bjid : 竞价Id
 */
public class BjCancelTask extends BaseRequest<Integer, Void> {

	@Override
	public RequestMethod getMethod() {
		return RequestMethod.POST;
	}

	@Override
	public String getUrl() {
		return ApiUrls.deleteCargoHpBjInfoUrl;
	}

	@Override
	public void fillParams(Map<String, String> params, Integer... values) {
		// bjid is built from the Integer via toString, so a null element throws
		// NullPointerException.
		params.put("bjid", values[0].toString());
		params.put("username", UserSession.getAccount());
	}

	@Override
	public Void parseResponse(JSONObject response) throws Exception {
		// The response is never read; null is the only value a Void result can hold.
		return null;
	}
}
