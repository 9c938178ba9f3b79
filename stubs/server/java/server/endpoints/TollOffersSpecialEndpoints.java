/*
 * Server stand-in (test/run helper, not part of the app): toll offers and special vehicles — highway toll-concession
 * applications (glyh/*: history, write log, stations, bridges, routes, cities, route plan, submit),
 * the vehicle qualification and gate yards (transpTask/*), write places (code/getWritePlaceList),
 * dispatches by truck (wccy/getWccyDealByTruckNo), a code's stored value (code/getFreeCode),
 * special vehicles and their port-entry declarations (specialcar/*), and auxiliary freight
 * declarations and white-list records (auxiliarycar/*, driver/ys/getYsClassignTruckNo).
 */
package server.endpoints;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import server.Call;
import server.Endpoints;
import server.Routes;
import server.Store;

public class TollOffersSpecialEndpoints implements Endpoints {

    @Override
    public void register(Routes r) {
        // toll concession: reference data (seed) and the applications the app submits
        r.post("glyh/getGlyhHistoryInfo", c -> Routes.page(c, highwayGatesAsG(Routes.select(c, "glyhApply", "@owner",
                "apply_status", "~truck_no"))));
        r.post("glyh/addGlyhApply", this::addApply);
        r.post("glyh/addTransportGlyhApply", this::addTransportApply);
        r.list("glyh/getGlyhWriteLog", "glyhWriteLog", "apply_id");
        r.any("glyh/getGlyhStationInfo", c -> Routes.select(c, "glyhStation", "station_city", "station_type"));
        r.any("glyh/searchStationInfo", c -> Routes.select(c, "glyhStation", "station_city", "station_type",
                "~road_name", "~station_name"));
        r.any("glyh/getGlyhCodeBridge", c -> Routes.select(c, "glyhBridge", "route_type"));
        r.detail("glyh/getGlyhCodeBridgeByBridgeCode", "glyhBridge", "code_bridge");
        r.any("glyh/getGlyhFreeInfo", c -> Routes.select(c, "glyhRoute", "startCity=startcity", "endCity=endcity"));
        r.any("glyh/searchRouteInfo", c -> Routes.select(c, "glyhSearchRoute", "~start_city=start",
                "~end_city=end", "route_type", "~route_name", "~station_name"));
        r.any("glyh/getGlyhTransportRoute", c -> Routes.select(c, "glyhRouteStation", "transport_route_id",
                "route_type"));
        r.any("glyh/getCitiesEntryAndExit", this::cities);
        r.post("glyh/addressMapper", this::addressMapper);
        r.any("glyh/getNumberMapper", this::numberMapper);
        // the truck's discount qualification, or null when the truck is not known
        r.detailOrNone("transpTask/getFreeAptitude", "glyhAptitude", "truckno");
        r.any("transpTask/getGateYardList", c -> Routes.select(c, "glyhGateYard", "glyhType", "transpType"));
        r.any("code/getWritePlaceList", c -> Routes.select(c, "glyhWritePlace"));
        r.any("wccy/getWccyDealByTruckNo", c -> Routes.select(c, "glyhDispatch", "truckno"));
        r.any("glyh/getGlyhDealByTruckNo", c -> Routes.select(c, "glyhDispatch", "truck_no=truckno"));
        r.any("code/getFreeCode", this::freeCode);

        // special vehicles and their declarations
        r.any("specialcar/getSpecialCarList", c -> Routes.page(c, Routes.select(c, "specialCar", "@owner",
                "~truckno=vehicle", "~driver=vehLinker")));
        r.any("specialcar/getCarinfo", c -> Routes.select(c, "specialCar", "@owner"));
        r.post("specialcar/delSpecialCar", c -> delete(c, "specialCar"));
        r.post("specialcar/insertSpecialcar", c -> saveSpecialCar(c, true));
        r.post("specialcar/upSpecialCar", c -> saveSpecialCar(c, false));
        r.any("specialcar/getCompcode", this::compcodes);
        r.post("specialcar/insertApplyInfo", c -> insertTask(c, "specialApply"));
        r.any("specialcar/getApplyList", c -> taskPage(c, "specialApply"));
        r.any("specialcar/queryApplyInfo", c -> withOrder(c, "specialApply"));
        r.post("specialcar/delApplyInfo", c -> delete(c, "specialApply"));
        r.any("specialcar/selectYsAssitVechile", c -> trucksInPort(c, "specialApply"));

        // auxiliary freight declarations and white-list records
        r.post("auxiliarycar/insertApplyInfo", c -> insertTask(c, "auxApply"));
        r.any("auxiliarycar/getApplyList", c -> taskPage(c, "auxApply"));
        r.any("auxiliarycar/queryApplyInfo", c -> withOrder(c, "auxApply"));
        r.post("auxiliarycar/delApplyInfo", c -> delete(c, "auxApply"));
        r.any("auxiliarycar/selectYsAssitVechile", c -> trucksInPort(c, "auxApply"));
        r.any("auxiliarycar/getCarinfo", c -> Routes.select(c, "vehicles", "@owner"));
        r.post("auxiliarycar/insertAssistWhiteInfo", this::insertWhite);
        r.any("auxiliarycar/selectAssistWhiteInfo", this::whitePage);
        r.post("auxiliarycar/deleteAssistWhiteInfo", c -> delete(c, "auxWhite"));
        r.any("driver/ys/getYsClassignTruckNo", this::ownTrucks);
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static JsonObject object(Call c, String param) {
        String v = c.param(param, "");
        return v.startsWith("{") ? JsonParser.parseString(v).getAsJsonObject() : null;
    }

    static JsonArray array(Call c, String param) {
        String v = c.param(param, "");
        return v.startsWith("[") ? JsonParser.parseString(v).getAsJsonArray() : new JsonArray();
    }

    static String text(JsonObject o, String field) {
        return o == null ? null : Store.text(o, field);
    }

    /** Stores a new application (status "0" = 待审核) in the shape getGlyhHistoryInfo answers. */
    JsonObject newApply(Call c) {
        String login = c.login();
        JsonObject main = object(c, "applyMainStr");
        if (main == null || text(main, "truck_no") == null || text(main, "truck_no").isEmpty()) {
            throw new Call.Fail("车牌号不能为空");
        }
        Store.Collection col = c.store.coll("glyhApply");
        col.idField = "apply_id";
        JsonObject rec = main.deepCopy();
        rec.remove("apply_id");
        Store.Rec saved = col.insert(rec, login);
        rec.addProperty("apply_id", Integer.parseInt(saved.get("apply_id")));
        rec.addProperty("apply_status", "0");
        rec.addProperty("msgtime", now());
        if (!rec.has("takectn_type")) {
            rec.addProperty("takectn_type", "");
        }
        if (!rec.has("double_flag")) {
            rec.addProperty("double_flag", "0");
        }
        rec.addProperty("codecity", c.param("codecity", ""));
        rec.add("detail", new JsonArray());
        return rec;
    }

    /**
     * The applications as the list reads them: a highway gate (route_type "3", as the route forms send
     * and the store keeps it) is answered as "G", the list's highway kind; a common one ("0") as sent.
     */
    static List<JsonObject> highwayGatesAsG(List<JsonObject> applies) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject apply : applies) {
            JsonObject copy = apply.deepCopy();
            for (JsonElement d : copy.getAsJsonArray("detail")) {
                for (JsonElement g : d.getAsJsonObject().getAsJsonArray("gates")) {
                    if ("3".equals(text(g.getAsJsonObject(), "route_type"))) {
                        g.getAsJsonObject().addProperty("route_type", "G");
                    }
                }
            }
            out.add(copy);
        }
        return out;
    }

    static JsonObject detail(String tranType, String start, String end, JsonArray gates) {
        JsonObject d = new JsonObject();
        d.addProperty("tran_type", tranType);
        d.addProperty("code_start_place", start == null ? "" : start);
        d.addProperty("code_end_place", end == null ? "" : end);
        d.addProperty("apply_status", "0");
        d.add("gates", gates);
        return d;
    }

    /** glyh/addGlyhApply: main + in/out details with their gates + the routes. Answers the id. */
    Object addApply(Call c) {
        JsonObject rec = newApply(c);
        JsonArray details = rec.getAsJsonArray("detail");
        JsonObject in = object(c, "inApplyDetailStr");
        if (in != null) {
            details.add(detail("I", text(in, "code_start_place"), text(in, "code_end_place"), array(c, "inApplyGatesStr")));
        }
        JsonObject out = object(c, "outApplyDetailStr");
        if (out != null) {
            details.add(detail("O", text(out, "code_start_place"), text(out, "code_end_place"), array(c, "outApplyGatesStr")));
        }
        rec.add("routes", array(c, "applyRoutesStr"));
        return rec.get("apply_id").getAsString();
    }

    /** glyh/addTransportGlyhApply: main + out/in cities with their high-speed and common gates; the answer is the message the app shows. */
    Object addTransportApply(Call c) {
        JsonObject rec = newApply(c);
        JsonArray details = rec.getAsJsonArray("detail");
        if (!c.param("startCity1", "").isEmpty()) {
            JsonArray outGates = array(c, "outHighFreeInfos");
            outGates.addAll(array(c, "outCommonFreeInfos"));
            details.add(detail("O", c.param("startCity1"), c.param("endCity1"), outGates));
        }
        if (!c.param("startCity2", "").isEmpty()) {
            JsonArray inGates = array(c, "inHighFreeInfos");
            inGates.addAll(array(c, "inCommonFreeInfos"));
            details.add(detail("I", c.param("startCity2"), c.param("endCity2"), inGates));
        }
        return "申请成功";
    }

    /** The entry/exit city names. */
    Object cities(Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject city : Routes.select(c, "glyhCity")) {
            out.add(city.get("name"));
        }
        return out;
    }

    /** Route plan: the start, the route points' names and the end joined with " → ". */
    Object addressMapper(Call c) {
        c.user();
        List<String> names = new ArrayList<>();
        names.add(c.required("startCity"));
        for (JsonElement e : array(c, "routePointStr")) {
            if (e.isJsonObject()) {
                String name = text(e.getAsJsonObject(), "name");
                if (name == null) {
                    name = text(e.getAsJsonObject(), "title");
                }
                if (name != null) {
                    names.add(name);
                }
            }
        }
        names.add(c.required("endCity"));
        return String.join(" → ", names);
    }

    /**
     * "NO" when every listed deal (dealid: a JSON array of dispatch numbers) is a dispatch of the
     * truck whose write count ("write_count", 0 when absent) is below its "amount"; else the first
     * deal number that is used up or unknown.
     */
    Object numberMapper(Call c) {
        List<JsonObject> dispatches = Routes.select(c, "glyhDispatch", "truckno");
        for (JsonElement deal : array(c, "dealid")) {
            String no = deal.getAsString();
            boolean open = false;
            for (JsonObject d : dispatches) {
                if (no.equals(text(d, "dispatchNo"))) {
                    String used = text(d, "write_count");
                    open = Integer.parseInt(used == null || used.isEmpty() ? "0" : used)
                            < Integer.parseInt(text(d, "amount"));
                }
            }
            if (!open) {
                return no;
            }
        }
        return "NO";
    }

    /** The value stored (as its text) for the code code_base of the type code_belong, "" when none. */
    Object freeCode(Call c) {
        for (JsonObject code : c.store.codes(c.required("code_belong"), null)) {
            if (c.param("code_base", "").equals(text(code, "value"))) {
                return text(code, "text");
            }
        }
        return "";
    }

    /** The file parts of the special-vehicle form and the vehicle fields that keep their file names. */
    static final String[][] SPECIAL_CAR_FILES = {{"xszFile", "headdrivinglicenseaddress"},
            {"bdzpFile", "insurepictureaddress"}, {"dlysFile", "roadtransportcertificateaddr"},
            {"dcyzg", "drivercyzgz"}, {"ecyzg", "escortcyzgz"}, {"gkxyFile", "relyaddress"}};

    /**
     * specialCar (the vehicle as JSON) + its files: a new special vehicle of the caller, or the changes to
     * the caller's vehicle of that id; either waits for audit again (markAudit "0"). Answers code 200.
     */
    Object saveSpecialCar(Call c, boolean insert) {
        String login = c.login();
        JsonObject car = object(c, "specialCar");
        if (car == null || text(car, "vehicle") == null || text(car, "vehicle").isEmpty()) {
            throw new Call.Fail("车牌号不能为空");
        }
        for (String[] file : SPECIAL_CAR_FILES) {
            if (!c.param(file[0], "").isEmpty()) {
                car.addProperty(file[1], c.param(file[0]));
            }
        }
        car.addProperty("markAudit", "0");
        car.addProperty("fleetname", InlandRiverInfoEndpoints.companyName(c, text(car, "fleet")));
        car.addProperty("auditcomp", InlandRiverInfoEndpoints.companyName(c, text(car, "auditor")));
        Store.Collection col = c.store.coll("specialCar");
        if (insert) {
            car.remove("id");
            col.insert(car, login);
        } else {
            Store.Rec rec = col.find(text(car, "id"));
            if (rec == null || !login.equals(rec.owner)) {
                throw new Call.Fail("记录不存在");
            }
            Routes.merge(rec.data, car);
        }
        JsonObject raw = new JsonObject();
        raw.addProperty("code", 200);
        raw.addProperty("message", insert ? "添加成功" : "修改成功");
        c.raw = raw;
        return null;
    }

    /** Units of a role type: [{"TEXT","VALUE"}] from the companies. */
    Object compcodes(Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject comp : c.store.companies.values()) {
            String type = text(comp, "comptype");
            if (c.param("roletype", "").isEmpty() || c.param("roletype").equals(type)) {
                JsonObject o = new JsonObject();
                o.addProperty("TEXT", text(comp, "comp_name"));
                o.addProperty("VALUE", text(comp, "comp_code"));
                out.add(o);
            }
        }
        return out;
    }

    static Object delete(Call c, String coll) {
        c.user();
        Store.Rec rec = Routes.require(c, coll, "id");
        c.store.coll(coll).records.remove(rec);
        return "1";
    }

    /** The 申报 step of a new declaration's flow (taskFlowList): the caller's name and the declare time. */
    static void addDeclareStep(Call c, JsonObject task) {
        JsonObject flow = new JsonObject();
        flow.addProperty("flow_name", "申报");
        flow.addProperty("operator", Store.text(c.user(), "real_name"));
        flow.addProperty("operate_time", text(task, "declaretime"));
        flow.addProperty("remark", "");
        JsonArray flows = new JsonArray();
        flows.add(flow);
        task.add("taskFlowList", flows);
    }

    /** A declaration (ystaskStr) saved as the caller's, with its declare time and its 申报 flow step. Answers the id. */
    static Object insertTask(Call c, String coll) {
        String login = c.login();
        JsonObject task = object(c, "ystaskStr");
        if (task == null || text(task, "truck_no") == null || text(task, "truck_no").isEmpty()) {
            throw new Call.Fail("车牌号不能为空");
        }
        task.addProperty("declaretime", now());
        task.addProperty("declarer", login);
        addDeclareStep(c, task);
        if (!task.has("confirm_state")) {
            task.addProperty("confirm_state", "0");
        }
        String id = c.store.coll(coll).insert(task, login).get("id");
        // the goods its fee is for (order/getGoodsInfoListByYwId; an order of them sets its order_id)
        JsonObject goods = new JsonObject();
        goods.addProperty("id", id);
        goods.addProperty("ywid", id);
        goods.addProperty("ywcoll", coll);
        goods.addProperty("ordertype", "FZHY");
        goods.addProperty("type", "FZHY");
        goods.addProperty("feeOrderType", "FZHY_S");
        goods.addProperty("title", text(task, "truck_no"));
        goods.addProperty("describe", text(task, "truck_no") + " 进港申报服务费");
        goods.addProperty("price", DECLARE_FEE);
        c.store.coll("goods").insert(goods, login);
        c.msg = "申报成功";
        return id;
    }

    /** The declaration "id" with its stored order (order_id) as "orderMain" and that order's state as "orderstate", which the detail screen reads. */
    static JsonObject withOrder(Call c, String coll) {
        JsonObject task = Routes.require(c, coll, "id").data.deepCopy();
        Store.Rec order = c.store.coll("orders").find(text(task, "order_id"));
        if (order != null) {
            task.add("orderMain", order.data);
            task.add("orderstate", order.data.get("orderstate"));
        }
        return task;
    }

    /** The service fee of one port-entry declaration (short-term, FZHY_S). */
    static final String DECLARE_FEE = "10.00";

    /** The caller's declarations by truck number and declare date range, paged. */
    static Object taskPage(Call c, String coll) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : Routes.select(c, coll, "@owner", "~truckno=truck_no")) {
            if (inRange(c, text(t, "declaretime"))) {
                out.add(t);
            }
        }
        return Routes.page(c, out);
    }

    static boolean inRange(Call c, String time) {
        String day = time == null ? "" : time.length() > 10 ? time.substring(0, 10) : time;
        String from = c.param("starttime", "");
        String to = c.param("endtime", "");
        return (from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0);
    }

    /** The caller's trucks that have a declaration (in port). */
    static Object trucksInPort(Call c, String coll) {
        Set<String> trucks = new LinkedHashSet<>();
        for (JsonObject t : Routes.select(c, coll, "@owner")) {
            trucks.add(text(t, "truck_no"));
        }
        JsonArray out = new JsonArray();
        trucks.forEach(out::add);
        return out;
    }

    /** A white-list record (ystaskassistwhiteStr) saved as the caller's, state "0". */
    Object insertWhite(Call c) {
        String login = c.login();
        JsonObject white = object(c, "ystaskassistwhiteStr");
        if (white == null || text(white, "truck_no") == null || text(white, "truck_no").isEmpty()) {
            throw new Call.Fail("车牌号不能为空");
        }
        white.addProperty("declaretime", now());
        white.addProperty("declarer", login);
        white.addProperty("code_state", "0");
        white.addProperty("mark_done", "0");
        return c.store.coll("auxWhite").insert(white, login).get("id");
    }

    /** The caller's white-list records by truck, state, done mark and declare date, paged. */
    Object whitePage(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : Routes.select(c, "auxWhite", "@owner", "~truckno=truck_no", "codestate=code_state",
                "markdone=mark_done")) {
            if (inRange(c, text(t, "declaretime"))) {
                out.add(t);
            }
        }
        return Routes.page(c, out);
    }

    /** The caller's company trucks as [{"text","value"}] (the vehicles of 车辆管理). */
    Object ownTrucks(Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject car : Routes.select(c, "vehicles", "@owner")) {
            JsonObject o = new JsonObject();
            o.addProperty("text", text(car, "vehicle"));
            o.addProperty("value", text(car, "vehicle"));
            out.add(o);
        }
        return out;
    }
}
