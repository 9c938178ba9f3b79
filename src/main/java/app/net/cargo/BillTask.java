/*
 * Looks up one BillInfo by bill number. It sends billno plus the account from UserSession, then
 * maps the result text onto BillInfo with Gson.
 */
package app.net.cargo;

import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONObject;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.truck.order.model.BillInfo;

/**
 * 按提单号获取托运单数据
 */
public class BillTask extends BaseRequest<String, BillInfo> {
	@Override
	public String getUrl() {
		return ApiUrls.queryContractInfo2Url;
	}
	
	@Override
	public void fillParams(Map<String, String> params, String... values) {
		params.put("billno", values[0]);
		// The account is read from UserSession when the parameters are filled, so it reflects
		// whichever session is current at that moment.
		params.put("username", UserSession.getAccount());
	}

	@Override
	public BillInfo parseResponse(JSONObject response) throws Exception {
		String result = response.getString("result");
		return new Gson().fromJson(result, BillInfo.class);
	}
}
