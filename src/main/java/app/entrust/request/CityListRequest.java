/*
 * Fetches text/value pairs for the session company from getJyMidUrl and turns each array element
 * into a TextValue. The "result" field is a JSON string holding an array, so it is parsed again
 * before the loop.
 */
package app.entrust.request;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import fleet.model.TextValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CityListRequest  extends BaseRequest<String,List<TextValue>>{

    @Override
    public String getUrl() {
        return ApiUrls.getJyMidUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... args) {
        params.put("compcode", UserSession.getUserId());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public List<TextValue> parseResponse(JSONObject jsonObject) throws Exception {
        JSONArray result = new JSONArray(jsonObject.getString("result"));
        List<TextValue> cityList = new ArrayList<>();
        for(int i=0;i<result.length();i++){
            JSONObject jsonObj = result.getJSONObject(i);
            TextValue city = new TextValue();
            // getString throws if text or value is missing, which ends parsing of the whole list
            // instead of skipping that one element.
            city.setText(jsonObj.getString("text"));
            city.setValue(jsonObj.getString("value"));
            cityList.add(city);
        }

        return cityList;
    }
}
