/*
 * Server stand-in (test/run helper, not part of the app): port-entry task declarations —
 * the declaration list (TaskStatePagedQuery), its detail (TaskDetailQuery), the confirmation tabs
 * (EntrustPagedQuery), the Lianyungang list (TruckPagedQuery) and its state update
 * (ClassignStateUpdate); the shipper's start/end of a dispatch order (PalletStatusHandler through
 * ClassignConfirmRequest / ClassignCancelRequest), the dispatch order lists (DealPageByTruckRequest,
 * DealPageRequest) and the history trucks (VehicleListRequest). Declarations live in the collection
 * "ystask_declare" (fields as TransportTask reads them: id, classign_id, truck_no, state,
 * confirm_state, ...), dispatch orders in "ys_classign" (id field classign_id). For the task
 * declaration form: the confirming companies (getAllRelationAuditClient) and an entrust's weight
 * balance (getConsignBalance, from "consign" records less the declared and the dispatched weight).
 */
package server.endpoints;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import server.Call;
import server.Endpoints;
import server.Routes;
import server.Store;

public class DispatchDeclareEndpoints implements Endpoints {

    static final String DECLARES = "ystask_declare";
    static final String CLASSIGNS = "ys_classign";

    @Override
    public void register(Routes r) {
        // The driver's own declarations, filtered by state / truck / check code / area / entrust no.
        r.list("ystask/getYsTaskDeclareList", DECLARES, "@owner", "state", "~truck_no",
                "pallent_chkcode", "zyplace", "~entrust_no");
        r.detail("ystask/getYsTaskDeclareInfo", DECLARES);
        // Declarations to confirm for the caller's company (compcode), by confirm state.
        r.list("ystask/getYsTaskDeclareByConfirmState", DECLARES, "compcode=confirm_company",
                "confirm_state", "~truck_no", "~entrust_no", "pallent_chkcode");
        // The caller's declarations not yet sent into the port, filtered by truck number.
        r.post("ystask/getLyUninYsTaskDeclareList", c -> Routes.page(c,
                Routes.select(c, DECLARES, "@owner", "~truckno=truck_no")));
        r.post("ystask/updateInPortState", this::updateInPortState);
        // Trucks the caller dispatched before (HistoryDispatchVehicleActivity via VehicleListRequest):
        // records {VEHICLE, VEH_LINKER, VEH_PHONE, IDNUMBER, QUALIFICATIONCERTIFICATE, MYTRUCK}.
        r.list("driver/ys/getHistoryTruckInfo", "history_truck", "@owner");
        // Dispatch orders of the logged-in truck (driver) and of the carrier by cargo type (fleet).
        r.list("driver/ys/getYsClassignListForDriver", CLASSIGNS, "truckno", "~querydealno=deal_no",
                "hptype");
        r.list("driver/ys/getYsClassignListForCYR", CLASSIGNS, "code_carrier", "type", "~truckno",
                "~querydealno=deal_no", "zyplace");
        // Shipper (FYR) confirms the dispatch's start (state 2, in transit) and end (state 4, done).
        r.post("cargo/ys/confirmYsClassignStateFYRStart", c -> classignState(c, "2"));
        r.post("cargo/ys/confirmYsClassignStateFYREnd", c -> classignState(c, "4"));
        // Companies that may confirm the caller's declarations (TaskDeclareEditActivity's spinner):
        // records {fullname, lb_comp_code}.
        r.list("ystask/getAllRelationAuditClient", "relation_audit_client", "@owner");
        r.post("ystask/getConsignBalance", this::consignBalance);
        // Declaration forms: the caller's trucks {VEHICLE, VEH_LINKER, VEH_PHONE, LOAD_WEIGHT, IDNUMBER},
        // a truck's attributes by plate ("vehicle_attribute", id vehiclenumber), the inspection
        // places of an area {base_name, code_base, zyplace}.
        r.list("driver/ys/getUserTruckList", "user_truck", "@owner");
        r.post("code/getVehicleAttribute", c -> {
            c.user();
            c.store.coll("vehicle_attribute").idField = "vehiclenumber";
            return Routes.require(c, "vehicle_attribute", "vehiclenumber").data;
        });
        r.list("ystask/getJgddByZyplace", "jgdd", "zyplace");
        // Dispatch orders to declare: the caller's, filtered by truck, entrust no and check code
        // (MultiDeclareListActivity), or by exact truck (CreateTaskDeclareActivity); the trucks of
        // the caller's dispatch orders as {text, value}.
        r.list("ystask/getMultiClassignList", CLASSIGNS, "@owner", "~truckno", "~wtno=nbwtno",
                "~pallet_chkcode=pallent_chkcode");
        r.list("ystask/getClassignListByTruckNo", CLASSIGNS, "@owner", "truckno");
        r.post("driver/ys/getYsClassignTruckNoForYsTask", c -> {
            JsonArray out = new JsonArray();
            java.util.Set<String> seen = new java.util.LinkedHashSet<>();
            for (JsonObject o : Routes.select(c, CLASSIGNS, "@owner")) {
                String truck = Store.text(o, "truckno");
                if (truck != null && seen.add(truck)) {
                    JsonObject tv = new JsonObject();
                    tv.addProperty("text", truck);
                    tv.addProperty("value", truck);
                    out.add(tv);
                }
            }
            return out;
        });
        r.post("ystask/InsertYsTaskDeclare", this::insertDeclares);
        // The dispatch screens: a deal by its number, id or pallet check code (records of "deal", as DemandCapacityContractEndpoints
        // and DrayageServicesEndpoints' bulk tasks keep them), the dispatch orders of a deal, the caller's earlier
        // consignees {text, value}, and the dispatch itself (driver and dispatcher forms).
        r.post("driver/jy/getJyDealByDealno", c -> {
            c.user();
            String code = c.required("code");
            for (Store.Rec rec : c.store.coll("deal").records) {
                if (code.equals(rec.get("deal_no")) || code.equals(rec.get("deal_id"))
                        || code.equals(rec.get("pallent_chkcode"))) {
                    return rec.data;
                }
            }
            throw new Call.Fail("交易不存在");
        });
        // The dispatcher's deals: those its company (compcode) carries.
        r.list("driver/ys/getJyDealByCompcode", "deal", "compcode=code_carrier");
        r.list("driver/ys/getYsClassignInfoByTrucknoOrDealId", CLASSIGNS, "deal_id", "~truckno");
        r.list("driver/ys/getHistoryConsigneeInfo", "history_consignee", "@owner");
        r.post("driver/ys/addYsClassign", this::addClassigns);
        r.post("driver/ys/addYsClassignForDispatcher", this::addClassigns);
        // The dispatch orders of a pallet (ClassignListActivity) and one order (the detail screens).
        r.list("cargo/ys/getYsClassignByPalletId", CLASSIGNS, "pallet_id");
        for (String role : new String[]{"driver/", "cargo/"}) {
            r.post(role + "ys/getYsClassignInfoById", c -> {
                c.user();
                c.store.coll(CLASSIGNS).idField = "classign_id";
                return Routes.require(c, CLASSIGNS, "classign_id").data;
            });
        }
    }

    /**
     * taskDeclareListStr (a JSON array of declarations) + type: each becomes a declaration of the
     * caller (state "00" unless sent, its declare time and 申报 flow step) and marks its dispatch order as declared. The app reads this
     * answer raw: {"code": 200} on success, else {"code": 500, "message": ...}.
     */
    Object insertDeclares(Call c) {
        String login = c.login();
        JsonObject raw = new JsonObject();
        com.google.gson.JsonElement list;
        try {
            list = com.google.gson.JsonParser.parseString(c.param("taskDeclareListStr", ""));
        } catch (RuntimeException bad) {
            list = null;
        }
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            raw.addProperty("code", 500);
            raw.addProperty("message", "申报任务不能为空");
            c.raw = raw;
            return null;
        }
        Store.Collection declares = c.store.coll(DECLARES);
        Store.Collection classigns = c.store.coll(CLASSIGNS);
        classigns.idField = "classign_id";
        for (com.google.gson.JsonElement e : list.getAsJsonArray()) {
            JsonObject task = e.getAsJsonObject();
            task.addProperty("type", c.param("type", ""));
            task.addProperty("origin_mark", c.param("origin_mark", ""));
            String id = Store.text(task, "id");
            if (id == null || id.isEmpty() || id.equals("0")) {
                task.remove("id");
            }
            if (!task.has("state")) {
                task.addProperty("state", "00");
            }
            if (!task.has("declaretime")) {
                task.addProperty("declaretime", DemandCapacityContractEndpoints.now());
            }
            TollOffersSpecialEndpoints.addDeclareStep(c, task);
            declares.insert(task, login);
            Store.Rec classign = classigns.find(Store.text(task, "classign_id"));
            if (classign != null) {
                classign.data.addProperty("hasYsTask", "1");
            }
        }
        raw.addProperty("code", 200);
        raw.addProperty("message", "申报成功");
        c.raw = raw;
        return null;
    }

    /**
     * ysStr (the dispatch order as JSON) + isBatch + vehicleList: one order, or in batch mode one per
     * vehicle record (its truckno, driver, linkno), each a dispatch order of the caller in state "0",
 * not declared (hasYsTask "0"), with entrust_no from wtno and zyplace / jsflag from its deal.
     * Read raw by the app: {"code": 200, "result": the new ids joined by ","}, else code 500.
     */
    Object addClassigns(Call c) {
        String login = c.login();
        JsonObject raw = new JsonObject();
        JsonObject order;
        try {
            order = com.google.gson.JsonParser.parseString(c.param("ysStr", "")).getAsJsonObject();
        } catch (RuntimeException bad) {
            order = null;
        }
        if (order == null) {
            raw.addProperty("code", 500);
            raw.addProperty("message", "派车信息不能为空");
            c.raw = raw;
            return null;
        }
        order.remove("classign_id");
        order.addProperty("state", "0");
        // what the declaration screens read: not yet declared, the entrust sent as wtno, and the
        // work area (code), settle flag and internal entrust (the balance lookup's cgno) of the deal
        order.addProperty("hasYsTask", "0");
        order.add("entrust_no", order.get("wtno"));
        String pallet = null;
        for (Store.Rec deal : c.store.coll("deal").records) {
            if (deal.get("deal_id") != null && deal.get("deal_id").equals(Store.text(order, "deal_id"))) {
                order.addProperty("zyplace", deal.get("zyplace_code"));
                order.addProperty("jsflag", deal.get("jsflag"));
                order.addProperty("nbwtno", deal.get("nbwtno"));
                pallet = deal.get("pallet_id");
            }
        }
        // the bulk record the dispatch was made for is marked dispatched: the one sent as bulktaskid,
        // else the one whose pallet the deal was made from (DrayageServicesEndpoints.bulkDeal)
        Store.Rec bulk = c.store.coll("bulk_transport").find(Store.text(order, "bulktaskid"));
        for (Store.Rec rec : c.store.coll("bulk_transport").records) {
            if (bulk == null && pallet != null && pallet.equals(rec.get("pallet_id"))) {
                bulk = rec;
            }
        }
        if (bulk != null) {
            bulk.data.addProperty("mark_plan", "1");
        }
        java.util.List<JsonObject> orders = new java.util.ArrayList<>();
        if ("1".equals(c.param("isBatch"))) {
            for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(c.param("vehicleList", "[]")).getAsJsonArray()) {
                JsonObject one = order.deepCopy();
                for (String key : new String[]{"truckno", "driver", "linkno"}) {
                    if (e.getAsJsonObject().has(key)) {
                        one.add(key, e.getAsJsonObject().get(key));
                    }
                }
                orders.add(one);
            }
        } else {
            orders.add(order);
        }
        Store.Collection classigns = c.store.coll(CLASSIGNS);
        classigns.idField = "classign_id";
        StringBuilder ids = new StringBuilder();
        for (JsonObject one : orders) {
            ids.append(ids.length() == 0 ? "" : ",").append(classigns.insert(one, login).get("classign_id"));
        }
        raw.addProperty("code", 200);
        raw.addProperty("message", "派车成功");
        raw.addProperty("result", ids.toString());
        c.raw = raw;
        return null;
    }

    /**
     * cgno: the weight left on that entrust (record of "consign" with all_weight) after the
     * declarations made on it (their weight summed), and its balance after the dispatch orders made
     * on it (their weight summed); an absent or unknown entrust has no data
     * (reason 无数据, which hides the dispatch screens' weight panel).
     */
    Object consignBalance(Call c) {
        c.user();
        String cgno = c.param("cgno", null);
        JsonObject out = new JsonObject();
        Store.Collection consigns = c.store.coll("consign");
        consigns.idField = "cgno";
        Store.Rec consign = consigns.find(cgno);
        if (consign == null) {
            out.addProperty("success", "false");
            out.addProperty("reason", "无数据");
        } else {
            double all = Double.parseDouble(consign.get("all_weight"));
            double declared = weightOn(c.store.coll(DECLARES), cgno);
            double dispatched = weightOn(c.store.coll(CLASSIGNS), cgno);
            out.addProperty("success", "true");
            out.addProperty("all_weight", all);
            out.addProperty("Declaration_weight", declared);
            out.addProperty("Left_weight", all - declared);
            out.addProperty("balance_weight", all - dispatched);
        }
        JsonArray array = new JsonArray();
        array.add(out);
        return array;
    }

    /** The weight of the records made on entrust cgno (nbwtno) summed; records without a weight add none. */
    static double weightOn(Store.Collection records, String cgno) {
        double sum = 0;
        for (Store.Rec rec : records.records) {
            String weight = rec.get("weight");
            if (cgno.equals(rec.get("nbwtno")) && weight != null && !weight.isEmpty()) {
                sum += Double.parseDouble(weight);
            }
        }
        return sum;
    }

    /** classign_id + state: sets the state (and remarks) of that dispatch's declarations. */
    Object updateInPortState(Call c) {
        c.user();
        String assignId = c.required("classign_id");
        String state = c.required("state");
        int count = 0;
        for (Store.Rec rec : c.store.coll(DECLARES).records) {
            if (assignId.equals(rec.get("classign_id"))) {
                rec.data.addProperty("state", state);
                rec.data.addProperty("remarks", c.param("remarks", ""));
                count++;
            }
        }
        if (count == 0) {
            throw new Call.Fail("记录不存在");
        }
        c.msg = "推送成功";
        return String.valueOf(count);
    }

    /** Sets the state of the dispatch order named by classign_id. */
    Object classignState(Call c, String state) {
        c.user();
        c.store.coll(CLASSIGNS).idField = "classign_id";
        Store.Rec rec = Routes.require(c, CLASSIGNS, "classign_id");
        rec.data.addProperty("state", state);
        return rec.get("classign_id");
    }
}
