/*
 * Fetches dispatch records for one truck number, sending the number with the account and mapping
 * the result field into DispatchRecord objects through Gson.
 */
package app.trade.query;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.transport.model2.DispatchRecord;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 根据车牌号获取调度记录列表
 */
public class TruckListTask extends BaseRequest<String,List<DispatchRecord>>{
    @Override
    public String getUrl() {
        return ApiUrls.getGlyhDealByTruckNoUrl;
    }

    @Override
    public void putParams(Map<String, String> map, String... strings) {
        // Only strings[0] is read and sent as truck_no; any extra arguments are ignored.
        map.put("truck_no",strings[0]);
        map.put("username", UserSession.getAccount());
    }
    @Override
    public List<DispatchRecord> parseResult(JSONObject json) throws Exception {
        String str=json.getString("result");

        Gson gson=new Gson();
        //注意，必须添加下面的类型参数
        List<DispatchRecord> truckList= gson.fromJson(str,new TypeToken<List<DispatchRecord>>(){}.getType());

        // The Gson list is returned directly, with no prompt entry added.
        return truckList;

    }
}
