/*
 * Server stand-in (test/run helper, not part of the app): part 11, drayage — the carrier's tasks
 * (DemandListRequest, CarriertaskActivity / CarriertaskFragment) in "drayage_carriertask" (fields
 * as CarrierTask reads them: carriertaskid, carriercompcode, wtno, isloaded, startplacecode,
 * endplacecode, ...), the containers of a demand (DemandItemsRequest) in "drayage_ctn"
 * (demandId, id, sizeCode, masterName) and a waybill by its wtno (WtnoDetailRequest) in
 * "drayage_wtinfo" (wtno, checkCode); the demands by business type (BusboxListRequest) in
 * "drayage_demand" (businessType, demandid, uniqueCode, ...) and the business-container task that
 * DrayageYeWuXiangActivity submits (ContainerSubmitRequest) into "drayage_ddtask".
 */
package server.endpoints;

import java.util.List;

import com.google.gson.JsonObject;

import server.Endpoints;
import server.Routes;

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
    }
}
