/*
 * Serializes one ShipOffer with a default Gson and sends it by POST as cyStr to SUBMIT_CY. The
 * current keyword and account are added, and the server's result string comes back unparsed.
 */
package app.cargo.request;

import com.google.gson.GsonBuilder;

import java.util.Map;

import org.json.JSONObject;

import app.core.FilterState;
import app.core.UserSession;
import app.net.api.ApiUrls;
import cargo.listing.model.ShipOffer;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

public class SubmitCyRequest extends BaseRequest<Object,String>{

	@Override
	public void fillParams(Map<String,String> sign , Object... param){

		// Callers must pass a ShipOffer first; the cast rejects any other type, and later
		// arguments are never read.
		ShipOffer cy=(ShipOffer) param[0];

		sign.put("cyStr",new GsonBuilder().create().toJson(cy));
		sign.put("AppName",FilterState.getKeyword());
		sign.put("username",UserSession.getAccount());

	}

	@Override
	public RequestMethod getMethod(){

		return RequestMethod.POST;
	}

	@Override
	public String getUrl(){

		return ApiUrls.SUBMIT_CY;

	}

	@Override
	public String parseResponse(JSONObject j)throws Exception{

		return j.getString("result");
	}

}
