/*
 * Requests one page of BidCargo entries. The caller supplies only page and limit, UserSession
 * supplies the rest, and the result array text is deserialized into a typed list.
 */
package app.net.pallet;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.bidding.cargo.BidCargo;
import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;

/**
 * 分页查询竞价列表
 * 
 */
public class BjListTask extends BaseRequest<String, List<BidCargo>> {

	@Override
	public String getUrl() {
		return ApiUrls.getHpBjInfoListCyrUrl;
	}

	@Override
	public void fillParams(Map<String, String> params, String... values) {
		params.put("page", values[0]);
		params.put("limit", values[1]);
		// bjer, cityport and username all come from UserSession, so values beyond index 1 are
		// ignored and the query follows the current session.
		params.put("bjer", UserSession.getUserId());
		params.put("cityport", UserSession.getProvince());
		params.put("username", UserSession.getAccount());
	}

	@Override
	public List<BidCargo> parseResponse(JSONObject response)
			throws Exception {
		String result = response.getString("result");
		// The TypeToken subclass keeps List<BidCargo> past erasure so each element is built as a
		// BidCargo.
		return new Gson().fromJson(result,
				new TypeToken<List<BidCargo>>() {
				}.getType());
	}
}
