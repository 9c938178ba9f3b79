/*
 * Looks up one vehicle by truck number and maps the result field onto a single VehicleDiscountInfo
 * with Gson.
 */
package app.trade.query;

import com.google.gson.Gson;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.api.base.BaseRequest;
import app.transport.model2.VehicleDiscountInfo;

import java.util.Map;

import org.json.JSONObject;

/**
 * 根据车牌号查询车辆信息
 */
public class TruckQueryTask extends BaseRequest<String,VehicleDiscountInfo>{
    @Override
    public String getUrl() {
        return ApiUrls.getFreeAptitudeUrl;
    }

    @Override
    public void putParams(Map<String, String> map, String... strings) {

        // The key here is truckno, with no underscore, unlike truck_no in TruckListTask, so the
        // two parameters are not interchangeable.
        map.put("truckno",strings[0]);
        map.put("username", UserSession.getAccount());

    }
    @Override
    public VehicleDiscountInfo parseResult(JSONObject json) throws Exception {
        String str=json.getString("result");

        Gson gson=new Gson();
        VehicleDiscountInfo truckInfo= gson.fromJson(str,VehicleDiscountInfo.class);

       return truckInfo;

    }
}
