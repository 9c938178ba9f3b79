/*
 * Server stand-in (test/run helper, not part of the app): orders and payment — port-service orders
 * (OrderManageList, OrderDetailQuery, OrderDetailPageQuery, OrderInfoQuery, OrderLogQuery,
 * OrderDetailTreeQuery, OrderReturnApply, OrderSubmit, OrderItemListQuery, CardOrderTypeRequest), tickets
 * (InvoiceDetailList, OrderDetailListQuery, InvoiceDetailListQuery, InvoiceOwnerList, InvoiceOwnerUpdate,
 * InvoiceRecordList, InvoiceUsernameUpdate), order confirmation and ticket bills (InvoiceTakeQuery,
 * OrderConfirm, BillInfoSubmit, AuditListQuery, TakeBillDetailQuery), payment (OrderCreate,
 * PaymentOrderCreate, PaymentConfirm, PaymentCallbackNotify), wallet (WalletConfigRequest,
 * WalletRecordListRequest, WalletSaveRequest), prepaid deposit history (SummaryRequest,
 * DeductionListRequest) and settlement bills (CarrierOptionsTask,
 * PagedRecordsTask, SubmitCheckTask, ZdDetailTask, ZdStatusTask, ZdRecordsTask).
 *
 * Payment: no payment service is rebuilt. A created payment stays unpaid ("paystate" "0"); only a
 * test's own call (markPaid) makes it paid, and PaymentConfirm answers the failure "未支付" before.
 */
package server.endpoints;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import server.Call;
import server.Endpoints;
import server.Routes;
import server.Store;

public class OrdersPaymentEndpoints implements Endpoints {

    @Override
    public void register(Routes r) {
        // orders
        r.get("order/selectOrderMainList", c -> {
            // the type is picked by its code (ORDERTYPE) and the orders hold its name
            List<JsonObject> rows = orders(c, "orderstate");
            String type = c.param("ordertype", null);
            rows.removeIf(o -> type != null && !typeName(c, type).equals(Store.text(o, "ordertype")));
            return Routes.page(c, rows);
        });
        r.any("order/selectOrderMain", c -> Routes.require(c, "orders", "orderid").data);
        r.any("order/selectOrderDetail", c -> Routes.page(c, detailRows(c)));
        r.any("order/selectOrderPayRecord", this::payInfo);
        r.list("order/selectOrderReturnsList", "orderreturns", "orderid");
        r.any("order/getOrderMainListByIds", this::ordersByIds);
        r.any("orderpay/applyOrderOffTheOther", this::applyReturn);
        r.post("order/insertOrderMainAndDetail", this::submitOrder);
        r.list("order/getGoodsInfoListByYwId", "goods", "id=ywid", "ordertype");
        r.get("order/getExistOrderToPayNum", this::unpaidCount);
        // tickets (order detail rows): lists, invoice owner and invoice user name
        r.any("orderticket/selectOrderMainList",
                c -> Routes.page(c, Routes.select(c, "orderdetails", "@owner", "~detailname", "invoicestate")));
        r.any("orderticket/selectOrderMainListToDo", c -> Routes.page(c, within(c, Routes.select(c, "orderdetails",
                "@owner", "~detailname", "orderid", "~wtno"), "addtime")));
        r.any("order/selectOrderMainDetailForSet", c -> Routes.page(c, within(c, Routes.select(c, "orderdetails",
                "@owner", "~detailname", "orderid", "~invoiceusername"), "addtime")));
        r.any("orderticket/selectinvoiceowner", this::companyPeople);
        r.any("order/selectinvoiceusername", this::companyPeople);
        r.any("orderticket/updateInvoiceowner", c -> setOnDetails(c, "orderid", "invoiceowner"));
        r.any("order/updateOrderUsername", c -> {
            Object n = setOnDetails(c, "orderdetailid", "invoiceusername");
            // the order detail takes only "success" as done
            c.msg = "success";
            return n;
        });
        // confirmation and ticket bills
        // the confirmation lists and marks order detail rows (their ids come in "orderid")
        r.any("orderconfirm/selectOrderMainListConfirm", c -> Routes.page(c, Routes.select(c, "orderdetails",
                "@owner", "setinvoiceownerstate", "takebillidstate", "~detailname", "~invoiceusername")));
        // a confirmed row's ticket state (invoicestate, the code the ticket screens filter and the rows read) is confirmed too
        r.state("orderconfirm/updateSetinvoiceownerState", "orderdetails", "orderid",
                new String[]{"setinvoiceownerstate", "invoicestate"}, "2");
        r.any("orderconfirm/makeBill", this::makeBill);
        r.any("orderconfirm/selectBillList", c -> Routes.page(c, Routes.select(c, "bills", "@owner", "isaudit")));
        r.any("orderconfirm/getBillDetail", c -> Routes.require(c, "bills", "takebillid").data);
        // payment
        r.post("orderpay/appOrder", c -> payResponse(createPayment(c)));
        r.post("orderpay/appOrderOther", this::createPayment);
        r.any("orderpay/getOrderPayInfoByPayid", this::confirmPayment);
        r.any("orderpay/getOrderPayInfoByPayidForOther", this::confirmPayment);
        // wallet
        r.any("wallet/sumAllMoney", this::walletSum);
        r.any("wallet/selectWalletDetail", c -> Routes.page(c, Routes.select(c, "wallet", "@owner", "type")));
        r.post("wallet/addWalletDetail", this::walletAdd);
        // prepaid deposit: consumption history of a month and its totals
        r.any("yck/getDeductionList", c -> Routes.page(c, deductions(c)));
        r.any("yck/getDeductionSummary", this::deductionSummary);
        // prepaid deposit: balance, recharge order (WeChat Pay) and its result
        r.any("yck/getRechargeInfo", this::rechargeInfo);
        r.post("yck/addRechargeOrder", this::rechargeOrder);
        r.any("yck/getRechargePayResult", this::rechargeResult);
        // month cards: a vehicle's cards and a card's consumption detail, within dates
        r.any("monthcard/selectVehicleMonthCardList", c -> Routes.page(c, within(c, Routes.select(c, "monthcards",
                "@owner", "truckno", "platecolor", "state", "mctype"), "purchasetime")));
        r.any("monthcard/selectMonthCardCustomDetail", c -> Routes.page(c, within(c, Routes.select(c,
                "monthcarddetails", "@owner", "mcno", "~truckno", "biztype"), "msgtime")));
        // buying month cards for one vehicle: price, the caller's vehicles, order (WeChat Pay) and result
        r.any("monthcard/getMonthCardInfo", this::monthCardInfo);
        r.any("monthcard/getVehicleList", this::monthCardVehicles);
        r.post("monthcard/addMonthCardOrder", this::monthCardOrder);
        r.any("monthcard/getMonthCardPayResult", this::monthCardResult);
        // buying month cards of chosen months for several vehicles (JSON order)
        r.post("monthcard/addMonthCardBulkOrder", this::monthCardBulkOrder);
        // settlement bills
        r.any("driver/zd/getUnGenerateBillFPR", this::payerOptions);
        r.any("driver/zd/selectUnGenerateBillInfo",
                c -> Routes.page(c, Routes.select(c, "deals", "@owner", "code_fyer", "~deal_no", "zdid=none")));
        r.post("driver/zd/addBillInfo", this::addSettlement);
        r.state("driver/zd/confirmBillById", "settlements", "zdid", "state", "2");
        r.any("driver/zd/deleteBillInfoById", this::revokeSettlement);
        r.any("driver/zd/getYsClassignByZdId", c -> Routes.page(c, Routes.select(c, "deals", "zdid")));
    }

    /** The caller's deposit records of the month "monthowner" (yyyy-MM-01), filtered by "biztype". */
    static List<JsonObject> deductions(Call c) {
        String month = c.required("monthowner").substring(0, 7);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rec : Routes.select(c, "yckdeductions", "@owner", "biztype")) {
            String time = Store.text(rec, "msgtime");
            if (time != null && time.startsWith(month)) {
                out.add(rec);
            }
        }
        return out;
    }

    /** allpay: the month's deductions (type "2"); receive: its recharges (type "1"). */
    Object deductionSummary(Call c) {
        BigDecimal pay = BigDecimal.ZERO;
        BigDecimal receive = BigDecimal.ZERO;
        for (JsonObject rec : deductions(c)) {
            BigDecimal amount = new BigDecimal(Store.text(rec, "amount"));
            if ("1".equals(Store.text(rec, "type"))) {
                receive = receive.add(amount);
            } else {
                pay = pay.add(amount);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("allpay", pay);
        out.addProperty("receive", receive);
        return out;
    }

    /** The name of an order type code (ORDERTYPE), or the code when the list has none. */
    static String typeName(Call c, String code) {
        for (JsonObject type : c.store.codes("ORDERTYPE", null)) {
            if (code.equals(Store.text(type, "value"))) {
                return Store.text(type, "text");
            }
        }
        return code;
    }

    /** The caller's orders (newest first) filtered by the given params. */
    static List<JsonObject> orders(Call c, String... filters) {
        List<String> all = new ArrayList<>(Arrays.asList(filters));
        all.add("@owner");
        return Routes.select(c, "orders", all.toArray(new String[0]));
    }

    /**
     * The order's detail rows as the order detail reads them: the ticket state by its name (code "1", not
     * handled yet: 未处理; "2": 已确认, as the ticket screens name it); the ticket lists keep the codes.
     */
    static List<JsonObject> detailRows(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rec : Routes.select(c, "orderdetails", "orderid", "orderdetailid")) {
            JsonObject row = rec.deepCopy();
            String state = Store.text(rec, "invoicestate");
            row.addProperty("invoicestate", "1".equals(state) ? "未处理" : "2".equals(state) ? "已确认" : state);
            out.add(row);
        }
        return out;
    }

    /** The orders named in "orderids" (comma list), each with its detail rows under "list". */
    Object ordersByIds(Call c) {
        JsonArray out = new JsonArray();
        for (String id : c.required("orderids").split(",")) {
            Store.Rec rec = c.store.coll("orders").find(id.trim());
            if (rec == null) {
                continue;
            }
            JsonObject order = rec.data.deepCopy();
            JsonArray details = new JsonArray();
            for (Store.Rec d : c.store.coll("orderdetails").records) {
                if (id.trim().equals(d.get("orderid"))) {
                    details.add(d.data);
                }
            }
            order.add("list", details);
            out.add(order);
        }
        return out;
    }

    /** The newest payment of the order as the order's pay info (OrderInfo), or null. */
    Object payInfo(Call c) {
        for (JsonObject pay : Routes.select(c, "payrecords", "orderid")) {
            JsonObject info = new JsonObject();
            info.addProperty("amount", new BigDecimal(Store.text(pay, "totalfee")).movePointLeft(2).toPlainString());
            info.addProperty("payStatus", Store.text(pay, "paystate"));
            info.addProperty("payTime", Store.text(pay, "paytime"));
            info.addProperty("channel", "WX");
            return info;
        }
        return null;
    }

    /**
     * orderinfostr: the order; goodsinfostr: its goods (each becomes a detail row; a stored goods record's
     * business record gets the order id as "order_id"); invoicetype and invoicecompcode: the invoice asked
     * for, kept on the order, its title also as the rows' "invoiceowner". Answers the saved order, unpaid,
     * with a new order id.
     */
    Object submitOrder(Call c) {
        String login = c.login();
        JsonObject order = JsonParser.parseString(c.required("orderinfostr")).getAsJsonObject();
        String orderId = "DD" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                + c.store.coll("orders").records.size();
        order.addProperty("orderid", orderId);
        // the lists read the order type by its name (ORDERTYPE); the answer keeps the code the app sent
        String typeCode = c.required("ordertype");
        String typeName = typeName(c, typeCode);
        order.addProperty("ordertype", typeName);
        order.addProperty("orderstate", "0");
        order.addProperty("orderstatename", "待支付");
        order.addProperty("addtime", now());
        order.addProperty("ordermanusername", login);
        // the invoice asked for: its type ("" none) and the title picked (its company code)
        order.addProperty("invoicetype", c.param("invoicetype", ""));
        order.addProperty("invoicecompcode", c.param("invoicecompcode", ""));
        BigDecimal total = BigDecimal.ZERO;
        List<String> ywIds = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(c.required("goodsinfostr")).getAsJsonArray()) {
            JsonObject goods = e.getAsJsonObject();
            String price = Store.text(goods, "price") == null ? "0" : Store.text(goods, "price");
            total = total.add(new BigDecimal(price));
            ywIds.add(Store.text(goods, "id"));
            Store.Rec known = c.store.coll("goods").find(Store.text(goods, "id"));
            Store.Rec yw = known == null || known.get("ywcoll") == null ? null
                    : c.store.coll(known.get("ywcoll")).find(known.get("ywid"));
            if (yw != null) {
                yw.data.addProperty("order_id", orderId);
            }
            JsonObject detail = new JsonObject();
            detail.addProperty("orderid", orderId);
            detail.addProperty("addtime", Store.text(order, "addtime"));
            detail.addProperty("detailname", Store.text(goods, "title"));
            detail.addProperty("unitprice", price);
            detail.addProperty("quantity", "1");
            detail.addProperty("allprice", price);
            detail.addProperty("payprice", "0");
            detail.addProperty("returnprice", "0.00");
            detail.addProperty("detailstate", "0");
            detail.addProperty("ordertype", typeName);
            detail.addProperty("setinvoiceownerstate", "1");
            detail.addProperty("takebillidstate", "N");
            detail.addProperty("invoiceusername", login);
            detail.addProperty("invoiceowner", Store.text(order, "invoicecompcode"));
            detail.addProperty("invoicestate", "1");
            detail.addProperty("status", "1");
            String detailId = c.store.coll("orderdetails").insert(detail, login).get("orderdetailid");
            detail.addProperty("uniqueid", detailId);
            detail.addProperty("ticketid", detailId);
        }
        order.addProperty("orderprice", total.toPlainString());
        order.addProperty("payprice", "0");
        order.addProperty("returnprice", "0");
        order.addProperty("discountprice", "0.00");
        order.addProperty("ywids", String.join(",", ywIds));
        JsonObject answer = order.deepCopy();
        answer.addProperty("ordertype", typeCode);
        c.store.coll("orders").insert(order, login);
        return answer;
    }

    /** How many of the caller's unpaid orders cover one of the records in "idstr". */
    Object unpaidCount(Call c) {
        List<String> ids = Arrays.asList(c.required("idstr").split(","));
        int n = 0;
        for (JsonObject order : orders(c)) {
            String ywIds = Store.text(order, "ywids");
            if ("0".equals(Store.text(order, "orderstate")) && ywIds != null) {
                for (String id : ywIds.split(",")) {
                    if (ids.contains(id)) {
                        n++;
                        break;
                    }
                }
            }
        }
        return String.valueOf(n);
    }

    /**
     * The other accounts of the caller's company as options {"text": login-company-name (the app shows
     * the third part), "value": login}; the caller is left out, as the app appends its own entry.
     */
    Object companyPeople(Call c) {
        String comp = Store.text(c.user(), "comp_code");
        JsonArray out = new JsonArray();
        for (JsonObject account : c.store.accounts.values()) {
            if (comp != null && comp.equals(Store.text(account, "comp_code"))
                    && !c.login().equals(Store.text(account, "login"))) {
                JsonObject o = new JsonObject();
                o.addProperty("text", Store.text(account, "login") + "-" + comp + "-" + Store.text(account, "real_name"));
                o.addProperty("value", Store.text(account, "login"));
                out.add(o);
            }
        }
        return out;
    }

    /** Sets field to the param of the same name on the detail rows named in idParam (comma list). */
    static Object setOnDetails(Call c, String idParam, String field) {
        String value = c.required(field);
        int n = 0;
        for (String id : c.required(idParam).split(",")) {
            Store.Rec rec = c.store.coll("orderdetails").find(id.trim());
            if (rec != null) {
                rec.data.addProperty(field, value);
                n++;
            }
        }
        if (n == 0) {
            throw new Call.Fail("记录不存在");
        }
        return String.valueOf(n);
    }

    /** Records the return request and marks the order as "refund applied"; an unpaid order has nothing to refund. */
    Object applyReturn(Call c) {
        Store.Rec order = Routes.require(c, "orders", "orderid");
        if ("0".equals(order.get("orderstate"))) {
            throw new Call.Fail("订单未支付，无可退款");
        }
        JsonObject data = Routes.fields(c);
        // the refund records answer in the keys the app reads (OrderReturn)
        data.addProperty("returnPrice", c.required("returnprice"));
        data.addProperty("applyTime", now());
        data.addProperty("checkstate", "0");
        data.addProperty("returnState", "0");
        Store.Rec ret = c.store.coll("orderreturns").insert(data, c.login());
        order.data.addProperty("afterstate", "1");
        order.data.addProperty("afterstatename", "申请退款");
        c.msg = "退款申请已提交";
        return ret.get(c.store.coll("orderreturns").idField);
    }

    /** Saves the bill (billinfostr) and marks the order detail rows in "orderid" as billed. */
    Object makeBill(Call c) {
        c.user();
        JsonObject bill = JsonParser.parseString(c.required("billinfostr")).getAsJsonObject();
        bill.addProperty("msgtime", now());
        bill.addProperty("isaudit", "0");
        bill.addProperty("invoicestatus", "0");
        Store.Collection bills = c.store.coll("bills");
        bill.addProperty("id", bills.records.size() + 1);
        JsonArray billOrders = new JsonArray();
        for (String id : c.required("orderid").split(",")) {
            Store.Rec order = c.store.coll("orderdetails").find(id.trim());
            if (order != null) {
                order.data.addProperty("takebillidstate", "Y");
                order.data.addProperty("takebillid", bill.get("id").getAsString());
                billOrders.add(order.data);
            }
        }
        bill.add("orderMainDTO", billOrders);
        bills.insert(bill, c.login());
        c.msg = "账单已生成";
        return bill.get("id").getAsString();
    }

    /** Creates an unpaid payment for productId and answers its WeChat Pay parameters. */
    Object createPayment(Call c) {
        c.user();
        String orderId = c.required("productId");
        JsonObject pay = new JsonObject();
        pay.addProperty("orderid", orderId);
        pay.addProperty("totalfee", c.required("totalFee"));
        pay.addProperty("ordertype", c.param("ordertype", ""));
        pay.addProperty("paystate", "0");
        pay.addProperty("paytime", now());
        Store.Rec rec = c.store.coll("payrecords").insert(pay, c.login());
        JsonObject wx = new JsonObject();
        wx.addProperty("orderid", rec.get("payid"));
        wx.addProperty("appid", "wx-stand-in");
        wx.addProperty("partnerid", "stand-in");
        wx.addProperty("prepayid", UUID.randomUUID().toString().replace("-", ""));
        wx.addProperty("noncestr", UUID.randomUUID().toString().substring(0, 16));
        wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        wx.addProperty("sign", "stand-in");
        return wx;
    }

    static JsonObject payResponse(Object wx) {
        JsonObject out = new JsonObject();
        out.addProperty("code", "0000");
        out.addProperty("message", "");
        out.addProperty("data", wx.toString());
        return out;
    }

    /** Answers success only once the payment was marked paid (markPaid), else "未支付". */
    Object confirmPayment(Call c) {
        c.user();
        Store.Rec pay = Routes.require(c, "payrecords", "payid");
        if (!"1".equals(pay.get("paystate"))) {
            throw new Call.Fail("未支付");
        }
        c.msg = "支付成功";
        return pay.data;
    }

    /** A test's own call: marks the payment paid, and its order too. */
    public static void markPaid(Store store, String payId) {
        Store.Rec pay = store.coll("payrecords").find(payId);
        pay.data.addProperty("paystate", "1");
        Store.Rec order = store.coll("orders").find(pay.get("orderid"));
        if (order != null) {
            order.data.addProperty("orderstate", "1");
            order.data.addProperty("payprice", pay.get("totalfee"));
        }
    }

    /** The sum of the caller's wallet records ("inout" "O" is out). */
    Object walletSum(Call c) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject rec : Routes.select(c, "wallet", "@owner")) {
            BigDecimal money = new BigDecimal(Store.text(rec, "money") == null ? "0" : Store.text(rec, "money"));
            sum = "O".equals(Store.text(rec, "inout")) ? sum.subtract(money) : sum.add(money);
        }
        return sum.toPlainString();
    }

    /** walletStr: a JSON array of wallet records, each saved for the caller. */
    Object walletAdd(Call c) {
        String login = c.login();
        int n = 0;
        for (JsonElement e : JsonParser.parseString(c.required("walletStr")).getAsJsonArray()) {
            JsonObject rec = e.getAsJsonObject();
            rec.addProperty("msgtime", now());
            rec.addProperty("adder", login);
            c.store.coll("wallet").insert(rec, login);
            n++;
        }
        return String.valueOf(n);
    }

    /** The payers of the caller's deals that are not in a settlement bill yet, after the "请选择" entry. */
    Object payerOptions(Call c) {
        JsonArray out = new JsonArray();
        JsonObject none = new JsonObject();
        none.addProperty("text", "请选择");
        none.addProperty("value", "");
        out.add(none);
        List<String> seen = new ArrayList<>();
        for (JsonObject deal : Routes.select(c, "deals", "@owner", "zdid=none")) {
            String code = Store.text(deal, "code_fyer");
            if (code != null && !seen.contains(code)) {
                seen.add(code);
                JsonObject o = new JsonObject();
                o.addProperty("text", Store.text(deal, "cn_fyer") == null ? code : Store.text(deal, "cn_fyer"));
                o.addProperty("value", code);
                out.add(o);
            }
        }
        return out;
    }

    /** zdstr: the settlement bill; ysidstr: the deal ids it covers. */
    Object addSettlement(Call c) {
        String login = c.login();
        JsonObject zd = JsonParser.parseString(c.required("zdstr")).getAsJsonObject();
        Store.Collection col = c.store.coll("settlements");
        zd.addProperty("zdid", col.records.size() + 1);
        zd.addProperty("msgtime", now());
        zd.addProperty("adder", login);
        col.insert(zd, login);
        for (JsonElement id : JsonParser.parseString(c.required("ysidstr")).getAsJsonArray()) {
            Store.Rec deal = c.store.coll("deals").find(id.getAsString());
            if (deal != null) {
                deal.data.addProperty("zdid", zd.get("zdid").getAsString());
            }
        }
        return zd.get("zdid").getAsString();
    }

    /** Revokes the bill: state "3" and its deals are free again. */
    Object revokeSettlement(Call c) {
        c.user();
        Store.Rec zd = Routes.require(c, "settlements", "zdid");
        zd.data.addProperty("state", "3");
        for (Store.Rec deal : c.store.coll("deals").records) {
            if (zd.get("zdid").equals(deal.get("zdid"))) {
                deal.data.addProperty("zdid", "none");
            }
        }
        return zd.get("zdid");
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** The caller's deposit balance (recharges less deductions), hotline and notes. */
    Object rechargeInfo(Call c) {
        BigDecimal balance = BigDecimal.ZERO;
        for (JsonObject rec : Routes.select(c, "yckdeductions", "@owner")) {
            BigDecimal amount = new BigDecimal(Store.text(rec, "amount"));
            balance = "1".equals(Store.text(rec, "type")) ? balance.add(amount) : balance.subtract(amount);
        }
        JsonObject out = new JsonObject();
        out.addProperty("balance", balance.setScale(2).toPlainString());
        out.addProperty("phone", "400-000-0000");
        JsonArray explain = new JsonArray();
        explain.add("预存款用于支付平台服务费用，不可提现");
        explain.add("充值到账后可在消费明细中查看");
        out.add("explain", explain);
        return out;
    }

    /** An unpaid recharge payment of "amount"; answers its WeChat Pay parameters (orderid = payid). */
    Object rechargeOrder(Call c) {
        c.user();
        BigDecimal amount = new BigDecimal(c.required("amount"));
        JsonObject pay = new JsonObject();
        pay.addProperty("orderid", "YCK");
        pay.addProperty("totalfee", amount.toPlainString());
        pay.addProperty("ordertype", "yck");
        pay.addProperty("paystate", "0");
        pay.addProperty("paytime", now());
        Store.Rec rec = c.store.coll("payrecords").insert(pay, c.login());
        JsonObject wx = new JsonObject();
        wx.addProperty("orderid", rec.get("payid"));
        wx.addProperty("appid", "wx-stand-in");
        wx.addProperty("partnerid", "stand-in");
        wx.addProperty("prepayid", UUID.randomUUID().toString().replace("-", ""));
        wx.addProperty("noncestr", UUID.randomUUID().toString().substring(0, 16));
        wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        wx.addProperty("sign", "stand-in");
        return wx;
    }

    /** "未支付" until the payment was marked paid (markPaid); then the recharge is credited once. */
    Object rechargeResult(Call c) {
        c.user();
        Store.Rec pay = c.store.coll("payrecords").find(c.required("orderno"));
        if (pay == null || !"yck".equals(pay.get("ordertype"))) {
            throw new Call.Fail("订单不存在");
        }
        if (!"1".equals(pay.get("paystate"))) {
            throw new Call.Fail("未支付");
        }
        if (!"1".equals(pay.get("credited"))) {
            JsonObject rec = new JsonObject();
            rec.addProperty("biztype", "1");
            rec.addProperty("waycode", "1");
            rec.addProperty("type", "1");
            rec.addProperty("msgtime", now());
            rec.addProperty("amount", pay.get("totalfee"));
            rec.addProperty("addname", Store.text(c.user(), "real_name"));
            c.store.coll("yckdeductions").insert(rec, c.login());
            pay.data.addProperty("credited", "1");
        }
        c.msg = "支付成功";
        return pay.get("payid");
    }

    /**
     * The records whose date field (yyyy-MM-dd...) lies within the "starttime".."endtime" given (days,
     * or times such as yyyy-MM-dd HH:mm: the field is compared to each as far as that one goes).
     */
    static List<JsonObject> within(Call c, List<JsonObject> records, String field) {
        String from = c.param("starttime", null);
        String to = c.param("endtime", null);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rec : records) {
            String day = Store.text(rec, field);
            day = day == null ? "" : day;
            if ((from == null || day.compareTo(from) >= 0)
                    && (to == null || day.substring(0, Math.min(to.length(), day.length())).compareTo(to) <= 0)) {
                out.add(rec);
            }
        }
        return out;
    }

    static final BigDecimal MONTH_CARD_PRICE = new BigDecimal("150.00");

    Object monthCardInfo(Call c) {
        c.user();
        JsonObject out = new JsonObject();
        out.addProperty("price", MONTH_CARD_PRICE.toPlainString());
        out.addProperty("phone", "400-000-0000");
        return out;
    }

    /** The caller's audited vehicles; a vehicle without a recorded plate colour counts as yellow ("2"). */
    Object monthCardVehicles(Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject rec : Routes.select(c, "vehicles", "@owner")) {
            if ("1".equals(Store.text(rec, "auditstate"))) {
                JsonObject v = new JsonObject();
                v.addProperty("truckno", Store.text(rec, "vehicle"));
                String color = Store.text(rec, "platecolor");
                v.addProperty("platecolor", color == null ? "2" : color);
                if (c.param("cardtype", null) != null) {
                    v.add("months", cardMonths(c, v.get("truckno").getAsString(), c.param("cardtype")));
                }
                out.add(v);
            }
        }
        return out;
    }

    /** An unpaid month card payment of "count" cards for a vehicle; answers its WeChat Pay parameters. */
    Object monthCardOrder(Call c) {
        c.user();
        int count = Integer.parseInt(c.required("count"));
        JsonObject pay = new JsonObject();
        pay.addProperty("orderid", "MC");
        pay.addProperty("totalfee", MONTH_CARD_PRICE.multiply(new BigDecimal(count)).toPlainString());
        pay.addProperty("ordertype", "monthcard");
        pay.addProperty("truckno", c.required("truckno"));
        pay.addProperty("platecolor", c.param("platecolor", ""));
        pay.addProperty("count", count);
        pay.addProperty("paystate", "0");
        pay.addProperty("paytime", now());
        Store.Rec rec = c.store.coll("payrecords").insert(pay, c.login());
        JsonObject wx = new JsonObject();
        wx.addProperty("orderid", rec.get("payid"));
        wx.addProperty("appid", "wx-stand-in");
        wx.addProperty("partnerid", "stand-in");
        wx.addProperty("prepayid", UUID.randomUUID().toString().replace("-", ""));
        wx.addProperty("noncestr", UUID.randomUUID().toString().substring(0, 16));
        wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        wx.addProperty("sign", "stand-in");
        return wx;
    }

    /** The months (yyyy-MM) of this and the next eleven months that the vehicle's month cards of the type cover. */
    static JsonArray cardMonths(Call c, String truckNo, String cardType) {
        JsonArray months = new JsonArray();
        for (JsonObject card : Routes.select(c, "monthcards", "@owner")) {
            if (truckNo.equals(Store.text(card, "truckno")) && cardType.equals(Store.text(card, "mctype"))) {
                java.time.YearMonth m = java.time.YearMonth.parse(Store.text(card, "effecttime").substring(0, 7));
                java.time.YearMonth last = java.time.YearMonth.parse(Store.text(card, "invalidtime").substring(0, 7));
                java.time.YearMonth now = java.time.YearMonth.now();
                m = m.isBefore(now) ? now : m;
                for (; !m.isAfter(last) && m.isBefore(now.plusMonths(12)); m = m.plusMonths(1)) {
                    if (!months.contains(new com.google.gson.JsonPrimitive(m.toString()))) {
                        months.add(m.toString());
                    }
                }
            }
        }
        return months;
    }

    /**
     * An unpaid payment for the order "order" (JSON: cardtype, items of truckno and months); the amount is the
     * price times all months, whatever pay type is asked. Answers its WeChat Pay parameters.
     */
    Object monthCardBulkOrder(Call c) {
        c.user();
        JsonObject order = JsonParser.parseString(c.required("order")).getAsJsonObject();
        JsonArray items = order.getAsJsonArray("items");
        if (items == null || items.size() == 0) {
            throw new Call.Fail("请添加车辆");
        }
        int months = 0;
        for (JsonElement item : items) {
            months += item.getAsJsonObject().getAsJsonArray("months").size();
        }
        JsonObject pay = new JsonObject();
        pay.addProperty("orderid", "MC");
        pay.addProperty("totalfee", MONTH_CARD_PRICE.multiply(new BigDecimal(months)).toPlainString());
        pay.addProperty("ordertype", "monthcard");
        pay.addProperty("paytype", Store.text(order, "paytype"));
        pay.add("bulk", order);
        pay.addProperty("paystate", "0");
        pay.addProperty("paytime", now());
        Store.Rec rec = c.store.coll("payrecords").insert(pay, c.login());
        JsonObject wx = new JsonObject();
        wx.addProperty("orderid", rec.get("payid"));
        wx.addProperty("appid", "wx-stand-in");
        wx.addProperty("partnerid", "stand-in");
        wx.addProperty("prepayid", UUID.randomUUID().toString().replace("-", ""));
        wx.addProperty("noncestr", UUID.randomUUID().toString().substring(0, 16));
        wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        wx.addProperty("sign", "stand-in");
        return wx;
    }

    /** "未支付" until the payment was marked paid (markPaid); then the card is issued once, from today. */
    Object monthCardResult(Call c) {
        c.user();
        Store.Rec pay = c.store.coll("payrecords").find(c.required("orderno"));
        if (pay == null || !"monthcard".equals(pay.get("ordertype"))) {
            throw new Call.Fail("订单不存在");
        }
        if (!"1".equals(pay.get("paystate"))) {
            throw new Call.Fail("未支付");
        }
        if (!"1".equals(pay.get("issued")) && pay.data.has("bulk")) {
            issueBulk(c, pay);
        }
        if (!"1".equals(pay.get("issued"))) {
            java.time.LocalDate today = java.time.LocalDate.now();
            JsonObject card = new JsonObject();
            card.addProperty("mcno", "MC" + pay.get("payid"));
            card.addProperty("mctype", "MC");
            card.addProperty("state", "1");
            card.addProperty("truckno", pay.get("truckno"));
            card.addProperty("platecolor", pay.get("platecolor"));
            card.addProperty("effecttime", today.toString());
            card.addProperty("invalidtime", today.plusMonths(Long.parseLong(pay.get("count"))).minusDays(1).toString());
            card.addProperty("purchasetime", now());
            card.addProperty("addername", Store.text(c.user(), "real_name"));
            c.store.coll("monthcards").insert(card, c.login());
            pay.data.addProperty("issued", "1");
        }
        c.msg = "支付成功";
        return pay.get("payid");
    }

    /** One card per vehicle and bought month of a paid bulk order, from the month's first to its last day. */
    static void issueBulk(Call c, Store.Rec pay) {
        JsonObject order = pay.data.getAsJsonObject("bulk");
        int n = 0;
        for (JsonElement e : order.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            for (JsonElement month : item.getAsJsonArray("months")) {
                java.time.YearMonth m = java.time.YearMonth.parse(month.getAsString());
                JsonObject card = new JsonObject();
                card.addProperty("mcno", "MC" + pay.get("payid") + "-" + (++n));
                card.addProperty("mctype", Store.text(order, "cardtype"));
                card.addProperty("state", "1");
                card.addProperty("truckno", Store.text(item, "truckno"));
                card.addProperty("effecttime", m.atDay(1).toString());
                card.addProperty("invalidtime", m.atEndOfMonth().toString());
                card.addProperty("purchasetime", now());
                card.addProperty("addername", Store.text(c.user(), "real_name"));
                c.store.coll("monthcards").insert(card, c.login());
            }
        }
        pay.data.addProperty("issued", "1");
    }
}
