/*
 * Server stand-in (test/run helper, not part of the app): checkpoint confirm — the road-port
 * on-site vehicles (TruckRecordListRequest, collection "glg_zaichang": truckno, jinchangtime,
 * driverlinkno, driverphone, zyplacename, taskstate), the port tasks by truck
 * (TruckLookupRequest, PagedAreaTruckRequest; collection "jg_task" with the fields TruckRecord reads:
 * id, truckno, driver, linkno, idnumber, zyplace, zyplacename, codecolor, star, ...; a release
 * confirm, ApplySubmitTask, logs to "yq_operate_log" and sets gaosuconfirm "1"), the double
 * collection confirm list (TruckZoneListRequest, "shuangcai_confirm"), and the GPS device bindings
 * (PagedRecordRequest, FetchNameOptionsRequest, UpdateRecordRequest binds, SaveRecordRequest
 * unbinds; collection "gps_device_bind" with DeviceBinding's fields, status "01" bound, "02" unbound).
 * Temporary short-haul vehicles: collection "tempdd_vehicle" (PhoneTruck's fields, confirm_user).
 * Double collection (ShuangCaiHeSuanInfoActivity): collection "shuangcai_data" (ApplyRecord's
 * fields: applyid, truckno, type, gaosu_state, ..., confirmstar, personList of PersonInfo with
 * personid and checkinfo).
 * Highway-exit confirms of trucks without a task (GaoSuCancelNoTaskConfirmActivity): collection
 * "gaosu_notask_confirm" (NoTaskItem's fields: truckno, taskno, confirmername, confirmtime, isgps).
 * Positioning devices on record (GpsDeviceInfoListActivity, ActivityAddGpsDeviceInfo): collection
 * "gps_device" (GpsDeviceInfo's fields: number, writenumber, createtime).
 * Highway check: plate recognition reads no plate; terminal bindings in "terminal_binding".
 */
package server.endpoints;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import server.Call;
import server.Endpoints;
import server.Routes;
import server.Store;

public class CheckpointConfirmEndpoints implements Endpoints {

    static final String ZAICHANG = "glg_zaichang";
    static final String TASKS = "jg_task";
    static final String SHUANGCAI = "shuangcai_confirm";
    static final String GPS = "gps_device_bind";
    static final String TEMPDD = "tempdd_vehicle";
    static final String SHUANGCAI_DATA = "shuangcai_data";
    static final String NOTASK = "gaosu_notask_confirm";
    static final String DEVICES = "gps_device";

    /** The plates of the port tasks, once each. */
    static JsonArray plates(Call c) {
        c.user();
        JsonArray out = new JsonArray();
        for (Store.Rec rec : c.store.coll(TASKS).records) {
            String truckNo = rec.get("truckno");
            if (truckNo != null && !out.contains(new com.google.gson.JsonPrimitive(truckNo))) {
                out.add(truckNo);
            }
        }
        return out;
    }

    static boolean contains(String value, String part) {
        return value != null && value.contains(part);
    }

    /** The plates of the open (history: the caller's confirmed) temporary vehicles, once each. */
    static JsonArray truckNos(Call c, boolean history) {
        c.user();
        JsonArray out = new JsonArray();
        for (Store.Rec rec : c.store.coll(TEMPDD).records) {
            String user = rec.get("confirm_user");
            boolean take = history ? c.login().equals(user) : user == null;
            String truckNo = rec.get("truckNo");
            if (take && truckNo != null && !out.contains(new com.google.gson.JsonPrimitive(truckNo))) {
                out.add(truckNo);
            }
        }
        return out;
    }

    @Override
    public void register(Routes r) {
        // On-site vehicles by truck number and arrival time range (starttime/endtime, "yyyy-MM-dd").
        r.post("yqfk/GetGlgZaiChangVehicleList", c -> {
            c.user();
            return Routes.page(c, inRange(c, Routes.select(c, ZAICHANG, "~truckno"), "jinchangtime"));
        });
        // The latest task of one truck; fails when the truck has none.
        r.post("yqfk/queryJgTaskWithGPSAndOther", c -> {
            c.user();
            String truckNo = c.required("truckno");
            for (Store.Rec rec : c.store.coll(TASKS).records) {
                if (truckNo.equals(rec.get("truckno"))) {
                    return rec.data;
                }
            }
            throw new Call.Fail("未查询到该车辆的任务信息");
        });
        r.list("yqfk/queryJgTask2", TASKS, "~truckno", "areaid=zyplace");
        // The plates that have a task (the screens' plate suggestions).
        r.post("yqfk/queryJgTaskVehicle", CheckpointConfirmEndpoints::plates);
        // Dock check (MTViewVechicleConfiormListActivity): the tasks by plate, and their plates.
        r.list("yqfk/queryMTOutTaskList", TASKS, "~truckno");
        r.post("yqfk/queryJgTaskVehicleForMtOut", CheckpointConfirmEndpoints::plates);
        // Address confirm (AddressConfirmActivity): the plates with a task, the task of one plate,
        // the person's health data ("health_check" by idnumber: GaosuCheckInfo's JSON) and the
        // confirm itself ("yq_address_confirm"; the task's mtinconfirm becomes "1").
        r.post("yqfk/queryAllJgTaskForAddressVehicle", CheckpointConfirmEndpoints::plates);
        r.post("yqfk/queryAllJgTaskForAddress", c -> {
            c.user();
            String truckNo = c.required("truckno");
            for (Store.Rec rec : c.store.coll(TASKS).records) {
                if (truckNo.equals(rec.get("truckno"))) {
                    return rec.data;
                }
            }
            throw new Call.Fail("未查询到该车辆的任务信息");
        });
        r.post("yqfk/getSkmAndHeSuanData", c -> {
            c.user();
            String idNumber = c.required("idnumber");
            for (Store.Rec rec : c.store.coll("health_check").records) {
                if (idNumber.equals(rec.get("idnumber"))) {
                    return rec.data;
                }
            }
            throw new Call.Fail("未查询到核酸、苏康码信息");
        });
        r.post("yqfk/insertYQAddressConfirm", c -> {
            c.user();
            Store.Rec task = Routes.require(c, TASKS, "applyid");
            c.store.coll("yq_address_confirm").insert(Routes.fields(c), c.login());
            task.data.addProperty("mtinconfirm", "1");
            return task.get("id");
        });
        // Release confirm of a task (ApplySubmitTask): logs it and marks the task confirmed.
        r.post("yqfk/insertYqOperateLog", c -> {
            c.user();
            Store.Rec task = Routes.require(c, TASKS, "applyid");
            c.store.coll("yq_operate_log").insert(Routes.fields(c), c.login());
            task.data.addProperty("gaosuconfirm", "1");
            return task.get("id");
        });
        r.list("yqfk/getShuangCaiConfirmNotInAndStarList", SHUANGCAI, "~truckno", "zyplace");
        // Device bindings by truck and bind time range; the trucks that may get a device.
        r.post("ytxcgps/queryGpsDevice", c -> {
            c.user();
            return Routes.page(c, inRange(c, Routes.select(c, GPS, "~truckno"), "bind_time"));
        });
        r.post("ytxcgps/queryTrucknoListForDeviceBind", CheckpointConfirmEndpoints::plates);
        // Temporary short-haul vehicles ("tempdd_vehicle", PhoneTruck's fields): open ones are
        // found by plate or phone and confirmed by the caller (confirm_user); the history is the
        // caller's confirmed ones, whose confirm can be taken back.
        r.post("yqfk/getTempDdTrucknoList", c -> truckNos(c, false));
        r.post("yqfk/getHistoryTempDdTrucknoList", c -> truckNos(c, true));
        r.post("yqfk/getTempDdVehicleListInfoByTrucknoOrPhone", c -> {
            c.user();
            String key = c.param("tnopho", "");
            List<JsonObject> out = new ArrayList<>();
            for (Store.Rec rec : c.store.coll(TEMPDD).records) {
                if (rec.get("confirm_user") == null && (contains(rec.get("truckNo"), key)
                        || contains(rec.get("phone"), key) || contains(rec.get("tel"), key))) {
                    out.add(rec.data);
                }
            }
            return out;
        });
        r.post("yqfk/getTempDdVehicleListInfoHistory", c -> {
            c.user();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject item : Routes.select(c, TEMPDD, "~truckno=truckNo", "~drivername=driverName")) {
                if (c.login().equals(Store.text(item, "confirm_user"))) {
                    mine.add(item);
                }
            }
            return Routes.page(c, inRange(c, mine, "confirmTime"));
        });
        r.post("yqfk/confirmTempDdVehicleWithUser", c -> {
            c.user();
            Store.Rec rec = Routes.require(c, TEMPDD, "id");
            rec.data.addProperty("confirm_user", c.login());
            rec.data.addProperty("confirmTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            return rec.get("id");
        });
        r.post("yqfk/cancelConfirmTempDdVehicleWithUser", c -> {
            c.user();
            Store.Rec rec = Routes.require(c, TEMPDD, "id");
            rec.data.remove("confirm_user");
            rec.data.remove("confirmTime");
            return rec.get("id");
        });
        // The health data of a task's people (ShowAllConfirmInfoActivity): the driver's
        // ("health_check" by idnumber) and each person's of the task's personList (the driver
        // alone when the task has none), each person with its checkinfo.
        r.post("yqfk/getGPSAndSkmAndHeSuanListData", c -> {
            c.user();
            Store.Rec task = Routes.require(c, TASKS, "applyid");
            JsonObject driver = health(c, c.required("idnumber"));
            if (driver == null) {
                throw new Call.Fail("未查询到核酸、苏康码信息");
            }
            JsonArray persons = new JsonArray();
            if (task.data.has("personList")) {
                persons = task.data.getAsJsonArray("personList").deepCopy();
            } else {
                JsonObject person = new JsonObject();
                person.addProperty("name", c.param("name", task.get("driver")));
                person.addProperty("idnumber", c.param("idnumber"));
                person.addProperty("linkno", task.get("linkno"));
                persons.add(person);
            }
            for (com.google.gson.JsonElement e : persons) {
                JsonObject person = e.getAsJsonObject();
                JsonObject check = health(c, Store.text(person, "idnumber"));
                if (check != null) {
                    person.add("checkinfo", check);
                }
            }
            JsonObject out = new JsonObject();
            out.add("appGaoSuOneConfirm", driver);
            out.add("personList", persons);
            return out;
        });
        // Double collection: the record of one plate, its persons, the confirm of the whole truck
        // (hasstar "1"/"0" becomes confirmstar, with the caller's name and the time) and of one person.
        r.post("yqfk/selectShuangCaiDataByTruckno", c -> {
            c.user();
            String truckNo = c.required("truckno");
            for (Store.Rec rec : c.store.coll(SHUANGCAI_DATA).records) {
                if (truckNo.equals(rec.get("truckno"))) {
                    return rec.data;
                }
            }
            throw new Call.Fail("未查询到该车辆的双采信息");
        });
        r.post("yqfk/selectShuangCaiDataByApplyIDAndType", c -> {
            c.user();
            Store.Rec rec = Routes.require(c, SHUANGCAI_DATA, "applyid");
            return rec.data.has("personList") ? rec.data.get("personList") : new JsonArray();
        });
        r.post("yqfk/confirmShuangCaiDataWithStar", c -> {
            c.user();
            Store.Rec rec = Routes.require(c, SHUANGCAI_DATA, "applyid");
            if (rec.get("confirmstar") != null && !rec.get("confirmstar").isEmpty()) {
                throw new Call.Fail("该车辆已采集");
            }
            rec.data.addProperty("confirmstar", c.required("hasstar"));
            rec.data.addProperty("starcity", c.param("starcity", ""));
            rec.data.addProperty("hesuantimeout", c.param("hesuantimeout", ""));
            rec.data.addProperty("confirmname", Store.text(c.user(), "real_name"));
            rec.data.addProperty("confirmtime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            return rec.get("applyid");
        });
        r.post("yqfk/confirmShuangCaiData", c -> {
            c.user();
            String personId = c.required("id");
            for (Store.Rec rec : c.store.coll(SHUANGCAI_DATA).records) {
                if (!rec.data.has("personList")) {
                    continue;
                }
                for (com.google.gson.JsonElement e : rec.data.getAsJsonArray("personList")) {
                    JsonObject person = e.getAsJsonObject();
                    if (personId.equals(Store.text(person, "personid"))) {
                        person.addProperty("confirm_address", c.param("address", ""));
                        person.addProperty("confirm_user", c.login());
                        return personId;
                    }
                }
            }
            throw new Call.Fail("记录不存在");
        });
        // No-task confirms by truck and confirm time; a cancel removes the one of truckno and taskno.
        r.post("yqfk/getGaoSuNoTaskConfirmList", c -> {
            c.user();
            return Routes.page(c, inRange(c, Routes.select(c, NOTASK, "~truckno"), "confirmtime"));
        });
        r.post("yqfk/cancelGaoSuNoTaskConfirm", c -> {
            c.user();
            String truckNo = c.required("truckno");
            String taskNo = c.param("taskno", "");
            for (Store.Rec rec : c.store.coll(NOTASK).records) {
                if (truckNo.equals(rec.get("truckno")) && taskNo.equals(rec.get("taskno"))) {
                    c.store.coll(NOTASK).remove(rec.get("id"));
                    c.msg = "撤销成功";
                    return rec.get("id");
                }
            }
            throw new Call.Fail("记录不存在");
        });
        // Devices by written number and device number; an add refuses a device number on record.
        r.post("ytxcgps/queryGpsDeviceInfoList", c -> {
            c.user();
            return Routes.page(c, Routes.select(c, DEVICES, "~writenumber", "~number"));
        });
        r.post("ytxcgps/insertGpsDeviceInfo", c -> {
            c.user();
            String number = c.required("number");
            for (Store.Rec rec : c.store.coll(DEVICES).records) {
                if (number.equals(rec.get("number"))) {
                    throw new Call.Fail("该设备号已存在");
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("number", number);
            data.addProperty("writenumber", c.required("writenumber"));
            data.addProperty("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            return c.store.coll(DEVICES).insert(data, c.login()).get("id");
        });
        r.post("ytxcgps/bindGpsDevice", c -> bind(c, true));
        r.post("ytxcgps/unBindGpsDevice", c -> bind(c, false));
        // Highway check (ViewVehicleAndConfirmForGaoSuActivity): plate recognition of a photo
        // (multipart username, licensePlate). No recognition service stands here: it reads no plate,
        // and the user types it.
        r.post("yqfk/recognizeLicensePlate", c -> {
            c.required("username");
            return "";
        });
        // The terminal binding (maccode, deviceid, username) into "terminal_binding", one per mac code.
        r.post("yqfk/bindTerminal", c -> {
            c.user();
            String mac = c.required("maccode");
            c.store.coll("terminal_binding").records.removeIf(rec -> mac.equals(rec.get("maccode")));
            c.store.coll("terminal_binding").insert(Routes.fields(c), c.login());
            return "";
        });
    }

    /** The health record (GaosuCheckInfo's JSON) of one ID number, or null. */
    static JsonObject health(Call c, String idNumber) {
        for (Store.Rec rec : c.store.coll("health_check").records) {
            if (idNumber != null && idNumber.equals(rec.get("idnumber"))) {
                return rec.data;
            }
        }
        return null;
    }

    /** The records whose field (a "yyyy-MM-dd ..." time) lies within starttime..endtime (days). */
    static List<JsonObject> inRange(Call c, List<JsonObject> items, String field) {
        String start = c.param("starttime", "");
        String end = c.param("endtime", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : items) {
            String time = Store.text(item, field);
            String day = time == null ? "" : time.substring(0, Math.min(10, time.length()));
            if ((!start.isEmpty() && day.compareTo(start.substring(0, Math.min(10, start.length()))) < 0)
                    || (!end.isEmpty() && day.compareTo(end.substring(0, Math.min(10, end.length()))) > 0)) {
                continue;
            }
            out.add(item);
        }
        return out;
    }

    /** data = a DeviceBinding as JSON: binds (status "01") or unbinds (status "02") the device. */
    Object bind(Call c, boolean bind) {
        JsonObject user = c.user();
        JsonObject data = JsonParser.parseString(c.required("data")).getAsJsonObject();
        Store.Collection col = c.store.coll(GPS);
        Store.Rec rec = col.find(Store.text(data, "id"));
        if (rec == null && !bind) {
            throw new Call.Fail("记录不存在");
        }
        if (bind && Store.text(data, "device_number") == null) {
            throw new Call.Fail("设备号不能为空");
        }
        if (rec == null) {
            rec = col.insert(data, c.login());
        } else {
            Routes.merge(rec.data, data);
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String oper = Store.text(user, "username") != null ? Store.text(user, "username") : c.login();
        rec.data.addProperty("status", bind ? "01" : "02");
        rec.data.addProperty(bind ? "bind_time" : "unbind_time", now);
        rec.data.addProperty(bind ? "bind_oper" : "unbind_oper", oper);
        c.msg = bind ? "绑定成功" : "解绑成功";
        return rec.get("id");
    }
}
