/*
 * Posts an apply id to the APPLY_REVOKE endpoint, with the current FilterState keyword and session
 * account. It hands back the reply's result field as a plain string.
 */
package app.cargo.request;

import java.util.Map;

import org.json.JSONObject;

import app.core.FilterState;
import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.res.network.builder.RequestMethod;

public class ApplyRevokeRequest extends BaseRequest<Integer,String>{

	@Override
	public RequestMethod getMethod(){

		return RequestMethod.POST;

	}

	@Override
	public String getUrl()
	{
		return ApiUrls.APPLY_REVOKE;
	}

	@Override
	public void fillParams(Map<String,String> sign,Integer ... param){

		// Extra arguments are ignored, but an empty call or a null first value throws here instead
		// of sending a request.
		sign.put("apply_id",param[0].toString());
		sign.put("AppName",FilterState.getKeyword());
		sign.put("username",UserSession.getAccount());

	}

	@Override
	public String parseResponse(JSONObject j)throws Exception{

		return j.getString("result");

	}

}
