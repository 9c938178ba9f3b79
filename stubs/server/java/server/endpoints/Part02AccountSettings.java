/*
 * Server stand-in (test/run helper, not part of the app): the endpoints of part 02, account
 * settings — vehicles (FleetVehicleListRequest, VehicleAddRequest, VehicleSyncRequest,
 * VehicleEditRequest, VehicleListRequest), the vehicle password reset (request2.LoginRequest) and
 * the white list (WhiteListQueryRequest, WhiteListAddRequest, WhiteListEditRequest,
 * WhiteListDeleteRequest).
 */
package server.endpoints;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import server.Call;
import server.Endpoints;
import server.Routes;
import server.Store;

public class Part02AccountSettings implements Endpoints {

    @Override
    public void register(Routes r) {
        // vehicles: the caller's own list, the audited search, add / edit / delete by "vehicleStr"
        r.list("code/getVehicleList", "vehicles", "@owner");
        r.list("code/getAuditedVehicleList", "vehicles", "~vehicle", "auditstate");
        r.post("code/addVehicleInfo", c -> saveJson(c, "vehicles", "vehicleStr", true));
        r.post("code/updateVehicleInfo", c -> saveJson(c, "vehicles", "vehicleStr", false));
        r.post("code/deleteVehicleInfo", c -> deleteJson(c, "vehicles", "vehicleStr"));
        r.post("code/resetPassWord", this::resetPassword);
        // white list: the caller's entries filtered by plate and state
        r.list("code/getWhiteListVehicleList", "whitelist", "@owner", "~vehicle", "isvalid=status");
        r.post("code/insertWhiteListVehicle", c -> saveJson(c, "whitelist", "whiteListStr", true));
        r.post("code/updateWhiteListVehicle", c -> saveJson(c, "whitelist", "whiteListStr", false));
        r.delete("code/deleteWhiteListVehicle", "whitelist");
    }

    /** The record sent as JSON text in param; an id of 0 or none means a new record. */
    static JsonObject record(Call c, String param) {
        JsonElement json = JsonParser.parseString(c.required(param));
        if (!json.isJsonObject()) {
            throw new Call.Fail("参数错误 " + param);
        }
        JsonObject data = json.getAsJsonObject();
        String id = Store.text(data, "id");
        if (id == null || id.isEmpty() || "0".equals(id)) {
            data.remove("id");
        }
        return data;
    }

    /** Adds (insert) or updates the record of the JSON param; answers a message and the id. */
    static Object saveJson(Call c, String coll, String param, boolean insert) {
        String login = c.login();
        Store.Collection col = c.store.coll(coll);
        JsonObject data = record(c, param);
        Store.Rec rec = data.has("id") ? col.find(Store.text(data, "id")) : null;
        if (insert) {
            if (rec != null) {
                throw new Call.Fail("记录已存在");
            }
            rec = col.insert(data, login);
            c.msg = "添加成功";
        } else {
            if (rec == null) {
                throw new Call.Fail("记录不存在");
            }
            Routes.merge(rec.data, data);
            c.msg = "修改成功";
        }
        return rec.get("id");
    }

    /** Removes the record named by the id inside the JSON param. */
    static Object deleteJson(Call c, String coll, String param) {
        c.user();
        JsonObject data = record(c, param);
        if (!data.has("id") || !c.store.coll(coll).remove(Store.text(data, "id"))) {
            throw new Call.Fail("记录不存在");
        }
        c.msg = "删除成功";
        return "1";
    }

    /**
     * loginname (the vehicle's plate) + pwd + vercode: the code must be the last one sent to the
     * caller's phone; the vehicle's password is set.
     */
    Object resetPassword(Call c) {
        JsonObject user = c.user();
        String phone = Store.text(user, "tel");
        StartEndpoints.checkCode(c, phone == null ? "" : phone, c.required("vercode"));
        String plate = c.required("loginname");
        for (Store.Rec rec : c.store.coll("vehicles").records) {
            if (plate.equals(rec.get("vehicle"))) {
                rec.data.addProperty("password", c.required("pwd"));
                c.msg = "重置密码成功";
                return "1";
            }
        }
        throw new Call.Fail("车辆不存在");
    }
}
