/*
 * Submits an application as a single POST. putParams serializes the main TruckApplication, the
 * optional entry and exit ApplyRecord details, the optional entry and exit gate lists and the
 * route list into JSON strings, then adds the province and the account. parseResult returns the
 * response's result field.
 */
package app.trade.query;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.res.network.builder.RequestMethod;
import app.api.base.BaseRequest;
import app.transport.model2.ApplyRecord;
import app.transport.model2.GateStation;
import app.transport.model2.RouteOrder;
import app.transport.model2.TruckApplication;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SubmitApplyDetailTask extends BaseRequest<Object, String> {
    @Override
    public void putParams(Map<String, String> map, Object... v) {
        // Six positional arguments are expected, in this order: main application, entry detail,
        // exit detail, entry gates, exit gates, routes. The casts throw ClassCastException if a
        // slot holds another type.
        TruckApplication applyMain = (TruckApplication) v[0];
        Gson gson = new GsonBuilder().create();
        String applyMainJson = gson.toJson(applyMain);
        map.put("applyMainStr", applyMainJson);


        // Slots 1 to 4 are optional. A null slot still sends its key with an empty string, so the
        // server always receives all four keys.
        if (v[1] == null) {
            map.put("inApplyDetailStr", "");
        } else {
            ApplyRecord inApplyDetail = (ApplyRecord) v[1];
            Gson gson1 = new GsonBuilder().create();
            String inApplyDetailStr = gson1.toJson(inApplyDetail);
            map.put("inApplyDetailStr", inApplyDetailStr);
        }

        if (v[2] == null) {
            map.put("outApplyDetailStr", "");
        } else {
            ApplyRecord outApplyDetail = (ApplyRecord) v[2];
            Gson gson2 = new GsonBuilder().create();
            String outApplyDetailStr = gson2.toJson(outApplyDetail);
            map.put("outApplyDetailStr", outApplyDetailStr);
        }

        if (v[3] == null) {
            map.put("inApplyGatesStr", "");
        } else {
            List<GateStation> inWayStationList = (List<GateStation>) v[3];
            Gson gson3 = new GsonBuilder().create();
            // The TypeToken makes Gson serialize the list with its declared GateStation element
            // type rather than working from each element's runtime class.
            String inGateStr = gson3.toJson(inWayStationList,
                    new TypeToken<List<GateStation>>() {
                    }.getType());
            map.put("inApplyGatesStr", inGateStr);
        }

        if (v[4] == null) {
            map.put("outApplyGatesStr", "");
        } else {
            List<GateStation> outWayStatonList = (List<GateStation>) v[4];
            Gson gson4 = new GsonBuilder().create();
            String outGateStr = gson4.toJson(outWayStatonList,
                    new TypeToken<List<GateStation>>() {
                    }.getType());
            map.put("outApplyGatesStr", outGateStr);
        }

        // Unlike slots 1 to 4, the route list has no null branch. A null there is serialized by
        // Gson as the text null rather than an empty string.
        List<RouteOrder> applyRoutes = (List<RouteOrder>) v[5];
        Gson gson5 = new GsonBuilder().create();
        String applyRouteStr = gson5.toJson(applyRoutes,
                new TypeToken<List<RouteOrder>>() {
                }.getType());
        map.put("applyRoutesStr", applyRouteStr);

        map.put("codecity", UserSession.getProvince());
        map.put("username", UserSession.getAccount());
    }

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.addGlyhApplyUrl;
    }

    @Override
    public String parseResult(JSONObject json) throws Exception {
        return json.getString("result");
    }
}
