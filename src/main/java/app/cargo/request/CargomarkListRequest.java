/*
 * Builds a paged cargomark query from six positional strings plus the FilterState keyword and
 * session account. It then decodes the reply's result field, which holds JSON array text, into a
 * list of PalletOrder objects.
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
import cargo.listing.model.PalletOrder;
import app.api.base.BaseRequest;

public class CargomarkListRequest extends BaseRequest<String,List<PalletOrder>>{

	@Override
	public String getUrl(){

		return ApiUrls.CARGOMARK_LIST;

	}

	@Override
	public void fillParams(Map<String,String> sign,String...param){

		// Positional contract is page, limit, comp_code, cargomark, start_city, end_city; passing
		// fewer than six strings throws ArrayIndexOutOfBoundsException.
		sign.put("page",param[0]);
		sign.put("limit",param[1]);
		sign.put("comp_code",param[2]);
		sign.put("cargomark",param[3]);
		sign.put("start_city",param[4]);
		sign.put("end_city",param[5]);
		sign.put("AppName",FilterState.getKeyword());
		sign.put("username",UserSession.getAccount());

	}

	@Override
	public List<PalletOrder> parseResponse(JSONObject j)throws Exception{

		String myre=j.getString("result");

		GsonBuilder gb=new GsonBuilder();
		// Date fields in each PalletOrder are read through DateAdapter rather than Gson's default
		// date handling.
		gb.registerTypeAdapter(Date.class,new DateAdapter());
		Gson	gson=gb.create();

		// The anonymous TypeToken keeps the List element type at runtime; an empty result string
		// makes Gson return null, not an empty list.
		return gson.fromJson(myre,new TypeToken<List<PalletOrder>>(){}.getType());
	}

}
