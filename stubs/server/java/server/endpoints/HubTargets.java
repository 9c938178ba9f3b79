/*
 * Server stand-in (test/run helper, not part of the app): the endpoints of the hub menu targets
 * written anew: the pallet check-code claim (TradeClaimActivity, with the deal
 * made on a claimed pallet) and the deal list of "my trades" (MyTradeActivity). Deals are the collection
 * "deal" of DemandCapacityContractEndpoints, pallets GoodsQuotesEndpoints' "hp_pallet".
 */
package server.endpoints;

import com.google.gson.JsonObject;

import java.util.List;

import server.Call;
import server.Endpoints;
import server.Routes;
import server.Store;

public class HubTargets implements Endpoints {

    static final String DEALS = "deal";
    static final String PALLETS = "hp_pallet";

    @Override
    public void register(Routes r) {
        // the deal (jyitem) and the pallet (hpitem) that carry the check code "chkcode"
        r.any("driver/hp/getJYDealStatusAndInfoByChkcode", c -> {
            c.user();
            String code = c.required("chkcode");
            JsonObject deal = first(Routes.select(c, DEALS, "chkcode=pallent_chkcode"));
            JsonObject pallet = first(Routes.select(c, PALLETS, "chkcode=pallent_chkcode"));
            if (deal == null && pallet == null) {
                throw new Call.Fail("校验码" + code + "没有对应的货盘");
            }
            JsonObject out = new JsonObject();
            out.addProperty("cstype", "");
            out.addProperty("type", deal != null ? "jy" : "hp");
            if (deal != null) {
                out.add("jyitem", deal);
            }
            if (pallet != null) {
                out.add("hpitem", pallet);
            }
            return out;
        });
        // the deals of the caller's company: as carrier (driver) or as shipper (cargo), paged
        r.any("driver/jy/getJyDealList", c -> {
            c.user();
            return Routes.page(c, Routes.select(c, DEALS, "code_carrier"));
        });
        r.any("cargo/jy/getJyDealList", c -> {
            c.user();
            return Routes.page(c, Routes.select(c, DEALS, "code_fyer"));
        });
        // a deal of the carrier company "code_carrier" on the pallet "pallet_id" (ClaimHpInfoFragment):
        // the pallet's check code, cargo, route, pallet type and settle flag carry over (the dispatch
        // screen offers dispatch by the type); the answer is the new deal's id (a bulk
        // task's pallet: DrayageServicesEndpoints.bulkDeal)
        r.post("driver/jy/addJyDealByPalletCode", c -> {
            String login = c.login();
            if (c.store.coll(PALLETS).find(c.required("pallet_id")) == null) {
                return DrayageServicesEndpoints.bulkDeal(c);
            }
            Store.Rec pallet = Routes.require(c, PALLETS, "pallet_id");
            JsonObject deal = new JsonObject();
            for (String field : new String[]{"pallet_id", "pallent_chkcode", "cargomark", "cargo_describe", "code_start_city", "code_end_city",
                    "code_pallet_type", "start_address", "end_address", "jsflag"}) {
                if (pallet.data.has(field)) {
                    deal.add(field, pallet.data.get(field));
                }
            }
            deal.addProperty("code_carrier", c.required("code_carrier"));
            deal.addProperty("code_fyer", Store.text(c.store.account(pallet.owner), "comp_code"));
            deal.addProperty("fyer", InlandRiverInfoEndpoints.companyName(c, Store.text(deal, "code_fyer")));
            deal.addProperty("state", "0");
            deal.addProperty("deltype", "0");
            deal.addProperty("createtime", DemandCapacityContractEndpoints.now());
            Store.Collection deals = c.store.coll(DEALS);
            deals.idField = "deal_id";
            Store.Rec rec = deals.insert(deal, login);
            deal.addProperty("deal_no", "JY" + rec.get("deal_id"));
            return rec.get("deal_id");
        });
    }

    static JsonObject first(List<JsonObject> items) {
        return items.isEmpty() ? null : items.get(0);
    }
}
