/*
 * Server stand-in (test/run helper, not part of the app): the network-freight (wccy) endpoints
 * — grab orders (PagedListRequest, SourceGoodsRequest2, SourceGoodsRequest), shipping notes
 * (DealPageRequest, ShippingNoteRequest, ShippingNoteConfirmRequest, ShippingNoteCancelRequest,
 * DalRequest, ShippingNoteDetailsRequest, ShippingNoteNumbersRequest), job orders
 * (ShippingNoteSubmitRequest, TruckPageRequest, TruckQueryRequest, JobOrderDetailRequest,
 * JobOrderQueryRequest, ShippingNoteItemsRequest), statements (ShippingNotePageRequest,
 * BillDetailRequest, CompanyBankListRequest, ShippingNoteStrRequest, BillSubmitRequest) and the
 * settlement account (CompanyInfoRequest, ReceiptCreateRequest, ReceiptUpdateRequest,
 * CompanyRequest, BankListRequest); the multipart forms of the driver certification, the vehicle
 * completion and the transport steps, answered as {"code":200,"message":...}.
 *
 * Shipping-note states (the app's codes): 2 to confirm, 3 confirmed (may dispatch), -1 refused, 1 completed.
 * Job-order states: 0 assigned, 1 departed, 2 arrived, 3 returned, 4 completed.
 */
package server.endpoints;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import server.Call;
import server.Endpoints;
import server.Routes;
import server.Store;

public class NetworkFreightEndpoints implements Endpoints {

    static final String GOODS = "wccySourceGoods";
    static final String NOTES = "wccyShippingNotes";
    static final String JOBS = "wccyJobOrders";
    static final String BILLS = "wccyBills";
    static final String ACCOUNTS = "wccyAccounts";
    static final String DRIVERS = "wccyDrivers";
    static final String VEHICLES = "wccyVehicles";

    @Override
    public void register(Routes r) {
        // grab orders: source goods not yet dispatched
        r.get("wccy/getScrambleShippingNoteInfoList",
                c -> Routes.page(c, open(Routes.select(c, GOODS))));
        r.detail("wccy/getScrambleShippingNoteInfo", GOODS);
        r.post("wccy/ScrambleShippingNote", this::scramble);

        // shipping notes of the caller
        r.list("wccy/getShippingNoteInfoList", NOTES, "@owner", "~dealno", "state=shippingnotestatuscode", "hptype");
        r.detail("wccy/getShippingNoteInfo", NOTES);
        r.post("wccy/confirmShippingNote", this::confirmNote);
        r.any("wccy/completeShippingNote", this::completeNote);
        r.get("wccy/getShippingNoteInfoByDealNo", c -> {
            for (JsonObject note : Routes.select(c, NOTES, "dalno=dealno")) {
                return note;
            }
            throw new Call.Fail("未找到该交易码的运单");
        });
        r.get("wccy/getLinkShippingNoteInfoList", c -> {
            JsonArray out = new JsonArray();
            String self = c.param("shippingnotenumber", "");
            for (JsonObject note : Routes.select(c, NOTES, "@owner")) {
                if (!self.equals(Store.text(note, "shippingnotenumber"))) {
                    out.add(note);
                }
            }
            return out;
        });
        r.post("wccy/validCtnNumber", c -> {
            for (String number : c.required("shippingnotenumbers").split(",")) {
                if (!number.trim().isEmpty() && c.store.coll(NOTES).find(number.trim()) == null) {
                    throw new Call.Fail("运单不存在：" + number.trim());
                }
            }
            return "";
        });

        // job orders (dispatch / transport tasks)
        r.post("wccy/insertWccyJobOrderInfo", this::insertJobOrder);
        r.list("wccy/getJobOrderInfoList", JOBS, "@owner", "truckno", "state", "hptype");
        // a driver's tasks, the jobs it may receive: those dispatched to the ID number of its driver
        // record (from its certification; the list's identitydocumentnumber is the session's port
        // city) and those on its account as truckno (its own claims)
        r.any("wccy/getTransportList", c -> {
            Set<String> ids = new HashSet<>();
            Routes.select(c, DRIVERS, "@owner").forEach(driver -> ids.add(Store.text(driver, "identitydocumentnumber")));
            List<JsonObject> jobs = Routes.select(c, JOBS, "state");
            jobs.removeIf(job -> !ids.contains(Store.text(job, "identitydocumentnumber")) && !c.login().equals(Store.text(job, "truckno")));
            return Routes.page(c, jobs);
        });
        r.get("wccy/getJobOrderInfoDetail", c -> {
            JsonObject job = Routes.require(c, JOBS, null).data;
            JsonObject detail = new JsonObject();
            detail.add("pcinfo", job);
            detail.add("ydlist", job.has("shippingNoteInfos") ? job.get("shippingNoteInfos") : new JsonArray());
            detail.add("golist", job.has("jobOrderInOutInfos") ? job.get("jobOrderInOutInfos") : new JsonArray());
            detail.add("backlist", new JsonArray());
            return detail;
        });
        r.delete("wccy/deleteJobOrderInfo", JOBS);
        r.list("wccy/getJobOrderInfoListByShippingNoteNumber", JOBS, "@owner", "shippingnotenumber");
        // the job order's minimum drive time in whole minutes: its distance (actualmileage, km) at
        // a truck's highest speed, 100 km/h; TransportListActivity opens the arrival and completion
        // confirmations only when more minutes have passed since the departure (set by the receive)
        r.get("wccy/GetDepartureTime", c -> {
            c.user();
            String km = Routes.require(c, JOBS, "jobOrdernumber").get("actualmileage");
            return km == null || km.isEmpty() ? "0" : String.valueOf((int) Math.ceil(Double.parseDouble(km) * 60 / 100));
        });
        // the driver receives the job order: a carrier's dispatch holds the driver's ID number
        // (what the receive sends, from the certification), the driver's own claim holds the
        // account as truckno (the caller); its departure time is set
        r.post("wccy/ConfrimIdentitydocumentnumberByjobordernumber", c -> {
            Store.Rec job = Routes.require(c, JOBS, null);
            if (!c.required("identitydocumentnumber").equals(job.get("identitydocumentnumber"))
                    && !c.login().equals(job.get("truckno"))) {
                throw new Call.Fail("身份证号与派车单不符");
            }
            job.data.addProperty("actualdeparturetime", now());
            // TransportListActivity reloads only on this message
            c.msg = "success";
            return job.get("jobordernumber");
        });

        // drivers and vehicles (certification, vehicle completion, dispatch)
        r.detail("wccy/getDriverInfoByIdentitydocumentnumber", DRIVERS);
        r.get("wccy/getDriverInfoByTruckNoAndWeChatId", c -> {
            for (JsonObject driver : Routes.select(c, DRIVERS, "@owner", "wechatid")) {
                return driver;
            }
            throw new Call.Fail("未找到绑定该微信的司机");
        });
        // a vehicle not completed yet answers no record: the app then shows an empty form to complete
        r.detailOrNone("wccy/getVehicleInfo", VEHICLES, "truckno");
        r.get("wccy/getVehicleInfoBycompcode", c -> {
            // the app skips the first entry (the "please choose" line)
            JsonArray out = new JsonArray();
            JsonObject first = new JsonObject();
            first.addProperty("text", "请选择");
            first.addProperty("vehicletype", "");
            out.add(first);
            for (JsonObject vehicle : Routes.select(c, VEHICLES, "@owner")) {
                JsonObject tv = new JsonObject();
                tv.addProperty("text", Store.text(vehicle, "vehiclenumber"));
                tv.addProperty("vehicletype", Store.text(vehicle, "vehiclenumber"));
                out.add(tv);
            }
            return out;
        });

        // the driver certification form: driverStr holds the driver, kept by ID number
        r.post("wccy/addDriverInfo", form(c -> {
            String login = c.login();
            JsonObject driver = JsonParser.parseString(c.required("driverStr")).getAsJsonObject();
            picture(c, driver, "frontFiles", "driveridcardfrontaddress");
            picture(c, driver, "backFiles", "driveridcardbackaddress");
            picture(c, driver, "cyzgzFiles", "qualificationcertificateaddr");
            picture(c, driver, "jszFiles", "driverslicenseaddress");
            Store.Rec rec = c.store.coll(DRIVERS).find(Store.text(driver, "identitydocumentnumber"));
            if (rec == null) {
                driver.addProperty("driverid", "D" + (System.nanoTime() % 100000000L));
                driver.addProperty("registrationdatetime", now());
                rec = c.store.coll(DRIVERS).insert(driver, login);
            } else {
                Routes.merge(rec.data, driver);
            }
            c.msg = "司机信息已保存";
            return PortTasksCardsEndpoints.coded(c, rec.get("driverid"));
        }));
        // the vehicle completion form: vehicleinfo holds the vehicle, kept by its number; to audit again
        r.post("wccy/perfectVehicleInfo", form(c -> {
            String login = c.login();
            JsonObject vehicle = JsonParser.parseString(c.required("vehicleinfo")).getAsJsonObject();
            picture(c, vehicle, "xszFiles", "headdrivinglicenseaddress");
            picture(c, vehicle, "yszFiles", "roadtransportcertificateaddr");
            picture(c, vehicle, "hyxFiles", "insurepictureaddress");
            vehicle.addProperty("mark_audit", "0");
            Store.Rec rec = c.store.coll(VEHICLES).find(Store.text(vehicle, "vehiclenumber"));
            if (rec == null) {
                c.store.coll(VEHICLES).insert(vehicle, login);
            } else {
                Routes.merge(rec.data, vehicle);
            }
            c.msg = "车辆信息已提交";
            return PortTasksCardsEndpoints.coded(c, Store.text(vehicle, "vehiclenumber"));
        }));
        // the transport steps of a job order, each from the state before it
        r.post("wccy/onDeparture", form(c -> step(c, "0", "1", "已发车")));
        r.post("wccy/onArrive", form(c -> step(c, "1", "2", "已到达")));
        r.post("wccy/onReturn", form(c -> step(c, "2", "3", "已返空")));
        r.post("wccy/onComplete", form(c -> step(c, "3", "4", "已完成")));

        // statements
        r.list("wccy/getBillInfoList", BILLS, "@owner", "~queryblno=blno", "status");
        r.detail("wccy/getBillInfo", BILLS, "billid");
        r.get("wccy/getBlnoListForBill", this::blnoList);
        r.get("wccy/getCtnListForBill", this::ctnList);
        r.post("wccy/insertBillInfo", this::insertBill);

        // settlement account: one per user, found by its owner
        r.get("wccy/GetWccyJSAccountInfo", c -> {
            Store.Rec account = account(c);
            return account == null ? null : account.data;
        });
        r.post("wccy/addWccyJSAccountInfo", c -> {
            String login = c.login();
            if (account(c) != null) {
                throw new Call.Fail("结算账户已存在");
            }
            JsonObject data = Routes.fields(c);
            data.addProperty("isaudit", "0");
            data.addProperty("isapplydelete", "0");
            data.addProperty("adddate", now());
            return c.store.coll(ACCOUNTS).insert(data, login).get("id");
        });
        r.post("wccy/updateWccyJSAccountInfo", c -> {
            Store.Rec account = requireAccount(c);
            Routes.merge(account.data, Routes.fields(c));
            account.data.addProperty("isaudit", "0");
            return account.get("id");
        });
        r.post("wccy/deleteWccyJSAccountInfo", c -> {
            Store.Rec account = requireAccount(c);
            account.data.addProperty("isapplydelete", "1");
            return account.get("id");
        });
        r.get("wccy/selectBankInfo", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject code : c.store.codes.getOrDefault("wccy_bank", new ArrayList<>())) {
                JsonObject bank = new JsonObject();
                bank.addProperty("codebank", Store.text(code, "value"));
                bank.addProperty("bankname", Store.text(code, "text"));
                out.add(bank);
            }
            return out;
        });
    }

    /** A multipart form's answer: its refusals too carry "code" (500) and "message". */
    static Routes.Handler form(Routes.Handler handler) {
        return c -> {
            try {
                return handler.handle(c);
            } catch (Call.Fail fail) {
                c.msg = fail.getMessage();
                PortTasksCardsEndpoints.coded(c, null);
                c.raw.addProperty("success", false);
                c.raw.addProperty("code", 500);
                return null;
            }
        };
    }

    /** A picture part's file name, when sent, becomes the record's address field. */
    static void picture(Call c, JsonObject into, String part, String field) {
        String name = c.param(part, "");
        if (!name.isEmpty()) {
            into.addProperty(field, name);
        }
    }

    /**
     * Moves the job order (jobOrdernumber) of the caller from one state to the next; the weights,
     * container lines and pictures sent are kept on it.
     */
    static Object step(Call c, String from, String to, String name) {
        String login = c.login();
        Store.Rec job = Routes.require(c, JOBS, "jobOrdernumber");
        if (!login.equals(job.owner) && !login.equals(job.get("truckno"))) {
            throw new Call.Fail("派车单不存在");
        }
        if (!from.equals(job.get("state"))) {
            throw new Call.Fail("派车单状态已变更，请刷新");
        }
        String weight = c.param("goodsitemgrossweight", c.param("confirmgoodsweight", ""));
        if (!weight.isEmpty()) {
            job.data.addProperty("1".equals(to) ? "goodsitemgrossweight" : "confirmgoodsweight", weight);
        }
        String ctns = c.param("ctninfos", "");
        if (ctns.startsWith("[")) {
            job.data.add("jobOrderInOutInfos", JsonParser.parseString(ctns));
        }
        picture(c, job.data, "uploadFiles", "step" + to + "picture");
        job.data.addProperty("state", to);
        job.data.addProperty("statename", name);
        job.data.addProperty("step" + to + "time", now());
        c.msg = name;
        return PortTasksCardsEndpoints.coded(c, job.get("jobordernumber"));
    }

    static Store.Rec account(Call c) {
        String login = c.login();
        for (Store.Rec rec : c.store.coll(ACCOUNTS).records) {
            if (login.equals(rec.owner)) {
                return rec;
            }
        }
        return null;
    }

    static Store.Rec requireAccount(Call c) {
        Store.Rec account = account(c);
        if (account == null) {
            throw new Call.Fail("尚未设置结算账户");
        }
        return account;
    }

    static List<JsonObject> open(List<JsonObject> goods) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : goods) {
            if (!"1".equals(Store.text(g, "isdispatch"))) {
                out.add(g);
            }
        }
        return out;
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** Grabs open source goods: marks them dispatched and gives the caller a shipping note to confirm. */
    Object scramble(Call c) {
        String login = c.login();
        Store.Rec goods = Routes.require(c, GOODS, null);
        if ("1".equals(goods.get("isdispatch"))) {
            throw new Call.Fail("该货源已被抢");
        }
        goods.data.addProperty("isdispatch", "1");
        JsonObject note = new JsonObject();
        note.addProperty("shippingnotenumber", "YD" + (System.nanoTime() % 100000000L));
        note.addProperty("sourcegoodsid", goods.get("sourcegoodsid"));
        note.addProperty("carrierid", c.param("compcode", ""));
        note.addProperty("carriername", Store.text(c.user(), "real_name"));
        note.addProperty("shippingnotestatuscode", "2");
        note.addProperty("shippingnotestatusname", "待确认");
        note.addProperty("shippingnoteadddatetime", now());
        note.addProperty("descriptionofgoods", goods.get("descriptionofgoods"));
        note.addProperty("blno", goods.get("blno"));
        note.addProperty("shipname", goods.get("shipname"));
        note.addProperty("vgno", goods.get("vgno"));
        note.addProperty("zdweight", goods.get("itemgrossweight"));
        note.addProperty("hptype", goods.get("hptype"));
        note.addProperty("price", goods.get("price"));
        note.add("sourceGoodsInfo", goods.data.deepCopy());
        c.store.coll(NOTES).insert(note, login);
        c.msg = "抢单成功";
        return Store.text(note, "shippingnotenumber");
    }

    Object confirmNote(Call c) {
        c.user();
        Store.Rec note = Routes.require(c, NOTES, null);
        boolean accept = "1".equals(c.required("confirmflag"));
        note.data.addProperty("shippingnotestatuscode", accept ? "3" : "-1");
        note.data.addProperty("shippingnotestatusname", accept ? "已确认" : "已拒绝");
        note.data.addProperty("statuschangedatetime", now());
        return note.get("shippingnotenumber");
    }

    Object completeNote(Call c) {
        c.user();
        Store.Rec note = Routes.require(c, NOTES, null);
        note.data.addProperty("shippingnotestatuscode", "1");
        note.data.addProperty("shippingnotestatusname", "已完结");
        return note.get("shippingnotenumber");
    }

    /** A job order for the note's vehicle; the note carries it in goodsOfVehicleInfos. */
    Object insertJobOrder(Call c) {
        String login = c.login();
        Store.Rec note = Routes.require(c, NOTES, null);
        JsonObject job = new JsonObject();
        job.addProperty("jobordernumber", "JO" + (System.nanoTime() % 100000000L));
        job.addProperty("shippingnotenumber", note.get("shippingnotenumber"));
        job.addProperty("truckno", c.param("truckno", ""));
        job.addProperty("identitydocumentnumber", c.param("identitydocumentnumber", ""));
        job.addProperty("planweight", c.param("planweight", ""));
        // the distance to drive, from the note's source goods (km)
        JsonElement goods = note.data.get("sourceGoodsInfo");
        job.addProperty("actualmileage", goods == null ? null : Store.text(goods.getAsJsonObject(), "mileage"));
        job.addProperty("hptype", note.get("hptype"));
        job.addProperty("driverinfo", c.param("identitydocumentnumber", ""));
        Store.Rec driver = c.store.coll(DRIVERS).find(c.param("identitydocumentnumber", ""));
        job.addProperty("driver", driver == null ? null : driver.get("nameofperson"));
        job.addProperty("state", "0");
        job.addProperty("statename", "待接单");
        job.addProperty("singlegenerationtime", now());
        // the dispatched note and the linked ones, whose numbers the app sends as a JSON list in
        // linkydidstr ("null" when it links none); linkinfo names them with commas
        List<Store.Rec> linked = new ArrayList<>(List.of(note));
        JsonElement ids = JsonParser.parseString(c.param("linkydidstr", "null"));
        for (JsonElement id : ids.isJsonArray() ? ids.getAsJsonArray() : new JsonArray()) {
            // the picker had validCtnNumber check that each exists
            linked.add(c.store.coll(NOTES).find(id.getAsString()));
        }
        List<String> numbers = new ArrayList<>();
        JsonArray notes = new JsonArray();
        for (Store.Rec rec : linked) {
            numbers.add(rec.get("shippingnotenumber"));
            JsonObject copy = rec.data.deepCopy();
            if (!copy.has("goodsOfVehicleInfos")) {
                copy.add("goodsOfVehicleInfos", new JsonArray());
            }
            notes.add(copy);
        }
        job.addProperty("linkinfo", String.join(",", numbers));
        job.add("shippingNoteInfos", notes);
        c.store.coll(JOBS).insert(job, login);
        return Store.text(job, "jobordernumber");
    }

    /** The bill numbers of the caller's confirmed or completed notes, as {text, value}. */
    Object blnoList(Call c) {
        Set<String> blnos = new LinkedHashSet<>();
        for (JsonObject note : Routes.select(c, NOTES, "@owner")) {
            String blno = Store.text(note, "blno");
            if (blno != null && !blno.isEmpty()) {
                blnos.add(blno);
            }
        }
        JsonArray out = new JsonArray();
        for (String blno : blnos) {
            JsonObject tv = new JsonObject();
            tv.addProperty("text", blno);
            tv.addProperty("value", blno);
            out.add(tv);
        }
        return out;
    }

    /** The goods lines of the caller's notes whose bill number is in the comma list. */
    Object ctnList(Call c) {
        List<String> wanted = Arrays.asList(c.param("shippingnotenumberstr", "").split(","));
        JsonArray out = new JsonArray();
        for (JsonObject note : Routes.select(c, NOTES, "@owner")) {
            if (wanted.contains(Store.text(note, "blno")) && note.get("goodsOfVehicleInfos") instanceof JsonArray) {
                out.addAll(note.getAsJsonArray("goodsOfVehicleInfos"));
            }
        }
        return out;
    }

    Object insertBill(Call c) {
        String login = c.login();
        JsonElement ctns = JsonParser.parseString(c.param("ctnliststr", "[]"));
        if (!ctns.isJsonArray() || ctns.getAsJsonArray().size() == 0) {
            throw new Call.Fail("请选择要对账的运单");
        }
        JsonObject bill = JsonParser.parseString(c.required("billinfostr")).getAsJsonObject();
        bill.addProperty("billnumber", "ZD" + (System.nanoTime() % 100000000L));
        bill.addProperty("msgtime", now());
        bill.addProperty("statusname", "待审核");
        Set<String> blnos = new LinkedHashSet<>();
        for (JsonElement ctn : ctns.getAsJsonArray()) {
            String blno = Store.text(ctn.getAsJsonObject(), "blno");
            if (blno != null) {
                blnos.add(blno);
            }
        }
        bill.addProperty("blno", String.join(",", blnos));
        bill.add("goodsOfVehicleInfos", ctns);
        c.store.coll(BILLS).insert(bill, login);
        c.msg = "对账单已生成";
        return Store.text(bill, "id");
    }
}
