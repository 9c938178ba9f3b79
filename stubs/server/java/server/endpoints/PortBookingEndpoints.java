/*
 * Server stand-in (test/run helper, not part of the app): the port booking endpoints (jgyy/*)
 * — truck orders (TruckOrderListTask, TruckApplyTask, ApplyIdRequest, ApplyPost,
 * CompanyListQuery, OrderTruckQuery, TruckQueueList), container door change (ApplyListTask,
 * ApplySubmitTask, ApplyNotesTask), entrusts and their details (WorkRecordList, WorkTicketList),
 * confirmation (CargoListTask, DetailApplyRequest, DetailDeleteTask), weights (CtnInfoSubmitTask) and
 * the highway concession of a gate passage (PortHighwayInfoApi), and the booking screen: the
 * entrusts offered when a row is added (PalletDetailQuery), the fee of a box (BillStatusTask, from
 * the price table ldPrice), the fee of an entrust's boxes (ContainerBillSubmit), an entrust's bill
 * (ContainerBillTask, BillTask) and the new booking (PortOrderSubmitTask).
 */
package server.endpoints;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import server.Call;
import server.Endpoints;
import server.Routes;
import server.Store;

public class PortBookingEndpoints implements Endpoints {

    @Override
    public void register(Routes r) {
        r.any("jgyy/getPortOrderMainList", this::orderList);
        r.detail("jgyy/getPortOrderMain", "portOrder", "applyid");
        r.post("jgyy/cancelPortOrder", this::cancelOrder);
        r.delete("jgyy/deletePortOrderInfo", "portOrder", "applyid");
        r.any("jgyy/getOrderTruckNoList", this::truckNos);
        r.any("jgyy/obtainOrderCtno", c -> Routes.select(c, "portOrderCtn", "orderno", "truckno", "zyplace"));
        r.any("jgyy/obtainZyGuide", c -> Routes.select(c, "zyGuide", "zyplace", "truckno=truckPlateNo", "orderno=orderNo"));
        r.get("jgyy/unitTurningQuery", c -> Routes.select(c, "unitTurning", "zyplace", "applyid"));
        r.post("jgyy/unitTurningApply", this::gateApply);
        r.post("jgyy/unitTurningCancel", this::gateCancel);
        r.list("jgyy/getPortOrderEntrustList", "portOrderEntrust", "@owner", "~wtno=wtNo", "zyplace=zyPlace", "state");
        r.list("jgyy/getPortOrderEntrustDetailList", "portOrderEntrustDetail",
                "wtno=entrustNo", "zytype=zyType", "~truckno=truckNo", "orderno=orderNo");
        r.any("jgyy/getJgyyConfirmList", this::confirmList);
        r.post("jgyy/confirmPortOrderInfo", this::confirmDetail);
        r.post("jgyy/rejectJgyy", this::rejectDetail);
        r.post("jgyy/recordCtnWeight", this::recordWeight);
        r.any("glyh/getGlyhInfo", this::highwayInfo);
        r.any("driver/hp/getWtInfo", this::wtInfo);
        r.any("jgyy/queryLDYYPrice", this::boxFee);
        r.any("jgyy/appointCharging", this::entrustFee);
        r.any("jgyy/queryContractInfo", c -> billInfo(c, "wtno", "@owner", "wtno=wtNo", "zyplace"));
        r.any("jgyy/queryContractInfo2", c -> billInfo(c, "billno", "@owner", "billno=billNo"));
        r.post("jgyy/insertPortOrderInfo", this::insertOrder);
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** The caller's orders filtered by truck, order, status, place and the apply date range. */
    Object orderList(Call c) {
        String from = c.param("startTime", "");
        String to = c.param("endTime", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : Routes.select(c, "portOrder", "@owner", "~truckno", "orderno", "status", "zyplace")) {
            String day = Store.text(o, "applytime");
            day = day == null ? "" : day.substring(0, Math.min(10, day.length()));
            if (day.isEmpty() || ((from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0))) {
                out.add(o);
            }
        }
        return Routes.page(c, out);
    }

    /** The plate numbers of the caller's trucks (collection portTruck). */
    Object truckNos(Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject t : Routes.select(c, "portTruck", "@owner")) {
            out.add(Store.text(t, "truckno"));
        }
        return out;
    }

    /** A door change request for one container of an order. */
    Object gateApply(Call c) {
        String login = c.login();
        String applyId = c.required("applyid");
        String unitNo = c.required("unitno");
        for (JsonObject a : Routes.select(c, "unitTurning", "zyplace", "applyid", "unitno=ctnNo")) {
            if ("已申请".equals(Store.text(a, "orderState"))) {
                throw new Call.Fail("该箱已有调箱门申请");
            }
        }
        JsonObject a = new JsonObject();
        a.addProperty("zyplace", c.param("zyplace"));
        a.addProperty("applyid", applyId);
        a.addProperty("ctnNo", unitNo);
        a.addProperty("truckNo", c.param("truckno"));
        a.addProperty("targetDirection", c.required("target"));
        a.addProperty("notes", c.param("notes"));
        a.addProperty("orderState", "已申请");
        a.addProperty("appClient", "APP");
        c.store.coll("unitTurning").insert(a, login);
        c.msg = "申请成功";
        return "";
    }

    /** Cancels the open door change of a container, with the reason. */
    Object gateCancel(Call c) {
        c.user();
        for (JsonObject a : Routes.select(c, "unitTurning", "zyplace", "applyid", "unitno=ctnNo")) {
            if ("已申请".equals(Store.text(a, "orderState"))) {
                a.addProperty("orderState", "已作废");
                a.addProperty("canceller", c.login());
                a.addProperty("cancelTime", now());
                a.addProperty("cancelReason", c.param("notes"));
                c.msg = "取消成功";
                return "";
            }
        }
        throw new Call.Fail("没有可取消的调箱门申请");
    }

    /** Entrust details of the caller's company still waiting for confirmation (status 00). */
    Object confirmList(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : Routes.select(c, "portOrderEntrustDetail", "@owner", "wtno=entrustNo", "zytype=zyType", "~truckno=truckNo")) {
            if ("00".equals(Store.text(d, "status"))) {
                out.add(d);
            }
        }
        return Routes.page(c, out);
    }

    /**
     * Cancels a truck order (applyid, status -1); the shipper's detail list sends the detail id as applyid, so
     * an entrust detail of that id is cancelled (status -1) when there is no such order.
     */
    Object cancelOrder(Call c) {
        c.user();
        String id = c.required("applyid");
        Store.Rec rec = c.store.coll("portOrder").find(id);
        if (rec != null) {
            rec.data.addProperty("status", "-1");
        } else {
            rec = c.store.coll("portOrderEntrustDetail").find(id);
            if (rec == null) {
                throw new Call.Fail("预约单不存在");
            }
            rec.data.addProperty("status", "-1");
        }
        c.msg = "作废成功";
        return "";
    }

    /**
     * Confirms an entrust detail (status 01): the shipper's screen names it by applyid, the
     * confirmation list by detailid.
     */
    Object confirmDetail(Call c) {
        c.user();
        Store.Collection col = c.store.coll("portOrderEntrustDetail");
        Store.Rec rec = col.find(c.param("applyid"));
        if (rec == null) {
            rec = col.find(c.required("detailid"));
        }
        if (rec == null) {
            throw new Call.Fail("预约明细不存在");
        }
        rec.data.addProperty("status", "01");
        c.msg = "确认成功";
        return "";
    }

    /**
     * Rejects the entrust detail detailid, or the details of the entrust of that id that are still
     * waiting (00), to status 04.
     */
    Object rejectDetail(Call c) {
        c.user();
        String id = c.required("detailid");
        int n = 0;
        for (Store.Rec rec : c.store.coll("portOrderEntrustDetail").records) {
            if (id.equals(rec.get("id"))
                    || id.equals(rec.get("entrustId")) && "00".equals(rec.get("status"))) {
                rec.data.addProperty("status", "04");
                n++;
            }
        }
        if (n == 0) {
            throw new Call.Fail("预约明细不存在");
        }
        c.msg = "驳回成功";
        return "";
    }

    /** Keeps the container weights sent as ctnInfoStr (one record per order). */
    Object recordWeight(Call c) {
        String login = c.login();
        JsonObject data = Routes.fields(c);
        data.remove("username");
        Store.Collection col = c.store.coll("ctnWeight");
        Store.Rec old = col.find(Store.text(data, "orderno"));
        if (old != null) {
            col.records.remove(old);
        }
        col.idField = "orderno";
        col.insert(data, login);
        // the order's containers carry the weights, as obtainOrderCtno answers them
        for (Store.Rec ctn : c.store.coll("portOrderCtn").records) {
            if (!ctn.get("orderno").equals(Store.text(data, "orderno"))) {
                continue;
            }
            for (com.google.gson.JsonElement info : data.getAsJsonArray("ctnInfos")) {
                if (ctn.get("containerNo").equals(Store.text(info.getAsJsonObject(), "ctnno"))) {
                    ctn.data.add("weight", info.getAsJsonObject().get("weight"));
                }
            }
        }
        c.msg = "保存成功";
        return "";
    }

    /**
     * The caller's entrusts at the place zydd ("gkwt", goods items named by the entrust number) and
     * the entrust numbers of the caller's earlier booking details there ("hiswt"), as a JSON text.
     */
    Object wtInfo(Call c) {
        c.user();
        JsonArray goods = new JsonArray();
        for (JsonObject e : Routes.select(c, "portOrderEntrust", "@owner", "zydd=zyplace")) {
            JsonObject g = new JsonObject();
            g.addProperty("wtNo", Store.text(e, "wtNo"));
            g.addProperty("entrustNo", Store.text(e, "entrustNo"));
            g.addProperty("name", Store.text(e, "wtNo"));
            goods.add(g);
        }
        JsonArray history = new JsonArray();
        for (JsonObject d : Routes.select(c, "portOrderEntrustDetail", "@owner", "zydd=zyPlace")) {
            history.add(Store.text(d, "entrustNo"));
        }
        JsonObject out = new JsonObject();
        out.add("gkwt", goods);
        out.add("hiswt", history);
        return out.toString();
    }

    /** The fee of one box: the price of the place (sscz), job type and box type. */
    Object boxFee(Call c) {
        c.required("billno");
        for (JsonObject p : Routes.select(c, "ldPrice", "sscz", "zytype", "ctntype")) {
            return Store.text(p, "price");
        }
        throw new Call.Fail("未查到费用");
    }

    /** The fee of the caller's entrust wtno at the place: the place's price (ldPrice sscz) per box, ctnnum boxes. */
    Object entrustFee(Call c) {
        c.required("wtno");
        c.required("zyplace");
        if (Routes.select(c, "portOrderEntrust", "@owner", "wtno=wtNo", "zyplace").isEmpty()) {
            throw new Call.Fail("委托号不存在");
        }
        for (JsonObject p : Routes.select(c, "ldPrice", "zyplace=sscz")) {
            return new BigDecimal(Store.text(p, "price")).multiply(new BigDecimal(c.param("ctnnum", "1"))).toPlainString();
        }
        throw new Call.Fail("未查到费用");
    }

    /**
     * The bill info (billNo, vessel, voyage, shipNo, dispatchPlace, company, wtNo) of the caller's
     * entrust that the filters name; key is the param that must be given.
     */
    Object billInfo(Call c, String key, String... filters) {
        c.required(key);
        for (JsonObject e : Routes.select(c, "portOrderEntrust", filters)) {
            return e;
        }
        throw new Call.Fail("未查到提单信息");
    }

    /**
     * A new booking of the caller (status 01, unpaid) with the details sent as JSON; the amount is
     * the sum of the detail amounts.
     */
    Object insertOrder(Call c) {
        String login = c.login();
        JsonArray details = JsonParser.parseString(c.required("orderDetails")).getAsJsonArray();
        BigDecimal amount = BigDecimal.ZERO;
        for (int i = 0; i < details.size(); i++) {
            String fee = Store.text(details.get(i).getAsJsonObject(), "amount");
            if (fee != null && !fee.isEmpty()) {
                amount = amount.add(new BigDecimal(fee));
            }
        }
        String orderNo = c.param("orderno", "");
        JsonObject o = new JsonObject();
        o.addProperty("orderno", orderNo.isEmpty() ? "PO" + System.currentTimeMillis() : orderNo);
        o.addProperty("truckno", c.required("truckno"));
        o.addProperty("zyplace", c.required("zyplace"));
        o.addProperty("axlenumber", c.param("axlenumber"));
        o.addProperty("status", "01");
        o.addProperty("msgtime", now());
        o.addProperty("applytime", now());
        o.addProperty("appnt_date", now().substring(0, 10));
        o.addProperty("applysource", c.param("applysource"));
        o.addProperty("amount", amount.toPlainString());
        o.addProperty("paystatus", "0");
        o.add("orderDetails", details);
        o.add("orderLogs", new JsonArray());
        o.add("orderInouts", new JsonArray());
        o.add("orderReturns", new JsonArray());
        c.store.coll("portOrder").insert(o, login);
        c.msg = "预约成功";
        return "";
    }

    /** The highway concession record of the order's gate passage (orderno + inout). */
    Object highwayInfo(Call c) {
        c.user();
        for (JsonObject h : Routes.select(c, "portHighway", "orderno", "inout")) {
            return h;
        }
        throw new Call.Fail("未查到高速优惠信息");
    }
}
