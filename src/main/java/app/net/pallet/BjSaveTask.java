/*
 * POSTs a BidDetail serialized to JSON under bjStr, plus the session account, to
 * ApiUrls.addHpBjInfoUrl and returns the result field text.
 */
package app.net.pallet;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Map;

import org.json.JSONObject;

import app.bidding.cargo.BidDetail;
import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

/**
 * 竞价的保存，只序列化带 @Expose 的字段
 * 
 */
public class BjSaveTask extends BaseRequest<Object, String> {

	@Override
	public void fillParams(Map<String, String> params, Object... values) {
		// values[0] must be a BidDetail, or the cast throws ClassCastException. The Object
		// parameter type is what lets the model object pass through the varargs.
		BidDetail bid = (BidDetail) values[0];
		GsonBuilder builder = new GsonBuilder();
		// Removing this call would send every non-transient BidDetail field in bjStr instead of
		// only the annotated ones.
		builder.excludeFieldsWithoutExposeAnnotation();
		Gson gson = builder.create();
		String bjStr = gson.toJson(bid);
		// The whole bid travels as one JSON string parameter rather than as separate form fields.
		params.put("bjStr", bjStr);
		params.put("username", UserSession.getAccount());
	}

	@Override
	public RequestMethod getMethod() {
		return RequestMethod.POST;
	}

	@Override
	public String getUrl() {
		return ApiUrls.addHpBjInfoUrl;
	}

	@Override
	public String parseResponse(JSONObject response) throws Exception {
		return response.getString("result");
	}
}
