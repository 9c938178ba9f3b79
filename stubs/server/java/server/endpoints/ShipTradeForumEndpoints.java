/*
 * Server stand-in (test/run helper, not part of the app): ship trade and forum — inland ship trading (rent, lease,
 * sale and want-to-buy listings: nhtrans/*NhBoatDeal*), offers on goods (nhtrans/*NhBjinfo*, my-offers
 * list), deals and contracts (nhtrans/selectJyInfo*, updatejydelstate, selectHeTongList,
 * inserthetongbc, driver/ and cargo/ht/deleteJyHetong), contract templates (nhtrans/*hetongmb*), the inland
 * administrator's customers, destinations and statistics (nhtrans/*userrel*, *NhCodeBase*,
 * *Statistical) and the forum (modules, posts, comments, likes).
 * Shares the collections nh_hy (goods), nh_bj (offers), nh_jy (deals) and nh_cy (ships) with InlandRiverInfoEndpoints,
 * and the contracts ("contract") with DemandCapacityContractEndpoints and InlandRiverInfoEndpoints.
 */
package server.endpoints;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.Call;
import server.Endpoints;
import server.Routes;
import server.Store;

public class ShipTradeForumEndpoints implements Endpoints {

    static final String BOATS = "nh_boatdeal";
    static final String PALLETS = "nh_hy";
    static final String OFFERS = "nh_bj";
    static final String DEALS = "nh_jy";
    static final String SHIPS = "nh_cy";
    static final String CONTRACTS = DemandCapacityContractEndpoints.CONTRACT;
    static final String SUPPLEMENTS = "nh_htbc";
    static final String TEMPLATES = "nh_htmb";
    static final String CODES = "nh_codebase";
    static final String CUSTOMERS = "nh_userrel";
    static final String FORUMS = "nh_forum";
    static final String POSTS = "nh_post";
    static final String COMMENTS = "nh_comment";
    static final String LIKES = "nh_comment_user";

    @Override
    public void register(Routes r) {
        // ship listings: type "0" sale, "1" want-to-buy, "2" lease, "3" rent
        r.any("nhtrans/selectNhBoatDealList", c -> Routes.page(c, Routes.select(c, BOATS, "type", "comp_code",
                "boattype", "~buildplace")));
        r.post("nhtrans/insertNhBoatDealInfo", c -> {
            JsonObject data = json(c, "boatsDealStr");
            data.remove("id");
            data.addProperty("comp_code", text(c.user(), "comp_code"));
            data.addProperty("publishercompname", InlandRiverInfoEndpoints.companyName(c));
            data.addProperty("msgtime", now());
            if (!data.has("status")) {
                data.addProperty("status", "0");
            }
            if (!data.has("type")) {
                // the sale form (ShipSellReleaseActivity) sends no type; ShipSellActivity lists type "0"
                data.addProperty("type", "0");
            }
            return coll(c, BOATS, "id").insert(data, c.login()).get("id");
        });
        r.post("nhtrans/updateNhBoatDealInfo", c -> edit(c, BOATS, "id", "boatsDealStr"));
        r.any("nhtrans/selectNhBoatDealInfoByID", c -> Routes.require(c, BOATS, "id").data);
        r.post("nhtrans/updateNhBoatDealState", c -> {
            c.user();
            Store.Rec rec = Routes.require(c, BOATS, "id");
            rec.data.addProperty("status", c.required("state"));
            return rec.get("id");
        });

        // offers on goods (the goods themselves are InlandRiverInfoEndpoints' nh_hy)
        r.post("nhtrans/editNhBjinfo", c -> {
            JsonObject data = json(c, "bjStr");
            String id = Store.text(data, "id");
            Store.Rec rec = id == null || id.isEmpty() ? null : coll(c, OFFERS, "id").find(id);
            if (rec != null) {
                Routes.merge(rec.data, data);
                return id;
            }
            data.remove("id");
            data.addProperty("status", "0");
            data.addProperty("applytime", now());
            return coll(c, OFFERS, "id").insert(data, c.login()).get("id");
        });
        r.any("nhtrans/selectNhBjinfoByPrimaryKey", c -> Routes.require(c, OFFERS, "id").data);
        r.post("nhtrans/deleteOrRefuseNhBjInfo", c -> {
            c.user();
            Store.Rec rec = Routes.require(c, OFFERS, "bjid");
            rec.data.addProperty("status", c.required("state"));
            return rec.get("id");
        });
        r.any("nhtrans/selectNhQueryCargoList", this::myOffers);

        // deals and their contracts
        r.any("nhtrans/selectJyInfoList", c -> Routes.page(c, Routes.select(c, DEALS, "code_fyer", "code_carrier",
                "state", "delstate", "~querycargo=cargomark", "cargo_unit", "~querydealno=deal_no")));
        // a deal by id and its withdrawal state: InlandRiverInfoEndpoints serves them on the same collection
        r.any("nhtrans/selectHeTongList", c -> {
            coll(c, CONTRACTS, "ht_id");
            // the contracts where the company is either party
            String fyer = c.param("code_fyer", null);
            String carrier = c.param("code_carrier", null);
            List<JsonObject> out = new ArrayList<>();
            for (Store.Rec rec : c.store.coll(CONTRACTS).records) {
                boolean any = fyer == null && carrier == null;
                if (any || (fyer != null && fyer.equals(rec.get("code_fyer")))
                        || (carrier != null && carrier.equals(rec.get("code_carrier")))) {
                    out.add(rec.data);
                }
            }
            return Routes.page(c, out);
        });
        r.post("nhtrans/inserthetongbc", c -> {
            JsonObject data = json(c, "contractBCStr");
            if (coll(c, CONTRACTS, "ht_id").find(Store.text(data, "ht_id")) == null) {
                throw new Call.Fail("记录不存在");
            }
            return coll(c, SUPPLEMENTS, "bc_id").insert(data, c.login()).get("bc_id");
        });
        // ContractIdRequest: the driver app's path under driver/, the others' under cargo/
        for (String role : new String[]{"driver/", "cargo/"}) {
            r.post(role + "ht/deleteJyHetong", c -> {
                c.user();
                coll(c, CONTRACTS, "ht_id");
                Store.Rec rec = Routes.require(c, CONTRACTS, "ht_id");
                c.store.coll(CONTRACTS).records.remove(rec);
                return rec.get("ht_id");
            });
        }

        // contract templates
        r.post("nhtrans/inserthetongmb", c -> {
            JsonObject data = json(c, "contractMBStr");
            data.remove("mb_id");
            // the owner's company code, by which the app asks for its templates (mbowner)
            data.addProperty("mbowner", text(c.user(), "comp_code"));
            return coll(c, TEMPLATES, "mb_id").insert(data, c.login()).get("mb_id");
        });
        r.any("nhtrans/selecthetongmblist", c -> {
            coll(c, TEMPLATES, "mb_id");
            return Routes.select(c, TEMPLATES, "mbowner");
        });
        r.any("nhtrans/selecthetongmbbyid", c -> {
            coll(c, TEMPLATES, "mb_id");
            return Routes.require(c, TEMPLATES, "mb_id").data;
        });
        r.post("nhtrans/deletehetongmb", c -> {
            c.user();
            coll(c, TEMPLATES, "mb_id");
            Store.Rec rec = Routes.require(c, TEMPLATES, "mb_id");
            c.store.coll(TEMPLATES).records.remove(rec);
            return rec.get("mb_id");
        });

        // inland administrator: code table (destinations, boat types), customers, statistics
        r.any("nhtrans/selectNhCodeBaseList", c -> {
            coll(c, CODES, "code_base");
            return Routes.page(c, Routes.select(c, CODES, "code_belong"));
        });
        r.post("nhtrans/insertNhCodeBaseInfo", c -> {
            JsonObject data = json(c, "codeBaseStr");
            data.remove("code_base");
            return coll(c, CODES, "code_base").insert(data, c.login()).get("code_base");
        });
        r.post("nhtrans/deleteNhCodeBaseInfo", c -> {
            c.user();
            coll(c, CODES, "code_base");
            Store.Rec rec = Routes.require(c, CODES, "code_base");
            c.store.coll(CODES).records.remove(rec);
            return rec.get("code_base");
        });
        r.any("nhtrans/selectuserrellist", c -> Routes.page(c, Routes.select(c, CUSTOMERS, "@owner", "khlevel",
                "~khcompname")));
        r.any("nhtrans/selectnouserrellist", this::unrelatedCompanies);
        r.post("nhtrans/insertuserrel", c -> {
            JsonObject data = json(c, "userrelStr");
            if (customer(c, Store.text(data, "khcompname")) != null) {
                throw new Call.Fail("该客户已存在");
            }
            return coll(c, CUSTOMERS, "id").insert(data, c.login()).get("id");
        });
        r.post("nhtrans/deleteuserrel", c -> {
            JsonObject data = json(c, "userrelStr");
            Store.Rec rec = customer(c, Store.text(data, "khcompname"));
            if (rec == null) {
                throw new Call.Fail("记录不存在");
            }
            c.store.coll(CUSTOMERS).records.remove(rec);
            return "1";
        });
        r.any("nhtrans/selectNhHyStatistical", c -> statistics(c, PALLETS, "cargocount"));
        r.any("nhtrans/selectNhCyStatistical", c -> statistics(c, SHIPS, "cycount"));

        // forum: modules, posts, comments and likes
        r.any("nhtrans/selecForumlist", c -> Routes.select(c, coll(c, FORUMS, "code").name));
        r.post("nhtrans/insertForum", c -> {
            JsonObject data = json(c, "nhForumStr");
            data.remove("code");
            return coll(c, FORUMS, "code").insert(data, c.login()).get("code");
        });
        r.post("nhtrans/deleteForumInfo", c -> {
            c.user();
            coll(c, FORUMS, "code");
            Store.Rec rec = Routes.require(c, FORUMS, "id");
            c.store.coll(FORUMS).records.remove(rec);
            return rec.get("code");
        });
        r.post("nhtrans/insertPost", c -> {
            JsonObject data = json(c, "postStr");
            data.remove("post_id");
            data.addProperty("comment_num", "0");
            return coll(c, POSTS, "post_id").insert(data, c.login()).get("post_id");
        });
        r.any("nhtrans/selectPostByForumname", c -> {
            coll(c, POSTS, "post_id");
            return Routes.page(c, Routes.select(c, POSTS, "forumname=forum_content"));
        });
        r.any("nhtrans/selectPostByUser", c -> {
            coll(c, POSTS, "post_id");
            return Routes.select(c, POSTS, "@owner");
        });
        r.post("nhtrans/updatePostByID", c -> {
            c.user();
            coll(c, POSTS, "post_id");
            Store.Rec rec = Routes.require(c, POSTS, "id");
            c.store.coll(POSTS).records.remove(rec);
            return rec.get("post_id");
        });
        r.post("nhtrans/insertComment", c -> {
            JsonObject data = json(c, "nhCommentStr");
            data.remove("comment_id");
            String id = coll(c, COMMENTS, "comment_id").insert(data, c.login()).get("comment_id");
            countComments(c, Store.text(data, "post_id"));
            return id;
        });
        r.any("nhtrans/selectCommentByPostID", c -> {
            coll(c, COMMENTS, "comment_id");
            return Routes.select(c, COMMENTS, "post_id");
        });
        r.post("nhtrans/updateCommentByID", c -> {
            c.user();
            coll(c, COMMENTS, "comment_id");
            Store.Rec rec = Routes.require(c, COMMENTS, "comment_id");
            c.store.coll(COMMENTS).records.remove(rec);
            countComments(c, rec.get("post_id"));
            return rec.get("comment_id");
        });
        // like status of the caller on a comment: "1" liked already, "0" not yet
        r.any("nhtrans/selectCommentAndUser", c -> like(c) != null ? "1" : "0");
        r.post("nhtrans/insertCommentAndUser", c -> {
            if (like(c) == null) {
                JsonObject data = new JsonObject();
                data.addProperty("comment_id", c.required("comment_id"));
                c.store.coll(LIKES).insert(data, c.login());
            }
            return "1";
        });
        // flag "1" adds one thumb-up to the comment, any other flag takes one away
        r.post("nhtrans/updateThumbUpAndDown", c -> {
            c.user();
            coll(c, COMMENTS, "comment_id");
            Store.Rec rec = Routes.require(c, COMMENTS, "comment_id");
            int count = 0;
            try {
                count = Integer.parseInt(rec.get("thumb_up"));
            } catch (NumberFormatException | NullPointerException none) {
                count = 0;
            }
            count = "1".equals(c.required("flag")) ? count + 1 : Math.max(0, count - 1);
            rec.data.addProperty("thumb_up", String.valueOf(count));
            return String.valueOf(count);
        });
    }

    /** The collection with its id field set (the seed may not name it). */
    static Store.Collection coll(Call c, String name, String idField) {
        Store.Collection col = c.store.coll(name);
        col.idField = idField;
        return col;
    }

    /** The JSON object the app sends in one "xxxStr" param; needs a logged-in caller. */
    static JsonObject json(Call c, String param) {
        c.user();
        return JsonParser.parseString(c.required(param)).getAsJsonObject();
    }

    /** Merges the sent JSON into the record with the same id. */
    static Object edit(Call c, String name, String idField, String param) {
        JsonObject data = json(c, param);
        Store.Rec rec = coll(c, name, idField).find(Store.text(data, idField));
        if (rec == null) {
            throw new Call.Fail("记录不存在");
        }
        Routes.merge(rec.data, data);
        return rec.get(idField);
    }

    static String text(JsonObject o, String field) {
        String v = Store.text(o, field);
        return v == null ? "" : v;
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** The caller's offers, each joined with the goods it quotes on, filtered by state and goods name. */
    Object myOffers(Call c) {
        String login = c.login();
        coll(c, PALLETS, "pallet_id");
        String state = c.param("state", null);
        String cargo = c.param("querycargo", null);
        List<JsonObject> out = new ArrayList<>();
        for (Store.Rec offer : c.store.coll(OFFERS).records) {
            if (!login.equals(offer.owner)) {
                continue;
            }
            JsonObject row = new JsonObject();
            Store.Rec pallet = c.store.coll(PALLETS).find(offer.get("pallet_id"));
            if (pallet != null) {
                Routes.merge(row, pallet.data);
            }
            Routes.merge(row, offer.data);
            if (state != null && !state.equals(Store.text(row, "status"))) {
                continue;
            }
            String mark = Store.text(row, "cargomark");
            if (cargo != null && (mark == null || !mark.contains(cargo))) {
                continue;
            }
            out.add(row);
        }
        return Routes.page(c, out);
    }

    /** The companies that are not yet customers of the caller (CompanyItem fields). */
    Object unrelatedCompanies(Call c) {
        c.user();
        JsonArray out = new JsonArray();
        for (JsonObject company : c.store.companies.values()) {
            String name = Store.text(company, "comp_name");
            if (name != null && customer(c, name) == null) {
                JsonObject item = new JsonObject();
                item.addProperty("compcode", Store.text(company, "comp_code"));
                item.addProperty("compname", name);
                item.addProperty("compshortname", name);
                item.addProperty("compt", text(company, "compt"));
                item.addProperty("mobile", text(company, "mobile"));
                out.add(item);
            }
        }
        return out;
    }

    static Store.Rec customer(Call c, String companyName) {
        String login = c.login();
        for (Store.Rec rec : c.store.coll(CUSTOMERS).records) {
            if (login.equals(rec.owner) && companyName != null && companyName.equals(rec.get("khcompname"))) {
                return rec;
            }
        }
        return null;
    }

    /** Counts the records published between starttime and endtime, grouped by goods and route. */
    static Object statistics(Call c, String name, String countField) {
        c.user();
        String start = c.param("starttime", null);
        String end = c.param("endtime", null);
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (Store.Rec rec : c.store.coll(name).records) {
            String time = rec.get("msgtime");
            if (time != null && start != null && time.compareTo(start) < 0) {
                continue;
            }
            if (time != null && end != null && time.substring(0, Math.min(time.length(), end.length())).compareTo(end) > 0) {
                continue;
            }
            String key = rec.get("cargomark") + "|" + rec.get("code_start_city") + "|" + rec.get("code_end_city");
            JsonObject group = groups.get(key);
            if (group == null) {
                group = new JsonObject();
                for (String f : new String[]{"cargomark", "code_start_city", "code_end_city"}) {
                    group.addProperty(f, text(rec.data, f));
                }
                group.addProperty("name_publisher", text(rec.data, "code_publisher"));
                group.addProperty("StatisticalType", c.param("type", ""));
                group.addProperty(countField, "0");
                groups.put(key, group);
            }
            group.addProperty(countField, String.valueOf(Integer.parseInt(group.get(countField).getAsString()) + 1));
        }
        return new ArrayList<>(groups.values());
    }

    static void countComments(Call c, String postId) {
        Store.Rec post = coll(c, POSTS, "post_id").find(postId);
        if (post != null) {
            int n = 0;
            for (Store.Rec rec : c.store.coll(COMMENTS).records) {
                if (postId.equals(rec.get("post_id"))) {
                    n++;
                }
            }
            post.data.addProperty("comment_num", String.valueOf(n));
        }
    }

    static Store.Rec like(Call c) {
        String login = c.login();
        String id = c.required("comment_id");
        for (Store.Rec rec : c.store.coll(LIKES).records) {
            if (login.equals(rec.owner) && id.equals(rec.get("comment_id"))) {
                return rec;
            }
        }
        return null;
    }
}
