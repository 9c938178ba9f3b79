/*
 * Server stand-in (test/run helper, not part of the app): port tasks and cards — NFC cargo confirmations
 * (confirm.TaskPageTask, TaskDetailTask, NfcTaskSubmitTask, app.request.card.CardVehicleRequest,
 * StringListTask), Xinhaiwan token, 24-hour weighing and shift summary (LoginTask, TokenListTask,
 * UserListTask), long-term port cards (app.request.card.*), routine cars, persons and their
 * applications (app.vehicle.*).
 */
package server.endpoints;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import server.Call;
import server.Endpoints;
import server.Routes;
import server.Store;

public class PortTasksCardsEndpoints implements Endpoints {

    /** Xinhaiwan tokens handed out by ystask/getToken, with the account each was handed to. */
    final java.util.Map<String, String> tokens = new java.util.LinkedHashMap<>();

    @Override
    public void register(Routes r) {
        // NFC cargo confirmations (collection ysnfc, CargoConfirmRecord keys)
        r.post("ystask/selectYsYktTaskNfcList", c -> Routes.page(c,
                Routes.select(c, "ysnfc", "@owner", "~vehicle", "taskno")));
        r.post("ystask/selectYsYktTaskNfcDetailByID", c -> {
            c.user();
            return Routes.require(c, "ysnfc", "id").data;
        });
        r.post("ystask/AddOrUpdateYsYktTaskNfc", this::submitNfc);
        // gate records looked up by card number or plate (collection ysgate)
        r.post("ystask/getConsignByCardno", this::gateRecord);
        r.post("ystask/selectJinMenTrucknoList", c -> {
            c.user();
            Set<String> plates = new LinkedHashSet<>();
            for (JsonObject rec : Routes.select(c, "ysgate")) {
                plates.add(Store.text(rec, "vehicle"));
            }
            return new ArrayList<>(plates);
        });
        // Xinhaiwan data, behind a token
        r.post("ystask/getToken", this::token);
        r.post("ystask/get24hourDataInfo", c -> Routes.page(c, byToken(c, "ys24hour")));
        r.post("ystask/getSummaryDataInfo", c -> Routes.page(c, byToken(c, "yssummary")));
        // Xinhaiwan send / receive confirmation (consigns xhwconsign, weighing tickets xhwticket)
        r.post("ystask/getUnfinishedConsign", c -> Routes.page(c, byToken(c, "xhwconsign").stream()
                .filter(rec -> c.param("type", "").isEmpty() || c.param("type").equals(Store.text(rec, "type")))
                .collect(java.util.stream.Collectors.toList())));
        r.post("ystask/getUnfinishedTruckByConsign", c -> {
            List<String> trucks = new ArrayList<>();
            for (JsonObject rec : byToken(c, "xhwticket")) {
                if (c.required("cosignId").equals(Store.text(rec, "consignId")) && !"1".equals(Store.text(rec, "confirm"))) {
                    trucks.add(Store.text(rec, "truck"));
                }
            }
            return trucks;
        });
        r.post("ystask/getConfirmInfo", c -> {
            for (JsonObject rec : byToken(c, "xhwticket")) {
                if (c.required("truck").equals(Store.text(rec, "truck")) && !"1".equals(Store.text(rec, "confirm"))) {
                    return rec;
                }
            }
            return null;
        });
        r.post("ystask/fhConfirm", c -> mark(c, "confirm"));
        r.post("ystask/shConfirm", c -> mark(c, "confirm"));
        r.post("ystask/fhCancel", c -> mark(c, "cancel"));
        r.post("ystask/shCancel", c -> mark(c, "cancel"));
        // entrust assignments of a tally account (MT_LH) to its workers (collection ysassign,
        // AssignWtNoItem keys; workers: ysgraccount): the caller's own or those assigned to them
        r.post("ystask/getAssignList", c -> Routes.page(c, assignments(c)));
        r.post("ystask/addAssign", this::addAssign);
        r.post("ystask/updateAssign", c -> {
            Store.Rec rec = ownAssignment(c);
            for (String f : new String[]{"useStatus", "confirmMode"}) {
                if (!c.param(f, "").isEmpty()) {
                    rec.data.addProperty(f, c.param(f));
                }
            }
            c.msg = "修改成功";
            return rec.get("id");
        });
        r.post("ystask/deleteAssign", c -> {
            Store.Rec rec = ownAssignment(c);
            c.store.coll("ysassign").records.remove(rec);
            return rec.get("id");
        });
        r.post("ystask/getGrAccountList", c -> {
            c.user();
            return Routes.select(c, "ysgraccount");
        });
        // information audit applications (collection infoapply, InfoApplyItem keys): the caller's,
        // by apply type and business id; add/update are multipart (infoapply JSON + file)
        r.post("ystask/getInfoApplyList", c -> Routes.page(c,
                Routes.select(c, "infoapply", "@owner", "applytype=applyType", "ywid=ywId")));
        r.post("ystask/addInfoApply", c -> coded(c, saveApply(c, true)));
        r.post("ystask/updateInfoApply", c -> coded(c, saveApply(c, false)));
        r.post("ystask/deleteInfoApply", c -> {
            Store.Rec rec = c.store.coll("infoapply").find(c.required("id"));
            if (rec == null || !c.login().equals(rec.owner) || !"0".equals(rec.get("status"))) {
                throw new Call.Fail("只能删除待审核的申请");
            }
            c.store.coll("infoapply").records.remove(rec);
            return rec.get("id");
        });
        // long-term port cards (collection yscard, TruckPermit keys; records: yscardrecord); to buy:
        // cardtype "1" a new card, "2" a changed card
        r.post("yscard/getYsCardApplyList", c -> Routes.page(c,
                Routes.select(c, "yscard", "@owner", "~truckno=platenumber", "codestate=codeState")));
        r.post("yscard/getYsCardApplyListToBuy", c -> Routes.page(c,
                Routes.select(c, "yscard", "@owner", "~truckno=platenumber", "cardtype")));
        r.detail("yscard/getYsCardApplyByID", "yscard");
        r.detail("yscard/getYsCardBuKaInfo", "yscard");
        r.post("yscard/getYsCardVehicleCardRecord", c -> Routes.page(c, Routes.select(c, "yscardrecord",
                "@owner", "markcard=markState", "cardtype=cardType", "ywtype=businessType", "yscardid=yscardId")));
        // routine cars, persons and applications
        r.post("yscoutinecar/getAllYsRoutineCarByCompcode", c -> Routes.select(c, "ysroutinecar", "@owner"));
        r.post("yscoutinecar/queryYsRoutineCarList", c -> Routes.page(c,
                Routes.select(c, "ysroutinecar", "@owner", "~truckno=vehicle")));
        // multipart posts (vehicleStr + pictures), read by the app as {"code":200,"message":...}
        r.post("yscoutinecar/addYsRoutineCar", c -> coded(c, save(c, "ysroutinecar")));
        r.post("yscoutinecar/updateYsRoutineCar", c -> coded(c, save(c, "ysroutinecar")));
        r.post("yscoutinecar/deleteYsRoutineCarInfo", c -> delete(c, "ysroutinecar"));
        r.post("yscoutinecar/getRoutineTruckNoList", c -> {
            List<String> plates = new ArrayList<>();
            for (JsonObject rec : Routes.select(c, "ysroutinecar", "@owner")) {
                plates.add(Store.text(rec, "vehicle"));
            }
            return plates;
        });
        r.post("yscoutinecar/getAllYsRoutineManByCompcode", c -> Routes.select(c, "ysroutineman", "@owner"));
        r.post("yscoutinecar/queryYsRoutineManList", c -> Routes.page(c, Routes.select(c, "ysroutineman", "@owner")));
        r.post("yscoutinecar/insertYsRoutineManInfo", c -> save(c, "ysroutineman"));
        r.post("yscoutinecar/updateYsRoutineManInfo", c -> save(c, "ysroutineman"));
        r.post("yscoutinecar/deleteYsRoutineManInfo", c -> delete(c, "ysroutineman"));
        r.post("yscoutinecar/queryYsRoutineCarApplyList", c -> Routes.page(c, Routes.select(c, "ysroutineapply",
                "@owner", "~truckno=carnumber", "state=code_state", "attributetype")));
        r.post("yscoutinecar/insertYsRoutineCarApplyInfo", c -> newApply(c, save(c, "ysroutineapply")));
        r.post("yscoutinecar/updateYsRoutineCarApplyInfo", c -> save(c, "ysroutineapply"));
        r.post("yscoutinecar/deleteYsRoutineCarApplyInfo", c -> delete(c, "ysroutineapply"));
        r.post("yscoutinecar/getYsRoutineCarBlackInfoList", c -> Routes.page(c,
                Routes.select(c, "ysroutineblack", "@owner", "~truckno=truckNo")));
        r.post("yscoutinecar/getBlackCountByCompcode",
                c -> String.valueOf(Routes.select(c, "ysroutineblack", "@owner").size()));
        // the commitment letter: ysFile (CompanyInfo's JSON) and the picture cnsFiles, which
        // becomes the record's attachment; answered as {"code":200,"message":...}
        r.post("yscoutinecar/uploadCompanyFile", c -> {
            c.user();
            c.store.coll("yscompanyfile").idField = "companyCode";
            Object id = save(c, "yscompanyfile");
            Store.Rec rec = c.store.coll("yscompanyfile").find(String.valueOf(id));
            if (rec != null && rec.data.has("cnsFiles")) {
                rec.data.add("attachment", rec.data.remove("cnsFiles"));
            }
            return coded(c, id);
        });
        r.post("yscoutinecar/getCompanyFile", c -> {
            c.user();
            c.store.coll("yscompanyfile").idField = "companyCode";
            Store.Rec rec = c.store.coll("yscompanyfile").find(c.required("compcode"));
            return rec == null ? null : rec.data;
        });
    }

    /**
     * The record in ysYktTaskNfcStr: a new one (no known id) is stored as the first confirmation of
     * the caller; a known one gets the caller's second confirmation and turns confirmed ("1").
     */
    Object submitNfc(Call c) {
        String login = c.login();
        Store.Collection col = c.store.coll("ysnfc");
        JsonObject data = Routes.fields(c);
        data.remove("username");
        Store.Rec rec = col.find(Store.text(data, "id"));
        if (rec == null) {
            data.addProperty("confirm_userone", login);
            data.addProperty("confirm_timeone", now());
            data.addProperty("state", "0");
            data.addProperty("state_desc", "待确认");
            rec = col.insert(data, login);
            c.msg = "提交成功";
        } else {
            if ("1".equals(rec.get("state"))) {
                throw new Call.Fail("该记录已确认");
            }
            rec.data.addProperty("confirm_usertwo", login);
            rec.data.addProperty("confirm_timetwo", now());
            rec.data.addProperty("state", "1");
            rec.data.addProperty("state_desc", "已确认");
            c.msg = "确认成功";
        }
        return rec.get(col.idField);
    }

    /**
     * The gate record whose card number (blue_id) equals cardNo or whose plate starts the vehicle
     * param (plate + colour); null when there is none.
     */
    Object gateRecord(Call c) {
        c.user();
        String cardNo = c.param("cardNo", null);
        String vehicle = c.param("vehicle", null);
        for (JsonObject rec : Routes.select(c, "ysgate")) {
            String plate = Store.text(rec, "vehicle");
            if ((cardNo != null && cardNo.equals(Store.text(rec, "blue_id")))
                    || (vehicle != null && plate != null && vehicle.startsWith(plate))) {
                return rec;
            }
        }
        return null;
    }

    /**
     * name + password (+ companyid) of a Xinhaiwan account (collection ysxhwaccount, id = name);
     * answers a token for the Xinhaiwan data.
     */
    Object token(Call c) {
        Store.Rec account = c.store.coll("ysxhwaccount").find(c.param("name", ""));
        if (account == null || !account.get("password").equals(c.param("password", ""))) {
            throw new Call.Fail("用户名或密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account.get("id"));
        return token;
    }

    /** All records of the collection, for a token that ystask/getToken handed out. */
    List<JsonObject> byToken(Call c, String coll) {
        if (!tokens.containsKey(c.param("token", ""))) {
            throw new Call.Fail("令牌无效，请重新获取");
        }
        return Routes.select(c, coll);
    }

    /** Sets action ("confirm" / "cancel") on the ticket confirmId, with its time and user (the token's account). */
    Object mark(Call c, String action) {
        byToken(c, "xhwticket");
        Store.Rec rec = c.store.coll("xhwticket").find(c.required("confirmId"));
        if (rec == null) {
            throw new Call.Fail("记录不存在");
        }
        rec.data.addProperty(action, "1");
        rec.data.addProperty(action + "Time", now());
        rec.data.addProperty(action + "User", tokens.get(c.param("token")));
        c.msg = "confirm".equals(action) ? "确认成功" : "撤销成功";
        return rec.get("id");
    }

    /** The record in the params' JSON, saved as the caller's (new id when none). Answers the id. */
    Object save(Call c, String coll) {
        String login = c.login();
        Store.Collection col = c.store.coll(coll);
        JsonObject data = Routes.fields(c);
        data.remove("username");
        Store.Rec rec = col.find(Store.text(data, col.idField));
        if (rec == null) {
            rec = col.insert(data, login);
        } else {
            Routes.merge(rec.data, data);
        }
        c.msg = "保存成功";
        return rec.get(col.idField);
    }

    /** A new routine-car application: dated now, waiting for audit ("1" 待审核), due once its end date is past. */
    Object newApply(Call c, Object id) {
        Store.Rec rec = c.store.coll("ysroutineapply").find(String.valueOf(id));
        String end = rec.get("enddate");
        rec.data.addProperty("applydate", now());
        rec.data.addProperty("code_state", "1");
        rec.data.addProperty("state", "待审核");
        rec.data.addProperty("mark_due", end != null && !end.isEmpty() && end.compareTo(now()) < 0 ? "1" : "0");
        return id;
    }

    /** The caller's assignments and those made to the caller, by task number (contains). */
    List<JsonObject> assignments(Call c) {
        String login = c.login();
        String taskNo = c.param("taskno", "");
        List<JsonObject> out = new ArrayList<>();
        for (Store.Rec rec : c.store.coll("ysassign").records) {
            if ((login.equals(rec.owner) || login.equals(rec.get("grAccount")))
                    && (taskNo.isEmpty() || String.valueOf(rec.get("taskNo")).contains(taskNo))) {
                out.add(rec.data);
            }
        }
        return out;
    }

    Store.Rec ownAssignment(Call c) {
        Store.Rec rec = c.store.coll("ysassign").find(c.required("id"));
        if (rec == null || !c.login().equals(rec.owner)) {
            throw new Call.Fail("指定记录不存在");
        }
        return rec;
    }

    /** A new assignment of an unfinished consign to a worker, with the consign's text. */
    Object addAssign(Call c) {
        String login = c.login();
        Store.Rec consign = c.store.coll("xhwconsign").find(c.required("wtNo"));
        Store.Rec worker = c.store.coll("ysgraccount").find(c.required("grAccount"));
        if (consign == null || worker == null) {
            throw new Call.Fail("委托或工人不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("wtNo", consign.get("consign"));
        data.addProperty("taskNo", consign.get("consign"));
        data.addProperty("cargo", consign.get("consignInfo"));
        data.addProperty("lhy", login);
        data.addProperty("gr", worker.get("name"));
        data.addProperty("grAccount", worker.get("account"));
        data.addProperty("useStatus", c.required("useStatus"));
        data.addProperty("confirmMode", c.required("confirmMode"));
        data.addProperty("createTime", now());
        c.store.coll("ysassign").idField = "id";
        c.msg = "指定成功";
        return c.store.coll("ysassign").insert(data, login).get("id");
    }

    /**
     * An information audit application from the multipart form: a new one is pending ("0") with
     * today's date; an update is allowed while it is pending and sends it back to audit. The
     * uploaded file's name becomes the attachment.
     */
    Object saveApply(Call c, boolean add) {
        String login = c.login();
        Store.Collection col = c.store.coll("infoapply");
        col.idField = "id";
        JsonObject data = Routes.fields(c);
        data.remove("username");
        String file = data.has("file") ? Store.text(data, "file") : null;
        data.remove("file");
        if (file != null) {
            data.addProperty("attachment", file);
        }
        data.addProperty("status", "0");
        data.addProperty("dealTag", "0");
        Store.Rec rec = add ? null : col.find(Store.text(data, "id"));
        if (add) {
            data.remove("id");
            data.addProperty("applyDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd")));
            rec = col.insert(data, login);
            c.msg = "申请提交成功";
        } else if (rec == null || !login.equals(rec.owner)) {
            throw new Call.Fail("申请不存在");
        } else {
            Routes.merge(rec.data, data);
            c.msg = "申请修改成功";
        }
        return rec.get("id");
    }

    /** The answer of the app's multipart uploads, which read "code" (200) and "message". */
    static Object coded(Call c, Object result) {
        JsonObject raw = new JsonObject();
        raw.addProperty("success", true);
        raw.addProperty("code", 200);
        raw.addProperty("message", c.msg);
        raw.add("result", result == null ? null : new com.google.gson.Gson().toJsonTree(result));
        c.raw = raw;
        return result;
    }

    /** Removes the record whose id is in the params' JSON. */
    Object delete(Call c, String coll) {
        c.user();
        JsonObject data = Routes.fields(c);
        if (!c.store.coll(coll).remove(Store.text(data, c.store.coll(coll).idField))) {
            throw new Call.Fail("记录不存在");
        }
        c.msg = "删除成功";
        return new JsonArray();
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
