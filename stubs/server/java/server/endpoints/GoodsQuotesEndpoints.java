/*
 * Server stand-in (test/run helper, not part of the app): pallets (cargo sources) and
 * pre-quotes — the carrier's pallet list (CargoListRequest) and pallet detail
 * (PalletCargoDetailRequest), and the pre-quotes on a pallet: save (BjSaveTask), read
 * (PalletInfoTask), delete (BjDetailTask) and the carrier's own quote list (BjListTask, each
 * quote joined with its pallet's fields as BidCargo reads them). Pallets live in "hp_pallet"
 * (id field pallet_id; published by shippers, seeded), quotes in "hp_bj" (id field bjid).
 */
package server.endpoints;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import server.Call;
import server.Endpoints;
import server.Routes;
import server.Store;

public class GoodsQuotesEndpoints implements Endpoints {

    static final String PALLETS = "hp_pallet";
    static final String QUOTES = "hp_bj";

    @Override
    public void register(Routes r) {
        // Pallets by status, cargo text, route, publisher, type and area (empty params are skipped).
        // pallettype: "1" container ("C"), "2" any other type; cashpayment / lightcargo "1" asks
        // for those pallets only, "0" for all.
        r.post("driver/hp/getHpPalletMainInfoListCYR", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : Routes.select(c, PALLETS, "state=code_palletstatus",
                    "~querycargo=cargomark", "^startcity=code_start_city", "^endcity=code_end_city",
                    "~name_publisher", "jsflag", "ctn_corp=code_ctn_corp")) {
                String type = c.param("pallettype", "");
                boolean container = "C".equals(Store.text(p, "code_pallet_type"));
                if ((type.equals("1") && !container) || (type.equals("2") && container)
                        || ("1".equals(c.param("cashpayment", "")) && !"1".equals(Store.text(p, "cashpayment")))
                        || ("1".equals(c.param("lightcargo", "")) && !"1".equals(Store.text(p, "lightcargo")))) {
                    continue;
                }
                out.add(counted(c, p));
            }
            return Routes.page(c, out);
        });
        r.post("driver/hp/getHpPalletMainInfo", c -> {
            c.store.coll(PALLETS).idField = "pallet_id";
            // hasbj: whether the asking driver (bjer) has quoted on this pallet.
            JsonObject out = counted(c, Routes.require(c, PALLETS, "pallet_id").data);
            out.addProperty("hasbj", findQuote(c, c.required("pallet_id"), c.param("bjer", "")) == null ? "0" : "1");
            return out;
        });
        // The shipper's own pallet (GoodsEditActivity, ShipperGoodsDetailActivity).
        r.post("cargo/hp/getCargoHpPalletMainInfo", c -> {
            c.user();
            pallets(c);
            Store.Rec rec = Routes.require(c, PALLETS, "pallet_id");
            if (!c.login().equals(rec.owner)) {
                throw new Call.Fail("记录不存在");
            }
            return counted(c, rec.data);
        });
        r.post("driver/bj/addHpBjInfo", this::saveQuote);
        r.post("driver/bj/getHpBjInfo", c -> {
            // No quote yet on this pallet: success with a null result (the editor starts empty).
            Store.Rec rec = findQuote(c, c.required("pallet_id"), c.param("bjer", ""));
            return rec == null ? null : rec.data;
        });
        r.post("driver/bj/deleteHpBjInfo", c -> {
            c.user();
            quotes(c);
            if (!c.store.coll(QUOTES).remove(c.required("bjid"))) {
                throw new Call.Fail("记录不存在");
            }
            return "1";
        });
        r.post("driver/bj/getHpBjInfoListCYR", this::quoteList);
        r.post("driver/bj/isCanBJ", this::canQuote);
        registerShipperQuotes(r);
        // The shipper's pallets (recycle bin: recycle=1, else the ones not recycled), by cargo
        // text, status, appointment, entrust no.
        r.post("cargo/hp/getHpPalletMainInfoListFPR", c -> {
            boolean recycled = "1".equals(c.param("recycle", ""));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : Routes.select(c, PALLETS, "code_publisher", "~querycargo=cargomark",
                    "state=code_palletstatus", "appoint=mark_appoint", "~cargo_describe", "~wtno")) {
                if (recycled == "1".equals(Store.text(p, "recycle"))) {
                    out.add(counted(c, p));
                }
            }
            return Routes.page(c, out);
        });
        // Entrusts (CargoInfo) by cargo type and area; by area / company / entrust no / check code.
        r.list("cargo/hp/getEntrustInfoList", ENTRUSTS, "cargotype=code_pallet_type", "zydd");
        r.list("cargo/hp/getBulkEntrustInfo", ENTRUSTS, "zydd", "~taskno=wtno", "pallet_chkcode=check_cod");
        // Past entrusts without a pallet (CargoDetail), by entrust no, operate type and area.
        r.list("cargo/hp/GetNoPalletHistoryEntrust", HISTORY, "@owner", "~wtno=cgno", "code_operatetype",
                "zyplace");
        r.post("cargo/hp/insertPalletByEntrust", this::palletFromEntrust);
        // Publishing (GoodsDeliveryActivity): its option lists and the pallet itself.
        r.list("code/getCodeJjgz", "code_jjgz");
        r.list("code/selectsfrlist", "code_sfr");
        r.list("code/getCargoCode", "code_cargo");
        // The intermediaries (convoys) a shipper may name on a pallet: text/value pairs.
        r.list("cargo/hp/getJYMID", "code_jymid");
        r.post("cargo/hp/getVehicleTeamInfo", c -> {
            c.user();
            // A fresh check code of six characters, as the driver's dispatch by check code asks.
            return "CK" + (8500 + (++checkCodes));
        });
        r.post("cargo/hp/addHpPalletMainInfo", this::publishPallet);
        r.post("cargo/hp/updateHpPalletMainInfo", c -> {
            c.user();
            Store.Rec rec = pallets(c).find(Store.text(Routes.fields(c), "pallet_id"));
            if (rec == null) {
                throw new Call.Fail("记录不存在");
            }
            mergePallet(c, rec.data);
            return rec.get("pallet_id");
        });
        // The entrusts of a pallet (PalletEntrustListRequest, GoodsEditActivity): the gkwtStr it was
        // published or last saved with.
        r.post("cargo/hp/getHpGkwtList", c -> {
            c.user();
            pallets(c);
            JsonObject pallet = Routes.require(c, PALLETS, "pallet_id").data;
            return pallet.has("gkwtStr") ? pallet.get("gkwtStr") : new com.google.gson.JsonArray();
        });
        // Its containers (PalletGoodsRequest, GoodsEditActivity): the ctnStr it was published or last
        // saved with.
        r.post("cargo/hp/getHpCtnInfoList", c -> {
            c.user();
            pallets(c);
            JsonObject pallet = Routes.require(c, PALLETS, "pallet_id").data;
            return pallet.has("ctnStr") ? pallet.get("ctnStr") : new com.google.gson.JsonArray();
        });
        // 关闭 on the shipper's pallet detail (PalletIdRequest): the caller's own pallet is removed.
        r.post("cargo/hp/deleteHpPalletMainInfo", c -> {
            c.user();
            pallets(c);
            Store.Rec rec = Routes.require(c, PALLETS, "pallet_id");
            if (!c.login().equals(rec.owner)) {
                throw new Call.Fail("记录不存在");
            }
            pallets(c).records.remove(rec);
            return rec.get("pallet_id");
        });
        r.post("cargo/hp/updateHpPalletMainstate", c -> {
            c.user();
            pallets(c);
            Store.Rec rec = Routes.require(c, PALLETS, "pallet_id");
            rec.data.addProperty("code_palletstatus", c.required("palletstatus"));
            return rec.get("pallet_id");
        });
    }

    int checkCodes = 0;

    /** The shipper's side of the quotes: the quotes on a pallet, one quote, accept / refuse. */
    void registerShipperQuotes(Routes r) {
        r.any("cargo/bj/getHpBjinfoList", this::palletQuotes);
        r.post("cargo/bj/getHpBjInfo", this::quoteInfo);
        // bjstate (quotes_status): 0 待确认, 1 已同意, 2 已拒绝.
        r.post("cargo/bj/agreeHpBjInfo", c -> quoteState(c, "1", false));
        r.post("cargo/bj/agreeHpBjinfoAndOtherRefuse", c -> quoteState(c, "1", true));
        r.post("cargo/bj/deleteHpBjInfo", c -> quoteState(c, "2", false));
    }

    Object quoteState(Call c, String state, boolean refuseOthers) {
        c.user();
        quotes(c);
        Store.Rec rec = Routes.require(c, QUOTES, "bjid");
        rec.data.addProperty("bjstate", state);
        if (refuseOthers) {
            for (Store.Rec other : quotes(c).records) {
                if (other != rec && String.valueOf(rec.get("pallet_id")).equals(other.get("pallet_id"))) {
                    other.data.addProperty("bjstate", "2");
                }
            }
        }
        return rec.get("bjid");
    }

    /** pallet_id → the quotes on that pallet, each as quoteInfo answers one. */
    Object palletQuotes(Call c) {
        c.user();
        String palletId = c.required("pallet_id");
        com.google.gson.JsonArray out = new com.google.gson.JsonArray();
        for (Store.Rec rec : quotes(c).records) {
            if (palletId.equals(rec.get("pallet_id"))) {
                out.add(quoteFields(c, rec));
            }
        }
        return out;
    }

    /** One quote with its pallet, in the field names BjBasicInfo reads. */
    Object quoteInfo(Call c) {
        c.user();
        quotes(c);
        return quoteFields(c, Routes.require(c, QUOTES, "bjid"));
    }

    JsonObject quoteFields(Call c, Store.Rec rec) {
        Store.Rec pallet = pallets(c).find(rec.get("pallet_id"));
        JsonObject out = new JsonObject();
        out.addProperty("id", rec.get("bjid"));
        out.addProperty("bjId", rec.get("bjid"));
        out.addProperty("price", rec.data.has("bj") ? rec.data.get("bj").getAsFloat() : 0f);
        out.addProperty("statusCode", rec.get("bjstate"));
        out.addProperty("status", rec.get("bjstate"));
        out.addProperty("ownerName", rec.get("adder"));
        out.addProperty("phone", rec.get("linkno"));
        out.addProperty("startDate", rec.get("qytime"));
        out.addProperty("endDate", rec.get("duetime"));
        out.addProperty("message", rec.get("bjremark"));
        out.addProperty("requestedVehicleCount", rec.data.has("trucknum") ? rec.data.get("trucknum").getAsInt() : 0);
        out.addProperty("truckNum", rec.get("trucknum"));
        if (pallet != null) {
            out.addProperty("title", pallet.get("cargomark"));
            out.addProperty("city", pallet.get("code_start_city") + " → " + pallet.get("code_end_city"));
            out.addProperty("shipperName", pallet.get("name_publisher"));
            out.addProperty("address", pallet.get("start_address"));
        }
        return out;
    }

    Store.Collection pallets(Call c) {
        Store.Collection col = c.store.coll(PALLETS);
        col.idField = "pallet_id";
        return col;
    }

    /**
     * hpStr holds the pallet; gkwtStr its entrusts and ctnStr its containers (kept as arrays), whose
     * summary (ctninfo, "20GP*2;40HC*1") follows them.
     */
    void mergePallet(Call c, JsonObject into) {
        JsonObject data = Routes.fields(c);
        data.remove("username");
        data.remove("compcode");
        Routes.merge(into, data);
        if (data.has("ctnStr") && data.get("ctnStr").isJsonArray()) {
            StringBuilder info = new StringBuilder();
            for (JsonElement ctn : data.getAsJsonArray("ctnStr")) {
                JsonObject box = ctn.getAsJsonObject();
                info.append(info.length() > 0 ? ";" : "").append(Store.text(box, "ctntype"))
                        .append('*').append(Store.text(box, "ctnnum"));
            }
            into.addProperty("ctninfo", info.toString());
        }
    }

    Object publishPallet(Call c) {
        String login = c.login();
        JsonObject data = new JsonObject();
        mergePallet(c, data);
        data.remove("pallet_id");
        data.addProperty("code_publisher", c.param("compcode", ""));
        data.addProperty("name_publisher", InlandRiverInfoEndpoints.companyName(c));
        if (!data.has("code_palletstatus")) {
            data.addProperty("code_palletstatus", "1");
        }
        Store.Rec rec = pallets(c).insert(data, login);
        rec.data.addProperty("pallet_id", Integer.parseInt(rec.get("pallet_id")));
        c.msg = "发布成功";
        return rec.get("pallet_id");
    }

    static final String ENTRUSTS = "hp_entrust";
    static final String HISTORY = "hp_history_entrust";

    /** entrustStr: a new pallet of the caller from that entrust, which leaves the history list. */
    Object palletFromEntrust(Call c) {
        String login = c.login();
        JsonObject data = Routes.fields(c);
        data.remove("username");
        String entrustNo = Store.text(data, "cgno");
        c.store.coll(HISTORY).records.removeIf(rec -> entrustNo != null && entrustNo.equals(rec.get("cgno")));
        Store.Collection pallets = c.store.coll(PALLETS);
        pallets.idField = "pallet_id";
        data.remove("pallet_id");
        data.addProperty("code_palletstatus", "1");
        data.addProperty("cargomark", Store.text(data, "cargomark"));
        data.addProperty("code_publisher", Store.text(c.user(), "comp_code"));
        data.addProperty("name_publisher", InlandRiverInfoEndpoints.companyName(c));
        Store.Rec rec = pallets.insert(data, login);
        c.msg = "导入成功";
        return rec.get("pallet_id");
    }

    /** A copy of the pallet as answered, whose bjcount is the number of its stored quotes. */
    JsonObject counted(Call c, JsonObject pallet) {
        JsonObject out = pallet.deepCopy();
        out.addProperty("bjcount", quotes(c).records.stream()
                .filter(q -> Store.text(pallet, "pallet_id").equals(q.get("pallet_id"))).count());
        return out;
    }

    Store.Collection quotes(Call c) {
        Store.Collection col = c.store.coll(QUOTES);
        col.idField = "bjid";
        return col;
    }

    Store.Rec findQuote(Call c, String palletId, String bidder) {
        for (Store.Rec rec : quotes(c).records) {
            if (palletId.equals(rec.get("pallet_id")) && bidder.equals(rec.get("bjer"))) {
                return rec;
            }
        }
        return null;
    }

    /** bjStr: one quote per bidder and pallet; a second save replaces the fields of the first. */
    Object saveQuote(Call c) {
        String login = c.login();
        JsonObject data = Routes.fields(c);
        String palletId = Store.text(data, "pallet_id");
        if (palletId == null || palletId.isEmpty() || "0".equals(palletId)) {
            throw new Call.Fail("货盘不存在");
        }
        String bidder = Store.text(data, "bjer");
        Store.Rec rec = findQuote(c, palletId, bidder == null ? "" : bidder);
        if (rec == null) {
            data.remove("bjid");
            data.addProperty("bjstate", "0");
            rec = quotes(c).insert(data, login);
            rec.data.addProperty("bjid", Integer.parseInt(rec.get("bjid")));
        } else {
            Routes.merge(rec.data, data);
        }
        return rec.get("bjid");
    }

    /**
     * Whether the caller's company (khcomp) may quote under the publisher's (comp) bidding rule
     * (gzid, 0 when none): result is JSON text whose msg is empty, or the reason for refusing.
     */
    Object canQuote(Call c) {
        c.user();
        String rule = c.param("gzid", "0");
        String reason = "";
        if (c.param("khcomp", "").equals(c.param("comp", ""))) {
            reason = "不能对本单位发布的货盘报价";
        } else if (!"0".equals(rule) && c.store.coll("code_jjgz").find(rule) == null) {
            reason = "竞价规则不存在";
        }
        JsonObject out = new JsonObject();
        out.addProperty("state", "success");
        out.addProperty("msg", reason);
        return out.toString();
    }

    /** The caller's quotes (bjer), newest first, each with its pallet's fields. */
    Object quoteList(Call c) {
        c.user();
        String bidder = c.param("bjer", "");
        List<JsonObject> out = new ArrayList<>();
        for (Store.Rec rec : quotes(c).records) {
            if (!bidder.equals(rec.get("bjer"))) {
                continue;
            }
            JsonObject item = new JsonObject();
            Store.Rec pallet = c.store.coll(PALLETS).find(rec.get("pallet_id"));
            if (pallet != null) {
                Routes.merge(item, pallet.data);
            }
            Routes.merge(item, rec.data);
            out.add(item);
        }
        return Routes.page(c, out);
    }
}
