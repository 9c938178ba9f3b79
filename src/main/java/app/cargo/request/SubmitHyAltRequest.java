/*
 * Posts one PalletOrder, turned into JSON by a default Gson, as hyStr to SUBMIT_HY_ALT. The
 * FilterState keyword and session account go along, and the reply's result string is returned
 * unchanged.
 */
package app.cargo.request;

import com.google.gson.GsonBuilder;

import java.util.Map;

import org.json.JSONObject;

import app.core.FilterState;
import app.core.UserSession;
import app.net.api.ApiUrls;
import cargo.listing.model.PalletOrder;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

public class SubmitHyAltRequest extends BaseRequest<Object,String>{

	@Override
	public void fillParams(Map<String,String> sign,Object ... param){

		// Only the first argument counts and it must be a PalletOrder; a different type throws
		// ClassCastException before the map is filled.
		PalletOrder hy=(PalletOrder) param[0];

		sign.put("hyStr",new GsonBuilder().create().toJson(hy));
		sign.put("AppName",FilterState.getKeyword());
		sign.put("username",UserSession.getAccount());

	}

	@Override
	public RequestMethod getMethod(){

		return RequestMethod.POST;
	}

	@Override
	public String getUrl(){

		return ApiUrls.SUBMIT_HY_ALT;

	}

	@Override
	public String parseResponse(JSONObject j)throws Exception{

		return j.getString("result");
	}

}
