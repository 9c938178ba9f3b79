/*
 * Queries a BillInfo from nine positional strings plus the session account, then deserializes the
 * result field with Gson.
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
 * 按船舶、提单和集装箱信息获取托运单数据
 */
public class ContainerBillTask extends BaseRequest<String, BillInfo> {
	@Override
	public String getUrl() {
		return ApiUrls.queryContractInfoUrl;
	}

	@Override
	public void fillParams(Map<String, String> params, String... values) {
		// Nine values are required, from index 0 wtno through index 8 zyplace. A missing trailing
		// value throws ArrayIndexOutOfBoundsException.
		params.put("wtno", values[0]);
		params.put("shipno", values[1]);
		params.put("vessel", values[2]);
		params.put("voyage", values[3]);
		params.put("billno", values[4]);
		params.put("ctnowner", values[5]);
		params.put("ctntype", values[6]);
		params.put("ctnnum", values[7]);
		params.put("zyplace", values[8]);
		params.put("username", UserSession.getAccount());
	}

	@Override
	public BillInfo parseResponse(JSONObject response) throws Exception {
		// Parsed the same way as BillTask, but the request goes to ApiUrls.queryContractInfoUrl
		// rather than queryContractInfo2Url.
		String result = response.getString("result");
		return new Gson().fromJson(result, BillInfo.class);
	}
}
