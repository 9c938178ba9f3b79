/*
 * Turns one ShipApply into JSON with a plain Gson and posts it under cbStr to SUBMIT_CB. The
 * FilterState keyword and session account go with it, and the reply's result string is returned as
 * is.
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

public class SubmitCbRequest extends BaseRequest<Object,String>{
	@Override
	public void fillParams(Map<String, String> sign,Object ... param){
		
		// The first argument must be a ShipApply; any other type fails the cast, and further
		// arguments are ignored.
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

		return ApiUrls.SUBMIT_CB;

	}

	@Override
	public String parseResponse(JSONObject j)throws Exception{
		return j.getString("result");
	}
	
}
