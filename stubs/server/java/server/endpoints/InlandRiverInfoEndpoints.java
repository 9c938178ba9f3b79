/*
 * Server stand-in (test/run helper, not part of the app): inland river info — the inland
 * ship sources ("nh_cy", id apply_id: WeightListRequest / SubmitCy(Alt)Request / ApplyCancelRequest),
 * pallets ("nh_hy", id pallet_id: CargomarkListRequest / SubmitHy(Alt)Request / PalletSummaryRequest),
 * ship archives ("nh_cb", id apply_id), the offers ("nh_bj") and deals ("nh_jy") of one pallet,
 * navigation notices by type ("nh_notice"), short-haul goods ("nh_ddhy"), online entrusts
 * ("nh_wt", written by SubmitHyflagRequest and read by GbnoRequest), a deal's contract
 * ("contract" of DemandCapacityContractEndpoints, id ht_id, found by deal_id; templates "nh_htmb") and its supplementary contracts ("nh_htbc", id bc_id), the freight forwarders
 * ("user_relation") and the port / river-sea queries under hhly/ (seed records, filtered by the
 * request's client, task, bill and date-range params: startdate/enddate against a date field).
 */
package server.endpoints;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import server.Call;
import server.Endpoints;
import server.Routes;
import server.Store;

public class InlandRiverInfoEndpoints implements Endpoints {

    static final String SHIPS = "nh_cy";
    static final String PALLETS = "nh_hy";
    static final String ARCHIVES = "nh_cb";
    static final String OFFERS = "nh_bj";
    static final String DEALS = "nh_jy";
    static final String ENTRUSTS = "nh_wt";
    /** One contract collection with the logistics contract screens, which add them (driver/ht/addJyHetong). */
    static final String CONTRACTS = DemandCapacityContractEndpoints.CONTRACT;
    static final String SUPPLEMENTS = "nh_htbc";

    @Override
    public void register(Routes r) {
        // Inland ship sources: list (mine when comp_code is sent), publish, edit, delete.
        r.list("nhtrans/selectNhCYInfoListByWeight", SHIPS, "comp_code=code_publisher", "weight",
                "start_city=code_start_city", "end_city=code_end_city");
        r.post("nhtrans/submitNhCYInfo", c -> insert(c, SHIPS, "apply_id", "cyStr"));
        r.post("nhtrans/submitNhCYInfoAlt", c -> edit(c, SHIPS, "apply_id", "cyStr"));
        r.post("nhtrans/cancelNhApply", c -> {
            c.user();
            c.store.coll(SHIPS).idField = "apply_id";
            Store.Rec rec = Routes.require(c, SHIPS, "apply_id");
            c.store.coll(SHIPS).records.remove(rec);
            return rec.get("apply_id");
        });
        // Inland pallets: list, publish, edit, summary of one.
        r.list("nhtrans/selectNhHYInfoListByCargomark", PALLETS, "comp_code=code_publisher",
                "~cargomark", "start_city=code_start_city", "end_city=code_end_city");
        r.post("nhtrans/submitNhHYInfo", c -> {
            // a new pallet waits for offers (code_palletstatus "0", one that SourceDetailActivity takes offers at)
            Object id = insert(c, PALLETS, "pallet_id", "hyStr");
            Store.Rec rec = c.store.coll(PALLETS).find(String.valueOf(id));
            if (rec.get("code_palletstatus") == null) {
                rec.data.addProperty("code_palletstatus", "0");
            }
            return id;
        });
        r.post("nhtrans/submitNhHYInfoAlt", c -> edit(c, PALLETS, "pallet_id", "hyStr"));
        r.post("nhtrans/selectNhHYInfo", c -> {
            c.store.coll(PALLETS).idField = "pallet_id";
            return Routes.require(c, PALLETS, "pallet_id").data;
        });
        // Ship archives: list by vessel / type / route, publish, edit.
        r.list("nhtrans/selectNhCBInfoListByVessel", ARCHIVES, "comp_code=code_publisher",
                "~vessel", "shiptype", "start_city=code_start_city", "end_city=code_end_city");
        r.post("nhtrans/submitNhCBInfo", c -> {
            // a new archive waits for the real-name audit of its company (AccountSettingsEndpoints' code/realNameAuth)
            Object id = insert(c, ARCHIVES, "apply_id", "cbStr");
            Store.Rec rec = c.store.coll(ARCHIVES).find(String.valueOf(id));
            if (rec.get("state") == null) {
                rec.data.addProperty("state", "待审核");
            }
            if (rec.get("compname") == null) {
                rec.data.addProperty("username", Store.text(c.user(), "real_name"));
                rec.data.addProperty("compname", companyName(c));
            }
            return id;
        });
        r.post("nhtrans/submitNhCBInfoAlt", c -> edit(c, ARCHIVES, "apply_id", "cbStr"));
        // Offers and deals of one pallet; accepting one offer ends it and refuses the others.
        r.list("nhtrans/getNhBjinfoList", OFFERS, "pallet_id");
        r.list("nhtrans/selectJyListByPalletId", DEALS, "pallet_id");
        r.post("nhtrans/agreeHpBjInfoAndRefuseOther", this::acceptOffer);
        r.state("nhtrans/agreeHpBjInfo", OFFERS, "bjid", "status", "3");
        // One deal of a pallet, and its withdrawal state (deltype: 0 none, 1 requested, 2 withdrawn);
        // the requesting company is kept as apply_user_id.
        r.post("nhtrans/selectJyInfoByDealId", c -> deal(c).data);
        r.post("nhtrans/updatejydelstate", c -> {
            JsonObject user = c.user();
            Store.Rec rec = deal(c);
            String state = c.required("delstate");
            rec.data.addProperty("deltype", state);
            rec.data.addProperty("delremark", c.param("delremark", ""));
            rec.data.addProperty("delcomp", c.param("compcode", ""));
            if ("1".equals(state)) {
                rec.data.addProperty("apply_user_id", user.get("comp_code").getAsString());
            }
            return rec.get("deal_id");
        });
        // A deal's contract added from a template and edited.
        // the owner's templates: ShipTradeForumEndpoints serves nhtrans/selecthetongmblist
        r.post("driver/ht/updateJyHetong", c -> edit(c, CONTRACTS, "ht_id", "htStr"));
        // Trade contract of a deal and its supplementary contracts (list, sign, delete).
        r.post("nhtrans/selecthetongbydealid", c -> {
            for (Store.Rec rec : c.store.coll(CONTRACTS).records) {
                if (c.required("dealid").equals(rec.get("deal_id"))) {
                    return rec.data;
                }
            }
            throw new Call.Fail("记录不存在");
        });
        r.list("nhtrans/selectHeTongBCByHtid", SUPPLEMENTS, "ht_id");
        // A supplementary contract signed by both sides is in force (state 1).
        r.post("nhtrans/updatehetongbcinfo", c -> {
            Object id = edit(c, SUPPLEMENTS, "bc_id", "contractBCStr");
            Store.Rec rec = c.store.coll(SUPPLEMENTS).find(String.valueOf(id));
            if (!blank(rec.get("carriercreator")) && !blank(rec.get("fyercreator"))) {
                rec.data.addProperty("state", "1");
            }
            return id;
        });
        r.post("nhtrans/deletehetongbc", c -> {
            c.user();
            c.store.coll(SUPPLEMENTS).idField = "bc_id";
            Store.Rec rec = Routes.require(c, SUPPLEMENTS, "bc_id");
            c.store.coll(SUPPLEMENTS).records.remove(rec);
            return rec.get("bc_id");
        });
        // Navigation notices / news by type.
        r.list("nhtrans/selectNhNoticeListByType", "nh_notice", "type");
        // Short-haul goods search.
        r.list("nhtrans/selectNhDDHYInfoList", "nh_ddhy", "~cargomark",
                "start_city=code_start_city", "end_city=code_end_city");
        // Online entrusts: the app's entrust (wtStr) with its hyflag; the entrusts of a bill number.
        r.post("nhtrans/insertTicketWTitem", c -> {
            String login = c.login();
            JsonObject data = Routes.fields(c);
            data.remove("username");
            data.remove("AppName");
            return c.store.coll(ENTRUSTS).insert(data, login).get("id");
        });
        r.list("nhtrans/selectTicketWTView", ENTRUSTS, "gbno");
        // Freight forwarders of the caller (LbCompany: lb_comp_code, lb_comp_name).
        r.list("nhtrans/selectUserRelationlist", "user_relation", "@owner");
        // Port and river-sea queries.
        r.post("hhly/NharborInvoice", c -> ranged(c, "hhly_invoice", "CREATETIME",
                "codeclient=CODE_CLIENT"));
        r.post("hhly/NharborOutGoodsbill", c -> ranged(c, "hhly_goodsbill", "CREATETIME",
                "codeclient=CODE_CLIENT"));
        r.post("hhly/NharborConsign", c -> ranged(c, "hhly_consign", "CREATETIME",
                "codeclient=CODE_CLIENT", "~gbno=GBNO"));
        r.post("hhly/HarborTallyShip", c -> ranged(c, "hhly_tally_ship", "SIGNDATE",
                "taskno=TASKNO", "codeclient=CODE_CLIENT"));
        r.post("hhly/NharborTallyShip", c -> ranged(c, "hhly_ntally_ship", "SIGNDATE",
                "taskno=TASKNO", "codeclient=CODE_CLIENT"));
        r.list("hhly/NharborBalance", "hhly_balance", "taskno=TASKNO");
        r.post("hhly/rail_selectjgjzx", c -> ranged(c, "hhly_rail", "rq"));
        r.post("ystask/getDateSummaryInfo", c -> ranged(c, "hhly_rail_summary", "rq"));
        r.post("hhly/HarborVoyage", c -> ranged(c, "hhly_voyage", "SIGNDATE", "~shipname=CHI_VESSEL"));
        r.list("hhly/HarborSTOCKDORMANT", "hhly_stock", "codeclient=CODE_CLIENT");
        r.post("hhly/getV_CTN_SAILDATE_vessel_en_plan_arrived_time", c -> sameDay(c, "hhly_arrival",
                "plan_arrived_time", "PLAN_ARRIVED_TIME", "area=AREA", "~vessel_en=VESSEL_EN"));
        r.post("hhly/getV_COGATE_COARRI_COARRI_Info", c -> sameDay(c, "hhly_container", "dytime",
                "DYTIME", "area=AREA", "~blno=BLNO", "~ctnno=CTNNO", "~vessel_sh=VESSEL_SH",
                "~voyage=VOYAGE"));
        r.list("hhly/GetJZXZZData", "hhly_container_track", "~ctnno", "~blno", "~taskno");
        r.list("hhly/GetSZHZZData", "hhly_cargo_track", "~truckno", "~xyttaskno", "~taskno");
    }

    /** Adds the record sent as JSON under param; an id of 0 (not yet saved) gets a new one. */
    static Object insert(Call c, String coll, String idField, String param) {
        String login = c.login();
        Store.Collection col = c.store.coll(coll);
        col.idField = idField;
        JsonObject data = record(c, param);
        String id = Store.text(data, idField);
        if (id == null || id.isEmpty() || id.equals("0")) {
            data.remove(idField);
        }
        if (!data.has("code_publisher")) {
            data.addProperty("code_publisher", c.user().get("comp_code").getAsString());
        }
        if (!data.has("msgtime")) {
            data.addProperty("msgtime", ShipTradeForumEndpoints.now());
        }
        return col.insert(data, login).get(idField);
    }

    /** Merges the record sent as JSON under param into the stored one of the same id. */
    static Object edit(Call c, String coll, String idField, String param) {
        c.user();
        Store.Collection col = c.store.coll(coll);
        col.idField = idField;
        JsonObject data = record(c, param);
        Store.Rec rec = col.find(Store.text(data, idField));
        if (rec == null) {
            throw new Call.Fail("记录不存在");
        }
        Routes.merge(rec.data, data);
        return rec.get(idField);
    }

    /** The deal named by the dealid param; fails with "记录不存在" when there is none. */
    static Store.Rec deal(Call c) {
        String id = c.required("dealid");
        for (Store.Rec rec : c.store.coll(DEALS).records) {
            if (id.equals(rec.get("deal_id"))) {
                return rec;
            }
        }
        throw new Call.Fail("记录不存在");
    }

    static JsonObject record(Call c, String param) {
        JsonObject data = com.google.gson.JsonParser.parseString(c.required(param)).getAsJsonObject();
        return data;
    }

    /**
     * bjid: that offer is accepted (status 3, 成交), the pallet's other open offers are refused (1), and
     * the caller's company (code_fyer) and the offering one (code_carrier) make a deal on the pallet
     * (state 0, 已达成交易) at the offer's amount and weight.
     */
    Object acceptOffer(Call c) {
        JsonObject user = c.user();
        Store.Rec rec = Routes.require(c, OFFERS, "bjid");
        String pallet = rec.get("pallet_id");
        for (Store.Rec other : c.store.coll(OFFERS).records) {
            if (other != rec && pallet != null && pallet.equals(other.get("pallet_id"))
                    && "0".equals(other.get("status"))) {
                other.data.addProperty("status", "1");
            }
        }
        rec.data.addProperty("status", "3");
        JsonObject deal = new JsonObject();
        c.store.coll(PALLETS).idField = "pallet_id";
        Store.Rec goods = pallet == null ? null : c.store.coll(PALLETS).find(pallet);
        for (String f : new String[]{"cargomark", "cargo_unit", "code_start_city", "code_end_city", "vesseltype"}) {
            if (goods != null && goods.data.has(f)) {
                deal.add(f, goods.data.get(f));
            }
        }
        deal.addProperty("pallet_id", pallet);
        deal.addProperty("code_fyer", Store.text(user, "comp_code"));
        deal.addProperty("fyer", companyName(c, Store.text(user, "comp_code")));
        deal.addProperty("code_carrier", rec.get("user_id"));
        deal.addProperty("carrier", companyName(c, rec.get("user_id")));
        deal.addProperty("djje", rec.get("bj"));
        deal.addProperty("weight", rec.get("weight"));
        deal.addProperty("state", "0");
        deal.addProperty("delstate", "0");
        deal.addProperty("deltype", "0");
        deal.addProperty("createtime", ShipTradeForumEndpoints.now());
        c.store.coll(DEALS).idField = "deal_id";
        Store.Rec made = c.store.coll(DEALS).insert(deal, c.login());
        made.data.addProperty("deal_no", "JY" + made.get("deal_id"));
        return rec.get("id");
    }

    /** The name of the caller's company. */
    static String companyName(Call c) {
        return companyName(c, Store.text(c.user(), "comp_code"));
    }

    static String companyName(Call c, String code) {
        JsonObject company = code == null ? null : c.store.companies.get(code);
        return company == null ? null : Store.text(company, "comp_name");
    }

    /**
     * The records passing the filters whose dateField (its date part) lies within startdate ..
     * enddate (either written yyyyMMdd or yyyy-MM-dd); an absent bound is open.
     */
    static JsonArray ranged(Call c, String coll, String dateField, String... filters) {
        String from = day(c.param("startdate", null));
        String to = day(c.param("enddate", null));
        List<JsonObject> out = new ArrayList<>();
        for (Store.Rec rec : c.store.coll(coll).records) {
            if (!Routes.matches(c, rec, filters)) {
                continue;
            }
            String day = day(rec.get(dateField));
            day = day == null ? "" : day;
            if ((from != null && day.compareTo(from) < 0) || (to != null && day.compareTo(to) > 0)) {
                continue;
            }
            out.add(rec.data);
        }
        return Routes.page(c, out);
    }

    /** The records passing the filters whose dateField falls on the day of param (when sent). */
    static JsonArray sameDay(Call c, String coll, String param, String dateField, String... filters) {
        String want = day(c.param(param, null));
        List<JsonObject> out = new ArrayList<>();
        for (Store.Rec rec : c.store.coll(coll).records) {
            if (Routes.matches(c, rec, filters) && (want == null || want.equals(day(rec.get(dateField))))) {
                out.add(rec.data);
            }
        }
        return Routes.page(c, out);
    }

    /** The yyyyMMdd digits of a date or date-time text, null for none. */
    static String day(String date) {
        if (date == null) {
            return null;
        }
        String digits = date.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? null : digits.substring(0, Math.min(8, digits.length()));
    }

    static boolean blank(String s) {
        return s == null || s.isEmpty();
    }
}
