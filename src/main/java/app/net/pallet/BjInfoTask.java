/*
 * Loads one BjBasicInfo by integer bjid. It sends the id with the session account and maps the
 * result text onto BjBasicInfo with Gson.
 */
package app.net.pallet;

import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONObject;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.data.model.BjBasicInfo;

/**
 * 功能：竞价详情
 */
public class BjInfoTask extends BaseRequest<Integer, BjBasicInfo> {
	@Override
	public String getUrl() {
		return ApiUrls.getCargoHpBjInfoUrl;
	}

	@Override
	public void fillParams(Map<String, String> params, Integer... values) {
		// The Integer becomes text with toString, so 7 is sent as "7". A null element throws
		// NullPointerException.
		params.put("bjid", values[0].toString());
		params.put("username", UserSession.getAccount());
	}

	@Override
	public BjBasicInfo parseResponse(JSONObject response) throws Exception {
		// result holds the object as JSON text, so it is parsed once more by Gson rather than read
		// as a nested JSONObject.
		String result = response.getString("result");
		return new Gson().fromJson(result, BjBasicInfo.class);
	}
}
