/*
 * Server stand-in (test/run helper, not part of the app): find-truck demands
 * and their quotes and transport info (app.freight.request.*), capacity listings
 * (app.request.listing.*), logistics contracts, templates (MB) and supplements (BC)
 * (app.request.contract.*), and evaluations of deals (app.deal.request.*).
 */
package server.endpoints;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import server.Call;
import server.Endpoints;
import server.Routes;
import server.Store;

public class DemandCapacityContractEndpoints implements Endpoints {

    static final String DEMAND = "demand";
    static final String QUOTE = "demandHz";
    static final String TRANSPORT = "demandYs";
    static final String CAPACITY = "capacity";
    static final String CONTRACT = "contract";
    static final String TEMPLATE = "contractMb";
    static final String SUPPLEMENT = "contractBc";
    static final String DEAL = "deal";
    static final String EVALUATION = "evaluation";

    @Override
    public void register(Routes r) {
        // demands (DealDetail, id main_id; its state is the field "type")
        r.post("demand/insertDemandCarInfo", c -> insert(c, DEMAND, "main_id", "demandStr", "type", "0"));
        r.post("demand/updateDemandCarInfo", c -> edit(c, DEMAND, "main_id", "demandStr"));
        r.post("demand/updateDemandCarInfoState", c -> setField(c, DEMAND, "main_id", "id", "type", c.required("state")));
        r.get("demand/getMyDemandCarList", c -> demands(c, true));
        r.get("demand/getDemandCarListForBJ", c -> demands(c, false));
        r.get("demand/getDemandCarInfo", c -> withCounts(c, find(c, DEMAND, "main_id", c.required("id")).data));
        // quotes on demands (DealSummary, id hz_id; state hzstate)
        r.post("demand/editDemandHzInfo", this::saveQuote);
        r.post("demand/updateDemandHzInfoState", c -> setField(c, QUOTE, "hz_id", "id", "hzstate", c.required("state")));
        r.get("demand/getDemandHzInfoListByMainId", c -> filtered(c, QUOTE, "hz_id", "main_id", c.required("id"), false));
        r.get("demand/getDemandHzInfoList", c -> Routes.page(c, select(c, QUOTE, "hz_id", null, null, true, "state=hzstate")));
        r.get("demand/getDemandHzInfo", this::quote);
        // the deals the caller's company carries, to find trucks for (CarrierPalletListRequest)
        r.post("driver/jy/getDemandCarJyDealList", c -> select(c, DEAL, "deal_id", null, null, false, "code_carrier"));
        r.get("demand/getJyDealByHzId", c -> firstOrNull(c, DEAL, "deal_id", "bjid", c.required("hz_id")));
        // transport info of a quote (TruckWaybill, id ys_id)
        r.post("demand/insertDemandYsInfo", c -> insert(c, TRANSPORT, "ys_id", "ysinfoStr", "state", "0"));
        r.get("demand/getDemandYsInfoList", c -> filtered(c, TRANSPORT, "ys_id", "hz_id", c.required("id"), false));
        r.post("demand/deleteDemandYsInfo", c -> remove(c, TRANSPORT, "ys_id", "ids"));
        r.post("demand/importYsInfoToClassign", this::importTransport);
        // a truck's details for the transport info (vehicle.VehicleInfoRequest), from the stored vehicle
        r.post("code/getVehicleInfo", this::vehicleInfo);
        // capacity listings (FreightOrder, id ylid)
        r.post("driver/yl/addYlJsylMainInfo", c -> {
            // named by the caller's company, as the capacity detail and the shipper's rows read it
            Object id = insert(c, CAPACITY, "ylid", "ylstr", "state", "0");
            find(c, CAPACITY, "ylid", String.valueOf(id)).data.addProperty("cyrcomp_name", InlandRiverInfoEndpoints.companyName(c));
            return id;
        });
        r.post("driver/yl/updateYlJsylMainInfo", c -> edit(c, CAPACITY, "ylid", "ylstr"));
        r.get("driver/yl/getYlJsylMainInfoList", c -> Routes.page(c, select(c, CAPACITY, "ylid", null, null, true)));
        r.get("driver/yl/getYlJsylMainInfoById", c -> find(c, CAPACITY, "ylid", c.required("ylid")).data);
        r.get("cargo/yl/getYlJsylMainInfoById", c -> find(c, CAPACITY, "ylid", c.required("ylid")).data);
        r.post("driver/yl/deleteYlJsylMainInfoById", c -> remove(c, CAPACITY, "ylid", "ylid"));
        // capacities a shipper searches (ShipperMyCapacityActivity, TruckFragment): everyone's, by
        // company, cities (a place within the picked one: its text begins with the pick's), vehicle
        // type and capacity type
        r.list("cargo/yl/getYlJsylMainInfoList", CAPACITY, "cyrcomp", "^startcity=code_start_city",
                "^endcity=code_end_city", "vehicletype=code_vehicletype", "yltype");
        // contracts, templates and supplements; evaluations of deals (DealParcel waiting, EvaluateItem
        // given): the driver's paths under driver/, the shipper's under cargo/
        for (String role : new String[]{"driver/", "cargo/"}) {
            r.get(role + "ht/getJyHetongList", c -> Routes.page(c, select(c, CONTRACT, "ht_id", null, null, false, "code_carrier", "code_fyer")));
            r.post(role + "ht/addJyHetong", c -> insert(c, CONTRACT, "ht_id", "htStr", "state", "0"));
            r.get(role + "ht/getJyHetongMBList", c -> select(c, TEMPLATE, "mb_id", null, null, false, "mbowner"));
            r.post(role + "ht/addJyHetongMB", c -> insert(c, TEMPLATE, "mb_id", "htMBStr", null, null));
            r.post(role + "ht/deleteJyHetongMB", c -> remove(c, TEMPLATE, "mb_id", "mb_id"));
            r.get(role + "ht/getJyHetongBCByHtId", c -> filtered(c, SUPPLEMENT, "bc_id", "ht_id", c.required("ht_id"), false));
            r.post(role + "ht/addJyHetongBC", c -> insert(c, SUPPLEMENT, "bc_id", "htBCStr", "state", "0"));
            r.post(role + "ht/updateJyHetongBC", c -> edit(c, SUPPLEMENT, "bc_id", "htBCStr"));
            r.post(role + "ht/deleteJyHetongBC", c -> remove(c, SUPPLEMENT, "bc_id", "bc_id"));
            // the driver's deals are those its company carries, the shipper's those its company pays
            String party = role.equals("cargo/") ? "compcode=code_fyer" : "compcode=code_carrier";
            r.get(role + "ht/getJyDealByCompcode", c -> select(c, DEAL, "deal_id", null, null, false, party));
            r.get(role + "jy/getJyDealInfo", c -> find(c, DEAL, "deal_id", c.required("jyid")).data);
            r.post(role + "pj/addPinJiaInfo", this::evaluate);
            r.post(role + "pj/updateJyPinJiaInfo", this::evaluate);
            r.get(role + "pj/getJyPinJiaInfobyDealid", c -> filtered(c, EVALUATION, "pj_id", "dealId", c.required("dealid"), false));
            // given (pjz: the rater) and received (bpjz: the rated company) evaluations
            r.get(role + "pj/getJyPinJiaInfoByCompCode",
                    c -> Routes.page(c, select(c, EVALUATION, "pj_id", null, null, false, "pjz=raterCode", "bpjz=targetCode")));
        }
        r.get("driver/pj/getJyDealListUnPinJiaForCYR", c -> Routes.page(c, unevaluated(c)));
        r.get("cargo/pj/getJyDealListUnPinJiaForFPR", c -> Routes.page(c, unevaluated(c)));
    }

    // ---- handlers ----

    /** My demands (mine=true) or the others' open demands to quote on, with quote counts. */
    Object demands(Call c, boolean mine) {
        String login = c.login();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : select(c, DEMAND, "main_id", null, null, mine, "state=type", "~cargoname=cargotype",
                "startcity=code_start_city", "endcity=code_end_city", "deal_no")) {
            Store.Rec rec = coll(c, DEMAND, "main_id").find(Store.text(d, "main_id"));
            if (!mine && login.equals(rec.owner)) {
                continue;
            }
            out.add(withCounts(c, d));
        }
        return Routes.page(c, out);
    }

    /** Adds the quote count (hzcount) and whether the caller has quoted (hasbj). */
    JsonObject withCounts(Call c, JsonObject demand) {
        String login = c.login();
        int count = 0;
        boolean mine = false;
        for (Store.Rec q : coll(c, QUOTE, "hz_id").records) {
            if (Store.text(demand, "main_id").equals(q.get("main_id"))) {
                count++;
                mine |= login.equals(q.owner);
            }
        }
        demand.addProperty("hzcount", count);
        demand.addProperty("hasbj", mine ? "1" : "0");
        return named(c, demand);
    }

    /** Adds the names of the vehicle type and length codes (name_vehicletype, truck_length_name). */
    static JsonObject named(Call c, JsonObject rec) {
        for (String[] f : new String[][]{{"code_vehicletype", "TRUCK_TYPE", "name_vehicletype"},
                {"truck_length", "TRUCK_LENGTH", "truck_length_name"}}) {
            for (JsonObject entry : c.store.codes(f[1], null)) {
                if (entry.get("value").getAsString().equals(Store.text(rec, f[0]))) {
                    rec.add(f[2], entry.get("text"));
                }
            }
        }
        return rec;
    }

    /** Saves the caller's quote: a new one starts in hzstate "0" and carries the demand's route. */
    Object saveQuote(Call c) {
        Store.Collection col = coll(c, QUOTE, "hz_id");
        JsonObject data = named(c, Routes.fields(c).getAsJsonObject());
        data.remove("hzinfoStr");
        Store.Rec rec = col.find(Store.text(data, "hz_id"));
        if (rec != null) {
            Routes.merge(rec.data, data);
            return rec.get("hz_id");
        }
        data.remove("hz_id");
        Store.Rec demand = find(c, DEMAND, "main_id", Store.text(data, "main_id"));
        for (String f : new String[]{"deal_no", "start_city", "end_city", "cargotype", "creater"}) {
            if (!data.has(f) && demand.data.has(f)) {
                data.add(f, demand.data.get(f));
            }
        }
        // the names the quote rows read: the quoting company (the demand's quote records) and the
        // demand's creator (the caller's own quotes)
        data.addProperty("addercompname", InlandRiverInfoEndpoints.companyName(c));
        data.addProperty("creatername", Store.text(c.store.account(Store.text(data, "creater")), "real_name"));
        data.addProperty("hzstate", "0");
        data.addProperty("adder", c.login());
        data.addProperty("hztime", now());
        return col.insert(data, c.login()).get("hz_id");
    }

    /** One quote: by hz_id, or else the caller's quote on the demand main_id (null when none). */
    Object quote(Call c) {
        String hzId = c.param("hz_id", null);
        String mainId = c.param("main_id", null);
        for (Store.Rec q : coll(c, QUOTE, "hz_id").records) {
            if (hzId != null ? hzId.equals(q.get("hz_id"))
                    : (mainId != null && mainId.equals(q.get("main_id")) && c.login().equals(q.owner))) {
                return q.data;
            }
        }
        return null;
    }

    /** Marks the chosen transport records as dispatched and keeps the dispatch record. */
    Object importTransport(Call c) {
        c.user();
        JsonObject data = Routes.fields(c);
        JsonElement list = data.remove("ysinfolistStr");
        int count = 0;
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                Store.Rec rec = coll(c, TRANSPORT, "ys_id").find(Store.text(e.getAsJsonObject(), "ys_id"));
                if (rec != null) {
                    rec.data.addProperty("state", "1");
                    count++;
                }
            }
        }
        data.remove("deal_id");
        coll(c, "classign", "classign_id").insert(data, c.login());
        return count;
    }

    /**
     * The vehicle of that plate: "result" is text holding {success, result}, whose result is text
     * holding an array of the vehicle's fields under the names the request reads.
     */
    Object vehicleInfo(Call c) {
        c.user();
        c.required("vehicle");
        JsonArray found = new JsonArray();
        for (JsonObject v : Routes.select(c, "vehicles", "vehicle")) {
            JsonObject out = new JsonObject();
            for (String[] f : new String[][]{{"veh_type", "VEH_TYPE"}, {"length", "LENGTH"},
                    {"insurer", "INSURER"}, {"veh_linker", "VEH_LINKER"},
                    {"veh_phone", "VEH_PHONE"}, {"fleet", "FLEET"}, {"remark", "REMARK"}}) {
                if (v.has(f[0])) {
                    out.add(f[1], v.get(f[0]));
                }
            }
            // kept in kg (车辆管理 asks for KG), read in tons (预载…吨, as user_truck holds it)
            if (v.has("load_weight")) {
                out.addProperty("LOAD_WEIGHT", v.get("load_weight").getAsDouble() / 1000);
            }
            found.add(out);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("success", found.size() > 0 ? "true" : "false");
        answer.addProperty("result", found.toString());
        return answer.toString();
    }

    /** Saves the caller's evaluation of a deal (EvaluateItem, keyed by dealId): a second one replaces it. */
    Object evaluate(Call c) {
        String login = c.login();
        JsonObject data = Routes.fields(c);
        data.addProperty("time", now());
        for (Store.Rec e : coll(c, EVALUATION, "pj_id").records) {
            if (login.equals(e.owner) && Store.text(data, "dealId").equals(e.get("dealId"))) {
                Routes.merge(e.data, data);
                return e.get("pj_id");
            }
        }
        return coll(c, EVALUATION, "pj_id").insert(data, login).get("pj_id");
    }

    /** The caller's deals (as carrier or payer) that have no evaluation from the caller yet. */
    List<JsonObject> unevaluated(Call c) {
        String login = c.login();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject deal : select(c, DEAL, "deal_id", null, null, false, "code_carrier", "code_fyer")) {
            boolean done = false;
            for (Store.Rec e : coll(c, EVALUATION, "pj_id").records) {
                done |= login.equals(e.owner) && Store.text(deal, "deal_id").equals(e.get("dealId"));
            }
            if (!done) {
                out.add(deal);
            }
        }
        return out;
    }

    // ---- helpers ----

    static Store.Collection coll(Call c, String name, String idField) {
        Store.Collection col = c.store.coll(name);
        col.idField = idField;
        return col;
    }

    /** A new record of the caller from the params (the JSON param's fields), with an initial state. */
    static Object insert(Call c, String name, String idField, String jsonParam, String stateField, String state) {
        String login = c.login();
        JsonObject data = Routes.fields(c);
        String id = Store.text(data, idField);
        if (id == null || id.isEmpty() || id.equals("0")) {
            data.remove(idField);
        }
        if (stateField != null && (Store.text(data, stateField) == null || Store.text(data, stateField).isEmpty())) {
            data.addProperty(stateField, state);
        }
        if (!data.has("msgtime") || data.get("msgtime").isJsonNull()) {
            data.addProperty("msgtime", now());
        }
        return coll(c, name, idField).insert(data, login).get(idField);
    }

    /** Changes an existing record with the params (the JSON param's fields). */
    static Object edit(Call c, String name, String idField, String jsonParam) {
        c.user();
        JsonObject data = Routes.fields(c);
        Store.Rec rec = find(c, name, idField, Store.text(data, idField));
        data.addProperty("updatetime", now());
        Routes.merge(rec.data, data);
        return rec.get(idField);
    }

    static Object setField(Call c, String name, String idField, String idParam, String field, String value) {
        c.user();
        for (String id : c.required(idParam).split(",")) {
            find(c, name, idField, id.trim()).data.addProperty(field, value);
        }
        return c.param(idParam);
    }

    static Object remove(Call c, String name, String idField, String idParam) {
        c.user();
        int n = 0;
        for (String id : c.required(idParam).split(",")) {
            n += coll(c, name, idField).remove(id.trim()) ? 1 : 0;
        }
        if (n == 0) {
            throw new Call.Fail("记录不存在");
        }
        return n;
    }

    static Store.Rec find(Call c, String name, String idField, String id) {
        Store.Rec rec = coll(c, name, idField).find(id);
        if (rec == null) {
            throw new Call.Fail("记录不存在");
        }
        return rec;
    }

    static JsonArray filtered(Call c, String name, String idField, String field, String value, boolean mine) {
        JsonArray out = new JsonArray();
        for (Store.Rec rec : coll(c, name, idField).records) {
            if (value.equals(rec.get(field)) && (!mine || c.login().equals(rec.owner))) {
                out.add(rec.data);
            }
        }
        return out;
    }

    static Object firstOrNull(Call c, String name, String idField, String field, String value) {
        JsonArray all = filtered(c, name, idField, field, value, false);
        return all.size() == 0 ? null : all.get(0);
    }

    /** Records passing the filters (see Routes.list); mine keeps only the caller's own. */
    static List<JsonObject> select(Call c, String name, String idField, String field, String value, boolean mine,
            String... filters) {
        c.user();
        List<JsonObject> out = new ArrayList<>();
        for (Store.Rec rec : coll(c, name, idField).records) {
            if ((!mine || c.login().equals(rec.owner)) && Routes.matches(c, rec, filters)) {
                out.add(rec.data);
            }
        }
        return out;
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
