/*
 * Server stand-in (test/run helper, not part of the app): drayage — the carrier's tasks
 * (DemandListRequest, CarriertaskActivity / CarriertaskFragment) in "drayage_carriertask" (fields
 * as CarrierTask reads them: carriertaskid, carriercompcode, wtno, isloaded, startplacecode,
 * endplacecode, ...), the containers of a demand (DemandItemsRequest) in "drayage_ctn"
 * (demandId, id, sizeCode, masterName) and a waybill by its wtno (WtnoDetailRequest) in
 * "drayage_wtinfo" (wtno, checkCode); the demands by business type (BusboxListRequest) in
 * "drayage_demand" (businessType, demandid, uniqueCode, ...) and the business-container task that
 * DrayageYeWuXiangActivity submits (ContainerSubmitRequest) into "drayage_ddtask" (with the
 * carrier company of the truck in the pool, the places of its demand, the driver's company code,
 * the insert time and status "0"); the statistics
 * of those tasks (DrayageTaskTongJiActivity: count per carrier, truck and day of inserttime), their
 * list (DrayageTaskTongJiDetailListActivity, up to the end of a day) and their deletion (status
 * "0" only); the driver's transport tasks (DriverHistoryTaskListActivity, VoyageTaskListRequest) in
 * "drayage_transporttask" (fields as TransportTask reads them: transporttaskid, truckno, driverid,
 * taskstate, addtime, driverchecktime, endtime, ...; states as MyTaskListinfoRecyclerAdapter reads
 * them: "2" dispatched and waiting for the driver, "3" confirmed, "9" done), the truck's current
 * tasks (MyTaskListActivity, TaskStateListRequest), the driver's confirmation of a dispatched task
 * (TaskActionRequest: state 3 and the check time), the check before a port booking for a task
 * (TaskTypeRequest: fails when a booking of the task and side is already in "portOrder") and
 * their completion by the driver (TaskCompleteRequest: state 9, end time,
 * container numbers; the truck pool that type "1" also takes the truck out of is not kept here);
 * the driver's truck in the drayage standby pool by its plate (TruckInfoRequest,
 * DrayageMainMenuActivity) in "drayage_truckpool" (fields as TruckInfo reads them: ddtruchid,
 * truckno, truckstate, ...), its clock-in/out there (DuanDaoClockIn: truckstate "2" online, "1"
 * offline; going offline with type "1" revokes the truck's unconfirmed tasks, taskstate "2"), the
 * count of its unfinished tasks as "unfinished,unconfirmed" and how busy the pool is (unconfirmed
 * tasks against trucks online); the bulk transport records (BulkTransportTaskActivity) in
 * "bulk_transport" (fields as FreightOrder reads them: id, code_carrier, pallent_chkcode,
 * startconsign, pallet_id, ...), the goods of a check code and entrust number in "bulk_cargo"
 * (pallent_chkcode, wtno, fields as CargoOrder reads them) and the deal made from a pallet
 * (PalletCarrierRequest) in "deal", where the dispatch screens find it (fields as DealParcel
 * and DealInfo read them); the deal of a pallet for
 * the caller's company, made when there is none (PalletRequest, TradeDisplayHelper), and the
 * completion ("1") or reopening ("0") of a bulk record (ShipmentActionRequest: mark_compelete).
 */
package server.endpoints;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonObject;

import server.Call;
import server.Endpoints;
import server.Routes;
import server.Store;

public class DrayageServicesEndpoints implements Endpoints {

    @Override
    public void register(Routes r) {
        // The carrier company's tasks (compcode is the session user id), by waybill / loaded / places.
        r.list("drayage/selectCarrierTaskInfoList", "drayage_carriertask", "compcode=carriercompcode",
                "~wtno", "isloaded", "startplacecode", "endplacecode");
        r.list("drayage/getCtnInfoByDemandId", "drayage_ctn", "demandId");
        r.list("drayage/getDemandByBusinessType", "drayage_demand", "businessType");
        // demandId, ctnId, truckno, ctnno1, ctnno2 saved as the caller's task, with the truck's
        // carrier (from the pool), the places of its demand as the day detail reads them, the
        // driver's company code and the time, which the statistics read.
        r.post("drayage/insertDdTask", c -> {
            JsonObject task = Routes.fields(c);
            for (JsonObject truck : Routes.select(c, "drayage_truckpool", "truckno")) {
                task.add("carriercompcode", truck.get("carriercompcode"));
            }
            for (JsonObject demand : Routes.select(c, "drayage_demand", "demandId=demandid")) {
                for (String[] place : new String[][]{{"startname", "startplacename"}, {"endname", "endplacename"},
                        {"startaddress", "startaddressname"}, {"endaddress", "endaddressname"},
                        {"startcity", "startcity"}, {"endcity", "endcity"}}) {
                    task.add(place[0], demand.get(place[1]));
                }
            }
            task.add("drivercode", c.user().get("comp_code"));
            task.addProperty("inserttime", StartEndpoints.now());
            task.addProperty("status", "0");
            return c.store.coll("drayage_ddtask").insert(task, c.login()).get("id");
        });
        // The first waybill with that wtno, or null when there is none.
        r.any("drayage/selectWtinfoByWtno", c -> {
            List<JsonObject> found = Routes.select(c, "drayage_wtinfo", "wtno");
            return c.param("wtno", null) == null || found.isEmpty() ? null : found.get(0);
        });
        // The pool's truck with that plate, or null when there is none.
        r.get("drayage/getDdTruckFromDdTruckStandByPoolByTruckno", c -> {
            List<JsonObject> found = Routes.select(c, "drayage_truckpool", "truckno");
            return c.param("truckno", null) == null || found.isEmpty() ? null : found.get(0);
        });
        r.list("drayage/getDdTransportHistoryTask", "drayage_transporttask", "truckno", "driverid",
                "startplace=startplacecode", "endplace=endplacecode", "~vessel", "~voyage", "~blno", "~addtime");
        r.list("drayage/getDdTransportTaskByTruckno", "drayage_transporttask", "truckno",
                "startplace=startplacecode", "endplace=endplacecode", "~vessel", "~voyage", "~blno", "taskstate");
        // The driver confirms a dispatched task (state 2): state 3 with the check time; a task that
        // is no longer waiting answers its driver's name as the message ("... 已被他人确认").
        r.post("drayage/updateTransportTaskStateByTaskid", c -> {
            c.user();
            c.store.coll("drayage_transporttask").idField = "transporttaskid";
            Store.Rec rec = Routes.require(c, "drayage_transporttask", "transporttaskid");
            if (!"2".equals(rec.get("taskstate"))) {
                c.msg = rec.get("drivername") == null ? "该任务" : rec.get("drivername");
                return rec.get("transporttaskid");
            }
            rec.data.addProperty("taskstate", "3");
            rec.data.addProperty("driverid", c.param("driverid"));
            for (JsonObject driver : Routes.select(c, "wccyDrivers", "driverid")) {
                rec.data.add("drivername", driver.get("nameofperson"));
                rec.data.add("driverphonenumber", driver.get("mobiletelephonenumber"));
            }
            rec.data.addProperty("driverchecktime", StartEndpoints.now());
            c.msg = "success";
            return rec.get("transporttaskid");
        });
        // A task's side (type S start, E end) may be booked once: fails when the port bookings hold one.
        r.get("drayage/countPortOrderAlreadyByTaskid", c -> {
            c.required("transporttaskid");
            c.required("type");
            int count = Routes.select(c, "portOrder", "transporttaskid", "type").size();
            if (count > 0) {
                throw new Call.Fail("该任务已有港内预约");
            }
            return String.valueOf(count);
        });
        r.post("drayage/updateTransportTaskStateCompleteByDriverConfirm", c -> {
            c.user();
            c.store.coll("drayage_transporttask").idField = "transporttaskid";
            Store.Rec rec = Routes.require(c, "drayage_transporttask", "transporttaskid");
            rec.data.addProperty("taskstate", "9");
            rec.data.addProperty("endtime", StartEndpoints.now());
            for (String ctn : new String[]{"ctnno1", "ctnno2"}) {
                if (c.param(ctn, null) != null) {
                    rec.data.addProperty(ctn, c.param(ctn));
                }
            }
            c.msg = "success";
            return rec.get("transporttaskid");
        });
        r.post("drayage/updateTruckstateDdTruckStandByPool", c -> {
            c.user();
            String truckno = c.required("truckno");
            Store.Rec truck = c.store.coll("drayage_truckpool").records.stream()
                    .filter(t -> truckno.equals(t.get("truckno"))).findFirst()
                    .orElseThrow(() -> new Call.Fail("车辆不在短倒车辆池中"));
            String state = c.required("truckstate");
            if ("1".equals(state) && "1".equals(c.param("type", null))) {
                c.store.coll("drayage_transporttask").records.removeIf(t -> "2".equals(t.get("taskstate"))
                        && truckno.equals(t.get("truckno")));
            }
            truck.data.addProperty("truckstate", state);
            if ("2".equals(state)) {
                truck.data.addProperty("onlinetime", StartEndpoints.now());
            }
            return state;
        });
        // The truck's unfinished tasks (state not 9) and, of those, the unconfirmed ones (state 2).
        r.get("drayage/getCountTransportTaskDonging", c -> {
            int unfinished = 0;
            int unconfirmed = 0;
            for (JsonObject task : Routes.select(c, "drayage_transporttask", "truckno")) {
                String state = Store.text(task, "taskstate");
                if (!"9".equals(state)) {
                    unfinished++;
                    unconfirmed += "2".equals(state) ? 1 : 0;
                }
            }
            return unfinished + "," + unconfirmed;
        });
        // 清闲: no unconfirmed task; 正常: no more of them than trucks online; else 忙碌.
        r.get("drayage/getIsBusyinfo", c -> {
            long waiting = c.store.coll("drayage_transporttask").records.stream()
                    .filter(t -> "2".equals(t.get("taskstate"))).count();
            long online = c.store.coll("drayage_truckpool").records.stream()
                    .filter(t -> "2".equals(t.get("truckstate"))).count();
            return waiting == 0 ? "清闲" : waiting <= online ? "正常" : "忙碌";
        });
        r.list("bulk/selectBulkTransportDetailInfo", "bulk_transport", "compcode=code_carrier",
                "~checkcode=pallent_chkcode");
        r.any("bulk/selectBulkTransportDetailById", c -> Routes.require(c, "bulk_transport", "id").data);
        // The deal id of the pallet, the caller's company's deal made first when there is none.
        r.any("bulk/getJyDealDealno", c -> {
            String pallet = c.required("palletid");
            for (JsonObject deal : Routes.select(c, "deal", "palletid=pallet_id")) {
                return Store.text(deal, "deal_id");
            }
            return bulkDeal(c, pallet, c.required("compcode"));
        });
        // type "1" completes the bulk record, "0" reopens it.
        r.post("bulk/completeOrBackBulkTransportTaskByID", c -> {
            c.user();
            boolean complete = "1".equals(c.required("type"));
            Store.Rec rec = Routes.require(c, "bulk_transport", "id");
            rec.data.addProperty("mark_compelete", complete ? "1" : "0");
            return complete ? "已完结" : "已回退";
        });
        // The goods and the deal of a check code, as JSON text in the result.
        r.any("bulk/getBulkHpAndJyDetailInfo", c -> {
            JsonObject out = new JsonObject();
            List<JsonObject> cargo = Routes.select(c, "bulk_cargo", "chkcode=pallent_chkcode", "wtno");
            List<JsonObject> deal = Routes.select(c, "deal", "chkcode=pallent_chkcode");
            out.add("hpitem", cargo.isEmpty() ? null : cargo.get(0));
            out.add("jyitem", deal.isEmpty() ? null : deal.get(0));
            return out.toString();
        });
        r.get("drayage/selectDdTaskStatistics", c -> {
            Map<String, JsonObject> days = new LinkedHashMap<>();
            for (JsonObject task : Routes.select(c, "drayage_ddtask", "carriercompcode", "drivercode")) {
                String day = day(task);
                String time = c.param("time", null);
                if (time != null && !time.equals(day)) {
                    continue;
                }
                String key = Store.text(task, "carriercompcode") + "|" + Store.text(task, "truckno") + "|" + day;
                JsonObject row = days.get(key);
                if (row == null) {
                    row = new JsonObject();
                    row.addProperty("time", day);
                    row.addProperty("count", 0);
                    row.add("carriercompcode", task.get("carriercompcode"));
                    row.add("truckno", task.get("truckno"));
                    days.put(key, row);
                }
                row.addProperty("count", row.get("count").getAsInt() + 1);
            }
            return Routes.page(c, new ArrayList<>(days.values()));
        });
        // The tasks of a carrier's truck inserted up to the end of the day "endtime".
        r.get("drayage/selectDdTaskDetailList", c -> {
            List<JsonObject> out = new ArrayList<>();
            String end = c.param("endtime", null);
            for (JsonObject task : Routes.select(c, "drayage_ddtask", "carriercompcode", "truckno")) {
                if (end == null || day(task).compareTo(end) <= 0) {
                    out.add(task);
                }
            }
            return Routes.page(c, out);
        });
        r.post("drayage/deleteDdTask", c -> {
            c.user();
            Store.Rec rec = Routes.require(c, "drayage_ddtask", "id");
            if (!"0".equals(rec.get("status"))) {
                throw new Call.Fail("该记录不能删除");
            }
            c.store.coll("drayage_ddtask").records.remove(rec);
            return 1;
        });
    }

    static String day(JsonObject task) {
        String time = Store.text(task, "inserttime");
        return time == null ? "" : time.length() > 10 ? time.substring(0, 10) : time;
    }

    /** A deal of the carrier made from the pallet's bulk record; one per pallet (driver/jy/addJyDealByPalletCode, HubTargets). */
    static Object bulkDeal(Call c) {
        return bulkDeal(c, c.required("pallet_id"), c.required("code_carrier"));
    }

    static Object bulkDeal(Call c, String pallet, String carrier) {
        c.user();
        JsonObject bulk = null;
        for (Store.Rec rec : c.store.coll("bulk_transport").records) {
            if (pallet.equals(rec.get("pallet_id"))) {
                bulk = rec.data;
            }
        }
        if (bulk == null) {
            throw new Call.Fail("托盘不存在");
        }
        Store.Collection deals = c.store.coll("deal");
        deals.idField = "deal_id";
        for (Store.Rec rec : deals.records) {
            if (pallet.equals(rec.get("pallet_id"))) {
                throw new Call.Fail("该托盘已生成交易");
            }
        }
        JsonObject deal = new JsonObject();
        deal.addProperty("pallet_id", pallet);
        deal.add("pallent_chkcode", bulk.get("pallent_chkcode"));
        deal.addProperty("code_carrier", carrier);
        deal.add("carrier", bulk.get("carrier"));
        // the payer is the record's company
        deal.add("code_fyer", bulk.get("code_company"));
        deal.add("fyer", bulk.get("company"));
        deal.add("cargomark", bulk.get("cargo"));
        deal.add("cargo_describe", bulk.get("cargo"));
        // a bulk pallet (PALLET_TYPE B), open and not deleted; its entrust is the weight lookup's cgno
        deal.addProperty("code_pallet_type", "B");
        deal.addProperty("state", "0");
        deal.addProperty("deltype", "0");
        deal.add("wtno", bulk.get("startconsign"));
        deal.add("nbwtno", bulk.get("startconsign"));
        deal.addProperty("createtime", DemandCapacityContractEndpoints.now());
        Store.Rec rec = deals.insert(deal, c.login());
        deal.addProperty("deal_no", "JY" + rec.get("deal_id"));
        bulk.addProperty("dealtype", "1");
        return rec.get("deal_id");
    }
}
