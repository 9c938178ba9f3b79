/*
 * Requests all BjBasicInfo entries for an integer pallet_id plus the session account, then
 * deserializes the result array text into a typed list.
 */
package app.net.pallet;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.core.UserSession;
import app.data.model.BjBasicInfo;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;

/**
 * 请求某个舱位的全部竞价
 * 
 */
public class PalletListTask extends
		BaseRequest<Integer, List<BjBasicInfo>> {

	@Override
	public String getUrl() {
		return ApiUrls.getHpBjinfoListUrl;
	}

	@Override
	public void fillParams(Map<String, String> params, Integer... values) {
		// The Integer id is sent as text via toString. A null element throws NullPointerException.
		params.put("pallet_id", values[0].toString());
		params.put("username", UserSession.getAccount());
	}

	@Override
	public List<BjBasicInfo> parseResponse(JSONObject response)
			throws Exception {
		String result = response.getString("result");
		// The TypeToken subclass preserves List<BjBasicInfo> past erasure. A result that is not a
		// JSON array makes Gson throw.
		return new Gson().fromJson(result,
				new TypeToken<List<BjBasicInfo>>() {
				}.getType());
	}
}
