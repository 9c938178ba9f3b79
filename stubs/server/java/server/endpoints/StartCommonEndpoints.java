/*
 * Server stand-in (test/run helper, not part of the app): the common screens' endpoints — password reset
 * (PasswordRequest), the push notice of one type (MessageTypeTask) and registration
 * (RegisterRequest, the credentials upload, VesselCheckRequest), the main messages by type
 * (MessageListRequest), the unanswered questionnaires and their answers (ApprovalListTask,
 * SubmitAnswerTask), the caller's notices (NotificationListTask, the message tab) and the app's
 * installation file (AppUpdater).
 */
package server.endpoints;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import server.Call;
import server.Endpoints;
import server.Routes;
import server.Store;

public class StartCommonEndpoints implements Endpoints {

    @Override
    public void register(Routes r) {
        r.post("code/resetPassWord", this::resetPassword);
        // type → the notice of that type, or null when there is none
        r.detailOrNone("msg/getJpushMessageByType", "pushNotices", "type");
        r.post("code/userRegister", this::register);
        r.post("code/uploadImage", this::uploadImage);
        r.post("code/getImageByName", this::imageByName);
        r.get("code/IsVesselExist", this::vesselExists);
        r.post("msg/getMainMessageList", this::mainMessages);
        r.post("code/getNoAnswerNaireList", this::openQuestionnaires);
        r.post("code/insertNaireQuestionAnswer", this::answerQuestionnaire);
        r.list("msg/getTBMessageInfoList", "notices", "state", "flag", "@owner");
        r.get("app/roadtrans-driver.apk", this::appFile);
    }

    int uploads = 0;

    /**
     * loginstr (user name, password, mobile, status), rmcompstr (company), companyclientstr /
     * consumerclientstr (credentials), cbinfostr (ship), imagepathliststr, userrelationliststr:
     * adds the company and the account (state from status, "0" = waiting for review) and keeps
     * the whole application in collection "registrations".
     */
    Object register(Call c) {
        JsonObject login = JsonParser.parseString(c.required("loginstr")).getAsJsonObject();
        JsonObject comp = JsonParser.parseString(c.required("rmcompstr")).getAsJsonObject();
        String name = Store.text(login, "userName").toUpperCase();
        if (c.store.account(name) != null) {
            throw new Call.Fail("该用户名已存在");
        }
        String compCode = ("C".equals(Store.text(comp, "comptype")) ? "C" : "P") + String.format("%04d", 100 + c.store.companies.size());
        JsonObject company = new JsonObject();
        company.addProperty("comp_code", compCode);
        company.addProperty("comp_name", Store.text(comp, "compname"));
        company.addProperty("comptype", Store.text(comp, "comptype"));
        company.addProperty("compt", Store.text(comp, "compt"));
        c.store.companies.put(compCode, company);
        JsonObject account = new JsonObject();
        account.addProperty("login", name);
        account.addProperty("password", Store.text(login, "password"));
        account.addProperty("real_name", Store.text(comp, "compname"));
        account.addProperty("comp_code", compCode);
        account.addProperty("tel", Store.text(login, "mobile"));
        account.addProperty("state", Store.text(login, "status"));
        account.addProperty("rolename", Store.text(comp, "compt"));
        account.addProperty("code_cityport", Store.text(comp, "code_cityport"));
        c.store.accounts.put(name, account);
        JsonObject application = Routes.fields(c);
        application.addProperty("login", name);
        application.addProperty("comp_code", compCode);
        c.store.coll("registrations").insert(application, name);
        return compCode;
    }

    /** A multipart image upload: keeps the bytes under a new file name and answers it ({"result": name}). */
    Object uploadImage(Call c) {
        uploads++;
        String name = "ZC" + System.currentTimeMillis() + "_" + uploads + ".jpg";
        for (java.util.Map.Entry<String, String> e : c.params.entrySet()) {
            if (e.getKey().endsWith(".base64")) {
                JsonObject image = new JsonObject();
                image.addProperty("name", name);
                image.addProperty("data", e.getValue());
                c.store.coll("images").insert(image, "");
            }
        }
        return name;
    }

    /** imageName: the uploaded image's bytes in base64. */
    Object imageByName(Call c) {
        String name = c.required("imageName");
        for (Store.Rec rec : c.store.coll("images").records) {
            if (name.equals(rec.get("name"))) {
                return rec.get("data");
            }
        }
        throw new Call.Fail("图片不存在");
    }

    /** vessel → "1" when a registration already names that ship, else "0". */
    Object vesselExists(Call c) {
        String vessel = c.required("vessel");
        for (Store.Rec rec : c.store.coll("registrations").records) {
            if (vessel.equals(rec.get("vessel"))) {
                return "1";
            }
        }
        return "0";
    }

    /**
     * loginname, pwd, vercode: the code must be the last one sent to the account's mobile; sets
     * the new password.
     */
    Object resetPassword(Call c) {
        JsonObject account = c.store.account(c.required("loginname"));
        if (account == null) {
            if (c.userOrNull() == null) {
                throw new Call.Fail("用户名不存在");
            }
            // the vehicle screens reset a vehicle's password on the same path
            return AccountSettingsEndpoints.resetVehiclePassword(c);
        }
        StartEndpoints.checkCode(c, Store.text(account, "tel"), c.required("vercode"));
        account.addProperty("password", c.required("pwd"));
        c.msg = "密码重置成功";
        return "1";
    }

    /**
     * The main messages (collection "mainMessages", newest first) grouped by typeName, in order of
     * first appearance: [{"title": typeName, "messages": [...]}].
     */
    Object mainMessages(Call c) {
        java.util.Map<String, JsonArray> groups = new java.util.LinkedHashMap<>();
        for (Store.Rec rec : c.store.coll("mainMessages").records) {
            groups.computeIfAbsent(rec.get("typeName"), k -> new JsonArray()).add(rec.data);
        }
        JsonArray out = new JsonArray();
        groups.forEach((title, messages) -> {
            JsonObject group = new JsonObject();
            group.addProperty("title", title);
            group.add("messages", messages);
            out.add(group);
        });
        return out;
    }

    /** The installation file that the version info names (AppUpdater downloads it): a placeholder body. */
    Object appFile(Call c) {
        c.file = "roadtrans-driver placeholder apk".getBytes(java.nio.charset.StandardCharsets.UTF_8);
        return null;
    }

    /** The questionnaires (collection "naireThemes") that the caller has not answered yet. */
    Object openQuestionnaires(Call c) {
        String login = c.login();
        JsonArray out = new JsonArray();
        for (Store.Rec theme : c.store.coll("naireThemes").records) {
            boolean answered = false;
            for (Store.Rec answer : c.store.coll("naireAnswers").records) {
                answered |= login.equals(answer.owner) && theme.get("theme_id").equals(answer.get("theme_id"));
            }
            if (!answered) {
                out.add(theme.data);
            }
        }
        return out;
    }

    /** answerListStr (a JSON array of answers, each naming its theme_id): keeps each answer. */
    Object answerQuestionnaire(Call c) {
        String login = c.login();
        JsonArray answers = JsonParser.parseString(c.required("answerListStr")).getAsJsonArray();
        for (int i = 0; i < answers.size(); i++) {
            c.store.coll("naireAnswers").insert(answers.get(i).getAsJsonObject(), login);
        }
        return String.valueOf(answers.size());
    }
}
