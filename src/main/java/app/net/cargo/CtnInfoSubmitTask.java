/*
 * POSTs a ContainerOrder serialized to JSON under ctnInfoStr, together with the session account,
 * and returns the result field as text.
 */
package app.net.cargo;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Map;

import org.json.JSONObject;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;
import app.truck.order.model.ContainerOrder;

/**
 * 集装箱信息提交
 */
public class CtnInfoSubmitTask extends BaseRequest<Object, String> {

	@Override
	public void fillParams(Map<String, String> params, Object... values) {
		// values[0] must be a ContainerOrder, or the cast throws ClassCastException. Declaring the
		// parameter type as Object lets a model object pass through the varargs.
		ContainerOrder info = (ContainerOrder) values[0];
		// A default GsonBuilder serializes every non-transient field, unlike BjSaveTask, which
		// limits output to @Expose fields.
		Gson gson = new GsonBuilder().create();
		params.put("ctnInfoStr", gson.toJson(info));
		params.put("username", UserSession.getAccount());
	}

	@Override
	public RequestMethod getMethod() {
		return RequestMethod.POST;
	}

	@Override
	public String getUrl() {
		return ApiUrls.recordCtnWeightUrl;
	}

	@Override
	public String parseResponse(JSONObject response) throws Exception {
		return response.getString("result");
	}
}
