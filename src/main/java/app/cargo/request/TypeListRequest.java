/*
 * Requests a page of NoticeItem entries filtered by type and comp_code, adding the FilterState
 * keyword and session account. It then decodes the reply's result field, which holds JSON array
 * text, into a list.
 */
package app.cargo.request;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.core.FilterState;
import app.core.UserSession;
import app.net.api.ApiUrls;
import app.notify.DateAdapter;
import cargo.listing.model.NoticeItem;
import app.api.base.BaseRequest;

public class TypeListRequest extends BaseRequest<String,List<NoticeItem>>{

	@Override
	public String getUrl()
	{
		return ApiUrls.TYPE_LIST;
	}

	@Override
	public void fillParams(Map<String,String> sign,String...param){

		// Positional order is page, limit, type, comp_code; fewer than four strings throws
		// ArrayIndexOutOfBoundsException.
		sign.put("page",param[0]);
		sign.put("limit",param[1]);
		sign.put("type",param[2]);
		sign.put("comp_code",param[3]);
		sign.put("AppName",FilterState.getKeyword());
		sign.put("username",UserSession.getAccount());

	}

	@Override
	public List<NoticeItem> parseResponse(JSONObject j)throws Exception{

		String myre=j.getString("result");

		GsonBuilder gb=new GsonBuilder();
		// Date fields on NoticeItem go through DateAdapter rather than Gson's default parsing.
		gb.registerTypeAdapter(Date.class,new DateAdapter());
		Gson	gson=gb.create();

		// TypeToken carries the NoticeItem element type; an empty result string gives null instead
		// of a list.
		return gson.fromJson(myre,new TypeToken<List<NoticeItem>>(){}.getType());
	}

}
