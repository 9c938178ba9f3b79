/*
 * Submits a transport application as a single POST. The TruckApplication is serialized to JSON,
 * two start/end city pairs are sent as text, and four optional GateStation lists are serialized
 * under their own keys before the province and account are added. parseResult returns the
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
import app.transport.model2.GateStation;
import app.transport.model2.TruckApplication;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SubmitApplyTask extends BaseRequest<Object, String> {
    @Override
    public void putParams(Map<String, String> map, Object... v) {
        // Nine positional arguments are read: the application, startCity1, endCity1, startCity2,
        // endCity2, then the out-high, out-common, in-high and in-common gate lists.
        TruckApplication applyMain = (TruckApplication) v[0];
        Gson gson = new GsonBuilder().create();
        String applyMainJson = gson.toJson(applyMain);
        map.put("applyMainStr", applyMainJson);
        // v[1] to v[4] go through toString, so each must be non-null. Otherwise a
        // NullPointerException stops the request from being built.
        map.put("startCity1", v[1].toString());
        map.put("endCity1", v[2].toString());
        map.put("startCity2", v[3].toString());
        map.put("endCity2", v[4].toString());
        // A null gate list puts a null value under its key, rather than the empty string
        // SubmitApplyDetailTask sends. Whether that key is kept depends on how the map passed in
        // handles null values.
        if (v[5] == null) {
            map.put("outHighFreeInfos", null);
        } else {
            List<GateStation> list = (List<GateStation>) v[5];
            Gson gson1 = new GsonBuilder().create();
            String gateLisStr = gson1.toJson(list,
                    new TypeToken<List<GateStation>>() {
                    }.getType());
            map.put("outHighFreeInfos", gateLisStr);
        }
        if (v[6] == null) {
            map.put("outCommonFreeInfos", null);
        } else {
            List<GateStation> list = (List<GateStation>) v[6];
            Gson gson1 = new GsonBuilder().create();
            String gateLisStr = gson1.toJson(list,
                    new TypeToken<List<GateStation>>() {
                    }.getType());
            map.put("outCommonFreeInfos", gateLisStr);
        }
        if (v[7] == null) {
            map.put("inHighFreeInfos", null);
        } else {
            List<GateStation> list = (List<GateStation>) v[7];
            Gson gson1 = new GsonBuilder().create();
            String gateLisStr = gson1.toJson(list,
                    new TypeToken<List<GateStation>>() {
                    }.getType());
            map.put("inHighFreeInfos", gateLisStr);
        }
        if (v[8] == null) {
            map.put("inCommonFreeInfos", null);
        } else {
            List<GateStation> list = (List<GateStation>) v[8];
            Gson gson1 = new GsonBuilder().create();
            String gateLisStr = gson1.toJson(list,
                    new TypeToken<List<GateStation>>() {
                    }.getType());
            map.put("inCommonFreeInfos", gateLisStr);
        }

        // As in SubmitApplyDetailTask, the province goes under the key codecity and the account
        // under username.
        map.put("codecity", UserSession.getProvince());
        map.put("username", UserSession.getAccount());
    }

    @Override
    public RequestMethod getMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.addTransportGlyhApplyUrl;
    }

    @Override
    public String parseResult(JSONObject json) throws Exception {
        return json.getString("result");
    }
}
