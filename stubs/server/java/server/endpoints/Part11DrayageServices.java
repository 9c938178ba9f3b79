/*
 * Server stand-in (test/run helper, not part of the app): part 11, drayage — the carrier's tasks
 * (DemandListRequest, CarriertaskActivity / CarriertaskFragment) in "drayage_carriertask" (fields
 * as CarrierTask reads them: carriertaskid, carriercompcode, wtno, isloaded, startplacecode,
 * endplacecode, ...), the containers of a demand (DemandItemsRequest) in "drayage_ctn"
 * (demandId, id, sizeCode, masterName) and a waybill by its wtno (WtnoDetailRequest) in
 * "drayage_wtinfo" (wtno, checkCode); the demands by business type (BusboxListRequest) in
 * "drayage_demand" (businessType, demandid, uniqueCode, ...) and the business-container task that
 * DrayageYeWuXiangActivity submits (ContainerSubmitRequest) into "drayage_ddtask"; the statistics
 * of those tasks (DrayageTaskTongJiActivity: count per carrier, truck and day of inserttime), their
 * list (DrayageTaskTongJiDetailListActivity, up to the end of a day) and their deletion (status
 * "0" only); the driver's transport tasks (DriverHistoryTaskListActivity, VoyageTaskListRequest) in
 * "drayage_transporttask" (fields as TransportTask reads them: transporttaskid, truckno, driverid,
 * taskstate, ...) and their completion by the driver (TaskCompleteRequest: state 9, end time,
 * container numbers; the truck pool that type "1" also takes the truck out of is not kept here);
 * the driver's truck in the drayage standby pool by its plate (TruckInfoRequest,
 * DrayageMainMenuActivity) in "drayage_truckpool" (fields as TruckInfo reads them: ddtruchid,
 * truckno, truckstate, ...).
 */
package server.endpoints;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonObject;

import server.Call;
import server.Endpoints;
import server.Routes;
import server.Store;

public class Part11DrayageServices implements Endpoints {

    @Override
    public void register(Routes r) {
        // The carrier company's tasks (compcode is the session user id), by waybill / loaded / places.
        r.list("drayage/selectCarrierTaskInfoList", "drayage_carriertask", "compcode=carriercompcode",
                "~wtno", "isloaded", "startplacecode", "endplacecode");
        r.list("drayage/getCtnInfoByDemandId", "drayage_ctn", "demandId");
        r.list("drayage/getDemandByBusinessType", "drayage_demand", "businessType");
        // demandId, ctnId, truckno, ctnno1, ctnno2 saved as the caller's task.
        r.save("drayage/insertDdTask", "drayage_ddtask");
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
        r.post("drayage/updateTransportTaskStateCompleteByDriverConfirm", c -> {
            c.user();
            c.store.coll("drayage_transporttask").idField = "transporttaskid";
            Store.Rec rec = Routes.require(c, "drayage_transporttask", "transporttaskid");
            rec.data.addProperty("taskstate", "9");
            rec.data.addProperty("endtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            for (String ctn : new String[]{"ctnno1", "ctnno2"}) {
                if (c.param(ctn, null) != null) {
                    rec.data.addProperty(ctn, c.param(ctn));
                }
            }
            c.msg = "success";
            return rec.get("transporttaskid");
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
}
