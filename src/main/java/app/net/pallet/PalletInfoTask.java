/*
 * Fetches one BidDetail for an integer pallet_id, sending the session's user id as bjer along with
 * the account, and maps the result text with Gson.
 */
package app.net.pallet;

import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONObject;

import app.bidding.cargo.BidDetail;
import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;

/**
 * 获取舱位的详细信息
 * 
 */
public class PalletInfoTask extends BaseRequest<Integer, BidDetail> {

	@Override
	public String getUrl() {
		return ApiUrls.getHpBjInfoUrl;
	}

	@Override
	public void fillParams(Map<String, String> params, Integer... values) {
		// bjer is taken from UserSession rather than from the caller. Only values[0] is used, and
		// a null there throws NullPointerException.
		params.put("bjer", UserSession.getUserId());
		params.put("pallet_id", values[0].toString());
		params.put("username", UserSession.getAccount());
	}

	@Override
	public BidDetail parseResponse(JSONObject response) throws Exception {
		String result = response.getString("result");
		// The BidDetail is built from every matching JSON field. No @Expose filtering applies on
		// this read side.
		return new Gson().fromJson(result, BidDetail.class);
	}
}
