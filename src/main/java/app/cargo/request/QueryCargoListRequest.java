/*
 * Sends a paged cargo query built from eight positional strings plus the FilterState keyword and
 * session account. The reply's result field, which holds JSON array text, is decoded into a list
 * of CargoItem objects.
 */
package app.cargo.request;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import cargo.model.CargoItem;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.core.FilterState;
import app.core.UserSession;
import app.net.api.ApiUrls;
import app.notify.DateAdapter;
import app.api.base.BaseRequest;

public class QueryCargoListRequest extends BaseRequest<String,List<CargoItem>>
{

	@Override
	public String getUrl()
	{
		return ApiUrls.QUERY_CARGO_LIST;
	}

	@Override
	public void fillParams(Map<String,String> sign,String ... param)
	{

		// Arguments map by position to page, limit, bjer, fper, state, starttime, endtime and
		// querycargo, so callers must supply all eight in that order or indexing throws.
		sign.put("page",param[0]);
		sign.put("limit",param[1]);
		sign.put("bjer",param[2]);
		sign.put("fper",param[3]);
		sign.put("state",param[4]);
		sign.put("starttime",param[5]);
		sign.put("endtime",param[6]);
		sign.put("querycargo",param[7]);
		sign.put("AppName",FilterState.getKeyword());
		sign.put("username",UserSession.getAccount());

	}

	@Override
	public List<CargoItem> parseResponse(JSONObject j)throws Exception
	{
		String strre=j.getString("result");

		GsonBuilder gb=new GsonBuilder();
		// Any Date fields in CargoItem are parsed through DateAdapter instead of Gson's built-in
		// date parsing.
		gb.registerTypeAdapter(Date.class,new DateAdapter());
		Gson	gson=gb.create();

		// TypeToken preserves List<CargoItem> for Gson; an empty result string yields null, so
		// callers should allow for it.
		return gson.fromJson(strre,new TypeToken<List<CargoItem>>(){}.getType());

	}

}
