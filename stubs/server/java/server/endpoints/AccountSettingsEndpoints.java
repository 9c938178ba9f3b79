/*
 * Server stand-in (test/run helper, not part of the app): the endpoints of the account
 * settings — vehicles (FleetVehicleListRequest, VehicleAddRequest, VehicleSyncRequest,
 * VehicleEditRequest, VehicleListRequest), the vehicle password reset (request2.LoginRequest) and
 * the white list (WhiteListQueryRequest, WhiteListAddRequest, WhiteListEditRequest,
 * WhiteListDeleteRequest), and the message settings (company.*Request: switches, notification
 * phones, specified publishers with their phones, open-pallet lines, publisher companies) and the
 * bidding rules (CompanyCodeListRequest, WorkRecordSubmitRequest, WorkRecordSaveRequest,
 * WorkOrderRequest), customer relations by level (QueryCustomersByLevel, QueryCustomersByCompany,
 * SubmitCustomerInfo, SubmitCustomerRecord), the bound phone (request2.PhoneVerifyRequest) and the phone authentication (VersionCodeCheckRequest), the password change (PasswordChangeRequest) and a company's qualification
 * (CompanyDetailRequest), the fleets (CompanyTypeRequest), the account cancellation (AccountCancellationRequest), the account info and its real-name audit (CompanyInfoRequest,
 * RealNameAuthRequest), the after-market preferential policies and deals (PreferentialSetupWork, DealListTask,
 * DealCommitTask, DealDeleteTask).
 */
package server.endpoints;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import server.Call;
import server.Endpoints;
import server.Routes;
import server.Store;

public class AccountSettingsEndpoints implements Endpoints {

    @Override
    public void register(Routes r) {
        // vehicles: the caller's own list, the audited search, add / edit / delete by "vehicleStr"
        r.list("code/getVehicleList", "vehicles", "@owner");
        r.list("code/getAuditedVehicleList", "vehicles", "~vehicle", "auditstate");
        r.post("code/addVehicleInfo", c -> saveJson(c, "vehicles", "vehicleStr", true));
        r.post("code/updateVehicleInfo", c -> saveJson(c, "vehicles", "vehicleStr", false));
        r.post("code/deleteVehicleInfo", c -> deleteJson(c, "vehicles", "vehicleStr"));
        // the fleets a vehicle may belong to (CompanyTypeRequest): companies of comptype whose
        // compt, or one of whose accounts' role, is compt
        r.any("code/getValidRmCompList", this::validCompanies);
        r.any("code/getCompanyDetail", this::companyDetail);
        r.any("code/getRegisterInfo", this::registerInfo);
        // smrz (audit result) + rzremark (note) + rzuser (auditor) for the company compcode
        r.post("code/realNameAuth", c -> {
            c.user();
            JsonObject company = company(c);
            company.addProperty("smrz", c.required("smrz"));
            company.addProperty("rzremark", c.param("rzremark", ""));
            company.addProperty("rzuser", c.param("rzuser", ""));
            // the company's ship archives (nh_cb) follow the audit result
            String state = "1".equals(c.required("smrz")) ? "已审核" : "审核未通过";
            for (Store.Rec rec : c.store.coll("nh_cb").records) {
                if (c.required("compcode").equals(rec.get("code_publisher"))) {
                    rec.data.addProperty("state", state);
                }
            }
            c.msg = "审核成功";
            return "1";
        });
        // the caller's bound phone, changed with the SMS code sent to the new number
        r.post("code/updateLoginPhone", c -> {
            JsonObject user = c.user();
            String phone = c.required("phone");
            StartEndpoints.checkCode(c, phone, c.required("vercode"));
            user.addProperty("tel", phone);
            user.addProperty("mobile_auth", "1");
            c.msg = "修改成功";
            return "1";
        });
        // phone authentication after login: the SMS code sent to the caller's bound phone
        r.post("code/mobileAuth", c -> {
            JsonObject user = c.user();
            String phone = Store.text(user, "tel");
            StartEndpoints.checkCode(c, phone == null ? "" : phone, c.required("vercode"));
            user.addProperty("mobile_auth", "1");
            c.msg = "认证成功";
            return "1";
        });
        // account cancellation (AccountCancellationRequest): the SMS code sent to the caller's bound
        // phone; the application is recorded for review
        r.post("code/accountCancellation", c -> {
            String login = c.login();
            String phone = Store.text(c.user(), "tel");
            StartEndpoints.checkCode(c, phone == null ? "" : phone, c.required("vercode"));
            JsonObject apply = new JsonObject();
            apply.addProperty("username", login);
            apply.addProperty("phone", phone);
            apply.addProperty("applytime", StartEndpoints.now());
            apply.addProperty("state", "0");
            c.store.coll("account_cancellations").insert(apply, login);
            c.msg = "注销申请已提交";
            return "1";
        });
        // password change with the old password (UpdatePasswordActivity)
        r.post("code/updateUserPassWord", c -> {
            JsonObject user = c.user();
            if (!c.required("oldpassword").equals(Store.text(user, "password"))) {
                throw new Call.Fail("原密码错误");
            }
            user.addProperty("password", c.required("newpassword"));
            c.msg = "修改成功";
            return "1";
        });
        // white list: the caller's entries filtered by plate and state
        r.list("code/getWhiteListVehicleList", "whitelist", "@owner", "~vehicle", "isvalid=status");
        r.post("code/insertWhiteListVehicle", c -> saveJson(c, "whitelist", "whiteListStr", true));
        r.post("code/updateWhiteListVehicle", c -> saveJson(c, "whitelist", "whiteListStr", false));
        r.delete("code/deleteWhiteListVehicle", "whitelist");
        // message settings: switches by (setting_belong, setting_value), "I" adds and "D" removes
        r.post("msgsetting/saveSetting", this::saveSetting);
        r.any("msgsetting/getInfoKeys", this::infoKeys);
        // notification phones, added with the SMS code sent to that phone
        r.list("msgsetting/getPhoneList", "phones", "@owner", "phone");
        r.post("msgsetting/addPhone", this::addPhone);
        r.delete("msgsetting/deleteInfo", "phones");
        // publishers (seed "baseinfos") and the caller's phones configured for them
        r.any("msgsetting/getBaseInfoList", this::baseInfoList);
        r.any("msgsetting/getBaseInfoPhones", this::baseInfoPhones);
        r.post("msgsetting/saveBaseInfo", this::saveBaseInfo);
        // open-pallet lines
        r.any("msgsetting/getLineInfoList", this::lineInfoList);
        r.post("msgsetting/saveLineInfo", this::saveLineInfo);
        r.post("msgsetting/submitLineInfo", this::submitLineInfo);
        r.any("msgsetting/getCompanyList", this::companyList);
        // bidding rules: "jjgzStr" (gzid 0 = new) with its conditions "jjgzmxStr" [{gztype, gzvalue}]
        r.any("code/getUserAptitudeInfo", c -> Routes.page(c, Routes.select(c, rules(c).name, "@owner")));
        r.post("code/addCodeJjgz", c -> saveRule(c, true));
        r.post("code/updateCodeJjgz", c -> saveRule(c, false));
        r.post("code/deleteCodeJjgz", c -> {
            c.user();
            if (!rules(c).remove(c.required("gzid"))) {
                throw new Call.Fail("记录不存在");
            }
            return "1";
        });
        // customer relations: the caller's related companies by level
        r.any("code/selectuserrellist", c -> Routes.page(c, Routes.select(c, "userrels", "@owner", "khlevel=khLevel", "~khcompname=companyName")));
        r.any("code/selectnouserrellist", this::unrelatedCompanies);
        r.post("code/insertuserrel", c -> {
            String login = c.login();
            JsonObject contact = JsonParser.parseString(c.required("userStr")).getAsJsonObject();
            if (relation(c, login, contact) != null) {
                throw new Call.Fail("已关联");
            }
            c.store.coll("userrels").insert(contact, login);
            return "1";
        });
        r.post("code/deleteuserrel", c -> {
            Store.Rec rec = relation(c, c.login(), JsonParser.parseString(c.required("userStr")).getAsJsonObject());
            if (rec == null) {
                throw new Call.Fail("记录不存在");
            }
            c.store.coll("userrels").records.remove(rec);
            return "1";
        });
        // after-market preferential policies and the deals recorded for a scanned user code
        r.list("aftermarket/getPreferentialSetupList", "preferential_setups");
        r.any("aftermarket/getTbPreferentialDealList", this::preferentialDeals);
        r.post("aftermarket/addTbPreferentialDeal", this::addPreferentialDeal);
        r.post("aftermarket/deleteTbPreferentialDeal", c -> {
            Store.Rec rec = c.store.coll("tb_preferential_deals").find(c.required("id"));
            if (rec == null || !c.login().equals(rec.owner)) {
                throw new Call.Fail("记录不存在");
            }
            rec.data.addProperty("isDelete", "1");
            return "1";
        });
    }

    /** The caller's deals, newest first: user name contains "username", deal time within starttime..endtime. */
    Object preferentialDeals(Call c) {
        String start = c.param("starttime", "");
        String end = c.param("endtime", "");
        List<JsonObject> deals = new ArrayList<>();
        for (JsonObject deal : Routes.select(c, "tb_preferential_deals", "@owner", "~username=userName")) {
            String time = Store.text(deal, "dealTime");
            if ((start.isEmpty() || time.compareTo(start) >= 0) && (end.isEmpty() || time.compareTo(end) <= 0)) {
                deals.add(deal);
            }
        }
        return Routes.page(c, deals);
    }

    /**
     * dealStr: userCode, itemTag (the scanned company code) and, when recording, the form fields.
     * Without a price it only answers the scanned user's name and the current preferential type
     * (the first policy's title); with one it records the deal for the caller.
     */
    Object addPreferentialDeal(Call c) {
        c.user();
        JsonObject deal = JsonParser.parseString(c.required("dealStr")).getAsJsonObject();
        JsonObject company = c.store.companies.get(Store.text(deal, "itemTag"));
        if (company == null) {
            throw new Call.Fail("用户名不存在，请重新扫码");
        }
        List<Store.Rec> setups = c.store.coll("preferential_setups").records;
        if (setups.isEmpty()) {
            throw new Call.Fail("优惠类型获取错误，请重新扫码");
        }
        deal.addProperty("userName", Store.text(company, "comp_name"));
        deal.addProperty("actionType", setups.get(0).get("title"));
        String price = Store.text(deal, "price");
        if (price == null || price.trim().isEmpty()) {
            return deal;
        }
        deal.addProperty("dealTime", StartEndpoints.now().substring(0, 16));
        deal.addProperty("isDelete", "0");
        c.store.coll("tb_preferential_deals").insert(deal, c.login());
        c.msg = "登记成功";
        return deal;
    }

    static JsonObject company(Call c) {
        JsonObject company = c.store.companies.get(c.required("compcode"));
        if (company == null) {
            throw new Call.Fail("单位不存在");
        }
        return company;
    }

    /** comptype + compt (a role name, e.g. "承运人") → [{compcode, compname}]. */
    Object validCompanies(Call c) {
        c.user();
        String type = c.required("comptype");
        String role = c.required("compt");
        JsonArray out = new JsonArray();
        for (JsonObject company : c.store.companies.values()) {
            String code = Store.text(company, "comp_code");
            boolean match = role.equals(Store.text(company, "compt"));
            for (JsonObject account : c.store.accounts.values()) {
                match |= code.equals(Store.text(account, "comp_code")) && role.equals(Store.text(account, "rolename"));
            }
            if (match && type.equals(Store.text(company, "comptype"))) {
                JsonObject item = new JsonObject();
                item.addProperty("compcode", code);
                item.add("compname", company.get("comp_name"));
                out.add(item);
            }
        }
        return out;
    }

    /** compcode → the company's registration as CompanyInfo reads it, with its first account. */
    Object registerInfo(Call c) {
        c.user();
        JsonObject company = company(c);
        JsonObject info = new JsonObject();
        info.add("COMPCODE", company.get("comp_code"));
        info.add("COMPNAME", company.get("comp_name"));
        info.add("COMPTYPE", company.get("comptype"));
        info.add("COMPT", company.get("compt"));
        info.add("YYZZ", company.get("credit_code"));
        info.add("SMRZ", company.has("smrz") ? company.get("smrz") : null);
        for (JsonObject account : c.store.accounts.values()) {
            if (Store.text(company, "comp_code").equals(Store.text(account, "comp_code"))) {
                info.add("USER_NAME", account.get("login"));
                info.add("REAL_NAME", account.get("real_name"));
                info.add("MOBILE", account.get("tel"));
                break;
            }
        }
        return info;
    }

    /** compcode → the company with its contact (its first account) and its vehicle count. */
    Object companyDetail(Call c) {
        c.user();
        String code = c.required("compcode");
        JsonObject company = company(c);
        JsonObject detail = new JsonObject();
        detail.addProperty("code", code);
        detail.add("name", company.get("comp_name"));
        detail.add("address", company.get("address"));
        for (JsonObject account : c.store.accounts.values()) {
            if (code.equals(Store.text(account, "comp_code"))) {
                detail.add("contact", account.get("real_name"));
                detail.add("phone", account.get("tel"));
                detail.add("rolename", account.get("rolename"));
                break;
            }
        }
        int vehicles = 0;
        for (Store.Rec rec : c.store.coll("vehicles").records) {
            vehicles += code.equals(rec.get("fleet")) ? 1 : 0;
        }
        detail.addProperty("vehiclecount", vehicles);
        detail.addProperty("totalvehiclecount", vehicles);
        return detail;
    }

    /** The caller's relation to the company named in the contact (and level), or null. */
    static Store.Rec relation(Call c, String login, JsonObject contact) {
        for (Store.Rec rec : c.store.coll("userrels").records) {
            if (login.equals(rec.owner) && same(rec, contact, "companyName") && same(rec, contact, "khLevel")) {
                return rec;
            }
        }
        return null;
    }

    /** Companies whose name contains khcompname and that the caller has not related yet. */
    Object unrelatedCompanies(Call c) {
        String login = c.login();
        String keyword = c.param("khcompname", "");
        JsonArray out = new JsonArray();
        for (JsonObject company : c.store.companies.values()) {
            String name = Store.text(company, "comp_name");
            boolean related = false;
            for (Store.Rec rec : c.store.coll("userrels").records) {
                related |= login.equals(rec.owner) && String.valueOf(name).equals(rec.get("companyName"));
            }
            if (name != null && name.contains(keyword) && !related) {
                JsonObject item = new JsonObject();
                item.addProperty("companyName", name);
                item.addProperty("companyShortName", name);
                item.add("compt", company.get("compt"));
                out.add(item);
            }
        }
        return out;
    }

    static Store.Collection rules(Call c) {
        Store.Collection col = c.store.coll("jjgz");
        col.idField = "gzid";
        return col;
    }

    Object saveRule(Call c, boolean insert) {
        String login = c.login();
        JsonObject data = JsonParser.parseString(c.required("jjgzStr")).getAsJsonObject();
        String id = Store.text(data, "gzid");
        if (id == null || "0".equals(id)) {
            data.remove("gzid");
        }
        for (JsonElement e : JsonParser.parseString(c.required("jjgzmxStr")).getAsJsonArray()) {
            JsonObject rule = e.getAsJsonObject();
            data.add(Store.text(rule, "gztype"), rule.get("gzvalue"));
        }
        Store.Rec rec = data.has("gzid") ? rules(c).find(Store.text(data, "gzid")) : null;
        if (insert) {
            rec = rules(c).insert(data, login);
        } else if (rec == null) {
            throw new Call.Fail("记录不存在");
        } else {
            Routes.merge(rec.data, data);
        }
        return rec.get("gzid");
    }

    Object saveSetting(Call c) {
        String login = c.login();
        JsonObject data = record(c, "settingStr");
        String belong = Store.text(data, "setting_belong");
        String value = Store.text(data, "setting_value");
        Store.Collection col = c.store.coll("msgsettings");
        col.records.removeIf(rec -> login.equals(rec.owner) && belong != null && belong.equals(rec.get("setting_belong"))
                && value != null && value.equals(rec.get("setting_value")));
        if ("I".equals(c.required("type"))) {
            col.insert(data, login);
        }
        return "1";
    }

    /** type → an object whose keys are the caller's switched-on setting_belong codes of that type. */
    Object infoKeys(Call c) {
        String login = c.login();
        String type = c.param("type", "");
        JsonObject keys = new JsonObject();
        for (Store.Rec rec : c.store.coll("msgsettings").records) {
            if (login.equals(rec.owner) && type.equals(rec.get("setting_value"))) {
                keys.addProperty(rec.get("setting_belong"), "1");
            }
        }
        return keys;
    }

    Object addPhone(Call c) {
        String login = c.login();
        JsonObject data = record(c, "phoneStr");
        String phone = Store.text(data, "phone");
        StartEndpoints.checkCode(c, phone == null ? "" : phone, c.required("vercode"));
        for (Store.Rec rec : c.store.coll("phones").records) {
            if (login.equals(rec.owner) && phone.equals(rec.get("phone"))) {
                throw new Call.Fail("该手机号已备案");
            }
        }
        return c.store.coll("phones").insert(data, login).get("id");
    }

    static Store.Rec config(Call c, String login, String belong, String infoValue) {
        for (Store.Rec rec : c.store.coll("baseinfoconfigs").records) {
            if (login.equals(rec.owner) && belong.equals(rec.get("code_belong")) && infoValue.equals(rec.get("info_value"))) {
                return rec;
            }
        }
        return null;
    }

    /** code_belong → the publishers; type is "1"/"2" (ZDHP/other) then "1" when the caller configured phones. */
    Object baseInfoList(Call c) {
        String login = c.login();
        String belong = c.required("code_belong");
        JsonArray out = new JsonArray();
        for (Store.Rec rec : c.store.coll("baseinfos").records) {
            if (belong.equals(rec.get("code_belong"))) {
                JsonObject item = rec.data.deepCopy();
                String infoValue = rec.get("info_value");
                item.addProperty("type", ("ZDHP".equals(belong) ? "1" : "2")
                        + (config(c, login, belong, infoValue) != null ? "1" : "0"));
                out.add(item);
            }
        }
        return out;
    }

    Object baseInfoPhones(Call c) {
        String login = c.login();
        JsonObject info = record(c, "baseInfoStr");
        Store.Rec rec = config(c, login, String.valueOf(Store.text(info, "code_belong")), String.valueOf(Store.text(info, "info_value")));
        JsonArray out = new JsonArray();
        if (rec != null) {
            for (JsonElement phone : rec.data.getAsJsonArray("phones")) {
                JsonObject item = new JsonObject();
                item.add("phone", phone);
                out.add(item);
            }
        }
        return out;
    }

    /** For each info value: drops the caller's phones for it, then ("I") stores the checked phones. */
    Object saveBaseInfo(Call c) {
        String login = c.login();
        JsonObject info = record(c, "baseInfoStr");
        String belong = String.valueOf(Store.text(info, "code_belong"));
        JsonArray phones = JsonParser.parseString(c.required("phonelistStr")).getAsJsonArray();
        for (JsonElement value : JsonParser.parseString(c.required("infolistStr")).getAsJsonArray()) {
            Store.Rec old = config(c, login, belong, value.getAsString());
            if (old != null) {
                c.store.coll("baseinfoconfigs").records.remove(old);
            }
            if ("I".equals(c.required("flag"))) {
                JsonObject data = new JsonObject();
                data.addProperty("code_belong", belong);
                data.addProperty("info_value", value.getAsString());
                data.add("phones", phones);
                c.store.coll("baseinfoconfigs").insert(data, login);
            }
        }
        return "1";
    }

    Object lineInfoList(Call c) {
        String login = c.login();
        String type = c.param("type", "");
        JsonArray out = new JsonArray();
        for (Store.Rec rec : c.store.coll("lineinfos").records) {
            if (login.equals(rec.owner) && (type.isEmpty() || type.equals(rec.get("type")))) {
                out.add(rec.data);
            }
        }
        return out;
    }

    /** A new line with the checked phones (the app's TextValue list) as [{REMARK, PHONE}]. */
    Object saveLineInfo(Call c) {
        String login = c.login();
        JsonObject data = record(c, "msHpInfoStr");
        JsonArray phones = new JsonArray();
        for (JsonElement p : JsonParser.parseString(c.required("phonelistStr")).getAsJsonArray()) {
            JsonObject phone = new JsonObject();
            if (p.isJsonObject()) {
                phone.addProperty("REMARK", String.valueOf(Store.text(p.getAsJsonObject(), "text")));
                phone.addProperty("PHONE", String.valueOf(Store.text(p.getAsJsonObject(), "value")));
            } else {
                phone.addProperty("REMARK", "");
                phone.addProperty("PHONE", p.getAsString());
            }
            phones.add(phone);
        }
        data.add("phones", phones);
        if (!data.has("comp_code")) {
            data.addProperty("comp_code", Store.text(c.user(), "comp_code"));
        }
        data.addProperty("publisher", InlandRiverInfoEndpoints.companyName(c, Store.text(data, "code_publisher")));
        data.addProperty("msgtime", StartEndpoints.now());
        return c.store.coll("lineinfos").insert(data, login).get("id");
    }

    /**
     * Updates the caller's line with the same type, publisher and places (the app's line has no id);
     * the phone named in "phone" (the app's 删除) leaves its phones, and a line left without phones leaves the list.
     */
    Object submitLineInfo(Call c) {
        String login = c.login();
        JsonObject data = record(c, "msHpInfoStr");
        data.remove("phones");
        String phone = Store.text(data, "phone");
        data.remove("phone");
        for (Store.Rec rec : c.store.coll("lineinfos").records) {
            if (login.equals(rec.owner) && same(rec, data, "type") && same(rec, data, "code_publisher")
                    && same(rec, data, "code_start_place") && same(rec, data, "code_end_place")) {
                Routes.merge(rec.data, data);
                JsonArray phones = rec.data.getAsJsonArray("phones");
                for (int i = phones.size() - 1; i >= 0; i--) {
                    if (String.valueOf(phone).equals(Store.text(phones.get(i).getAsJsonObject(), "PHONE"))) {
                        phones.remove(i);
                    }
                }
                if (phones.isEmpty()) {
                    c.store.coll("lineinfos").records.remove(rec);
                }
                return "1";
            }
        }
        throw new Call.Fail("记录不存在");
    }

    static boolean same(Store.Rec rec, JsonObject data, String field) {
        return String.valueOf(rec.get(field)).equals(String.valueOf(Store.text(data, field)));
    }

    Object companyList(Call c) {
        c.user();
        JsonArray out = new JsonArray();
        for (JsonObject company : c.store.companies.values()) {
            JsonObject item = new JsonObject();
            item.add("COMPSHORTNAME", company.has("comp_short_name") ? company.get("comp_short_name") : company.get("comp_name"));
            item.add("CODE_FYER", company.get("comp_code"));
            out.add(item);
        }
        return out;
    }

    /** The record sent as JSON text in param; an id of 0 or none means a new record. */
    static JsonObject record(Call c, String param) {
        JsonElement json = JsonParser.parseString(c.required(param));
        if (!json.isJsonObject()) {
            throw new Call.Fail("参数错误 " + param);
        }
        JsonObject data = json.getAsJsonObject();
        String id = Store.text(data, "id");
        if (id == null || id.isEmpty() || "0".equals(id)) {
            data.remove("id");
        }
        return data;
    }

    /** Adds (insert) or updates the record of the JSON param; answers a message and the id. */
    static Object saveJson(Call c, String coll, String param, boolean insert) {
        String login = c.login();
        Store.Collection col = c.store.coll(coll);
        JsonObject data = record(c, param);
        Store.Rec rec = data.has("id") ? col.find(Store.text(data, "id")) : null;
        if (insert) {
            if (rec != null) {
                throw new Call.Fail("记录已存在");
            }
            rec = col.insert(data, login);
            c.msg = "添加成功";
        } else {
            if (rec == null) {
                throw new Call.Fail("记录不存在");
            }
            Routes.merge(rec.data, data);
            c.msg = "修改成功";
        }
        return rec.get("id");
    }

    /** Removes the record named by the id inside the JSON param. */
    static Object deleteJson(Call c, String coll, String param) {
        c.user();
        JsonObject data = record(c, param);
        if (!data.has("id") || !c.store.coll(coll).remove(Store.text(data, "id"))) {
            throw new Call.Fail("记录不存在");
        }
        c.msg = "删除成功";
        return "1";
    }

    /**
     * loginname (the vehicle's plate) + pwd + vercode: the code must be the last one sent to the
     * caller's phone; the vehicle's password is set.
     */
    static Object resetVehiclePassword(Call c) {
        JsonObject user = c.user();
        String phone = Store.text(user, "tel");
        StartEndpoints.checkCode(c, phone == null ? "" : phone, c.required("vercode"));
        String plate = c.required("loginname");
        for (Store.Rec rec : c.store.coll("vehicles").records) {
            if (plate.equals(rec.get("vehicle"))) {
                rec.data.addProperty("password", c.required("pwd"));
                c.msg = "重置密码成功";
                return "1";
            }
        }
        throw new Call.Fail("车辆不存在");
    }
}
