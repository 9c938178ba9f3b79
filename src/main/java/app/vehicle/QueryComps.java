/*
 * Requests a list for the session company, sending the code under comp_code rather than compcode
 * as the sibling requests do. Each element of the result array becomes a TextValue whose text and
 * value are the same string.
 */
package app.vehicle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.core.UserSession;
import app.net.api.ApiUrls;
import fleet.model.TextValue;
import app.api.base.BaseRequest;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 车牌号列表查询
 */

public class QueryComps extends BaseRequest<String,List<TextValue>> {
    @Override
    public String getApiPath() {
        return ApiUrls.getRoutineTruckNoListUrl;
    }

    @Override
    public void fillParams(Map<String, String> params,String... conditions) {
        params.put("comp_code", UserSession.getCompanyCode());
    }

    @Override
    public List<TextValue> parseResult(JSONObject jsonObject) throws Exception {
        String arrayStr = jsonObject.getString("result");
        // The result field arrives as a string that holds a JSON array, so it is read as text
        // first and then parsed; text that is not an array makes the JSONArray constructor throw.
        JSONArray jsonArray = new JSONArray(arrayStr);
        List<TextValue> modelList = new ArrayList<>();
        for (int index = 0; index < jsonArray.length(); index++) {
            TextValue item = new TextValue();
            // Elements go through toString, so a number 5 becomes "5". For ["X","Y"] the list
            // holds two items, each with equal text and value.
            item.setText(jsonArray.get(index).toString());
            item.setValue(jsonArray.get(index).toString());
            modelList.add(item);
        }
        return modelList;
    }
}
