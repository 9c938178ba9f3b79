/*
 * Serializes one ShipApply to JSON with a default Gson and posts it as cbStr to SUBMIT_CB_ALT. The
 * current keyword and account are sent alongside it, and the server's result string is returned
 * unchanged.
 */
package app.cargo.request;

import com.google.gson.GsonBuilder;

import java.util.Map;

import org.json.JSONObject;

import app.core.FilterState;
import app.core.UserSession;
import app.net.api.ApiUrls;
import cargo.listing.model.ShipApply;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

public class SubmitCbAltRequest extends BaseRequest<Object,String>{
	@Override
	public void fillParams(Map<String, String> sign,Object ... param){
		
		// Only the first argument is read; it must be a ShipApply, or the cast throws
		// ClassCastException, and an empty call throws on the index.
		ShipApply cb = (ShipApply)param[0];
		
		sign.put("cbStr",new GsonBuilder().create().toJson(cb));
		sign.put("AppName",FilterState.getKeyword());
		sign.put("username",UserSession.getAccount());

	}

	@Override
	public RequestMethod getMethod(){
		return RequestMethod.POST;
	}

	@Override
	public String getUrl(){

		return ApiUrls.SUBMIT_CB_ALT;

	}

	@Override
	public String parseResponse(JSONObject j)throws Exception{
		return j.getString("result");
	}

}
