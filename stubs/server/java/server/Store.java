/*
 * Server stand-in (test/run helper, not part of the app): the in-memory data behind every answer.
 * Filled from seed.json at start and changed by the calls: accounts and their companies, base
 * codes (dictionaries), permissions, app versions, sessions, SMS codes and generic record
 * collections.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class Store {

    /** One record of a collection: its data (what the app gets) and the login that owns it. */
    public static final class Rec {
        public final JsonObject data;
        public String owner;

        Rec(JsonObject data, String owner) {
            this.data = data;
            this.owner = owner;
        }

        public String get(String field) {
            return text(data, field);
        }
    }

    /** The value of a field as text, or null when absent, JSON null or not a plain value. */
    public static String text(JsonObject data, String field) {
        JsonElement e = data.get(field);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    /** A named list of records; the record id is kept in the field idField ("id" unless set). */
    public final class Collection {
        public final String name;
        public String idField = "id";
        /** Newest first. */
        public final List<Rec> records = new ArrayList<>();

        Collection(String name) {
            this.name = name;
        }

        public Rec find(String id) {
            for (Rec rec : records) {
                if (id != null && id.equals(rec.get(idField))) {
                    return rec;
                }
            }
            return null;
        }

        /** Adds a record at the top; gives it a new id when it has none. */
        public Rec insert(JsonObject data, String owner) {
            String id = text(data, idField);
            if (id == null || id.isEmpty()) {
                data.addProperty(idField, String.valueOf(nextId++));
            }
            Rec rec = new Rec(data, owner);
            records.add(0, rec);
            return rec;
        }

        public boolean remove(String id) {
            return records.remove(find(id));
        }
    }

    public final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    public final Map<String, JsonObject> companies = new LinkedHashMap<>();
    /** Code type (code_belong) to its entries {value, text, other}. */
    public final Map<String, List<JsonObject>> codes = new LinkedHashMap<>();
    /** roleid (as text) to the granted permission ids. */
    public final Map<String, JsonArray> permissions = new HashMap<>();
    /** appname to version info; "default" answers any other appname. */
    public final Map<String, JsonObject> versions = new HashMap<>();
    public final Map<String, Collection> collections = new HashMap<>();
    /** Session token to login. */
    public final Map<String, String> sessions = new HashMap<>();
    /** Phone number to the last SMS code sent to it. */
    public final Map<String, String> vercodes = new HashMap<>();
    long nextId = 1000;

    /** Text fields of the user info that the app reads (code/getLoginUserInfo, code/getUserInfo). */
    static final String[] USER_TEXT_FIELDS = {"real_name", "comp_code", "comp_name", "comptype", "compt", "tel",
            "state", "rolename", "add_time", "last_time", "deadline", "is_manager", "code_cityport",
            "name_cityport", "glyh_startcity", "naire_flag", "mobile_auth", "wccy_flag", "drayage_flag"};

    /**
     * The seed files of the topics in seed/, in the order they are merged: a later file's codes
     * replace an earlier one's, and its records follow the earlier ones in a shared collection.
     */
    static final String[] SEED_FILES = {"start-common.json", "account-settings.json", "network-freight.json",
            "port-booking.json", "orders-payment.json", "toll-offers-special.json", "port-tasks-cards.json",
            "dispatch-declare.json", "demand-capacity-contract.json", "goods-quotes.json", "drayage-services.json",
            "checkpoint-confirm.json", "inland-river-info.json", "ship-trade-forum.json"};

    /**
     * Reads the seed: the file named by the system property "roadtrans.seed", else the resource
     * "/seed.json" on the classpath, else stubs/server/seed.json below the working directory.
     */
    public static Store load() throws IOException {
        String file = System.getProperty("roadtrans.seed");
        if (file == null) {
            InputStream in = Store.class.getResourceAsStream("/seed.json");
            if (in != null) {
                try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    return load(reader);
                }
            }
            file = "stubs/server/seed.json";
        }
        Path path = Paths.get(file);
        if (!Files.exists(path)) {
            throw new FileNotFoundException("seed not found: " + path.toAbsolutePath());
        }
        Store store;
        try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
            store = load(reader);
        }
        // each topic's own seed file in seed/ beside the main seed, in SEED_FILES' order: codes and collections
        Path seeds = path.resolveSibling("seed");
        if (Files.isDirectory(seeds)) {
            for (String name : SEED_FILES) {
                try (Reader reader = Files.newBufferedReader(seeds.resolve(name), StandardCharsets.UTF_8)) {
                    store.merge(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
        }
        return store;
    }

    public static Store load(Reader reader) {
        Store store = new Store();
        JsonObject seed = JsonParser.parseReader(reader).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("companies")) {
            JsonObject company = e.getAsJsonObject();
            store.companies.put(company.get("comp_code").getAsString(), company);
        }
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            JsonObject account = e.getAsJsonObject();
            store.accounts.put(key(account.get("login").getAsString()), account);
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("permissions").entrySet()) {
            store.permissions.put(e.getKey(), e.getValue().getAsJsonArray());
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("versions").entrySet()) {
            store.versions.put(e.getKey(), e.getValue().getAsJsonObject());
        }
        store.merge(seed);
        return store;
    }

    /** Adds a seed's codes and record collections. */
    void merge(JsonObject seed) {
        // Each code entry is written [value, text], [value, text, other] or, for a place, [value, text, other, city].
        for (Map.Entry<String, JsonElement> e : seed.has("codes") ? seed.getAsJsonObject("codes").entrySet()
                : new JsonObject().entrySet()) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement item : e.getValue().getAsJsonArray()) {
                JsonArray a = item.getAsJsonArray();
                JsonObject entry = new JsonObject();
                entry.addProperty("value", a.get(0).getAsString());
                entry.addProperty("text", a.get(1).getAsString());
                entry.addProperty("other", a.size() > 2 ? a.get(2).getAsString() : "");
                if (a.size() > 3) {
                    entry.addProperty("city", a.get(3).getAsString());
                }
                list.add(entry);
            }
            codes.put(e.getKey(), list);
        }
        // Records keep seed order (first = newest); "_owner" names the owning login.
        for (Map.Entry<String, JsonElement> e : seed.has("collections") ? seed.getAsJsonObject("collections").entrySet()
                : new JsonObject().entrySet()) {
            JsonObject spec = e.getValue().getAsJsonObject();
            Collection col = coll(e.getKey());
            if (spec.has("idField")) {
                col.idField = spec.get("idField").getAsString();
            }
            for (JsonElement item : spec.getAsJsonArray("records")) {
                JsonObject data = item.getAsJsonObject().deepCopy();
                JsonElement owner = data.remove("_owner");
                // "@today-N pattern": the day N days before the load, written in that pattern
                for (Map.Entry<String, JsonElement> f : data.entrySet()) {
                    String v = f.getValue().isJsonPrimitive() ? f.getValue().getAsString() : "";
                    if (v.startsWith("@today-")) {
                        String[] d = v.substring(7).split(" ", 2);
                        f.setValue(new JsonPrimitive(LocalDate.now().minusDays(Integer.parseInt(d[0]))
                                .format(DateTimeFormatter.ofPattern(d[1]))));
                    }
                }
                col.records.add(new Rec(data, owner == null ? null : owner.getAsString()));
            }
        }
    }

    static String key(String login) {
        return login.trim().toUpperCase(Locale.ROOT);
    }

    /** The account of a login name (any case), or null. */
    public JsonObject account(String login) {
        return login == null ? null : accounts.get(key(login));
    }

    /**
     * What the app reads about a user: the company's fields, then the account's, without password
     * and permissions. Absent text fields come back empty.
     */
    public JsonObject userInfo(JsonObject account) {
        JsonObject info = new JsonObject();
        JsonObject company = companies.get(account.get("comp_code").getAsString());
        if (company != null) {
            company.entrySet().forEach(e -> info.add(e.getKey(), e.getValue()));
        }
        account.entrySet().forEach(e -> info.add(e.getKey(), e.getValue()));
        info.remove("password");
        info.remove("permissions");
        for (String field : USER_TEXT_FIELDS) {
            if (!info.has(field)) {
                info.addProperty(field, "");
            }
        }
        if (!info.has("times")) {
            info.addProperty("times", 0);
        }
        return info;
    }

    /** Checks the password and opens a session; returns its token, or null on a wrong login. */
    public String login(String login, String password) {
        JsonObject account = account(login);
        if (account == null || password == null || !password.equals(account.get("password").getAsString())) {
            return null;
        }
        String token = UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT);
        sessions.put(token, account.get("login").getAsString());
        return token;
    }

    public String sessionUser(String token) {
        return token == null ? null : sessions.get(token);
    }

    /**
     * Entries of a code type. A non-empty other keeps the entries whose "other" is that value or
     * empty.
     */
    public List<JsonObject> codes(String type, String other) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject entry : codes.getOrDefault(type, new ArrayList<>())) {
            String own = entry.get("other").getAsString();
            if (other == null || other.isEmpty() || own.isEmpty() || own.equals(other)) {
                out.add(entry);
            }
        }
        return out;
    }

    /** The account's own "permissions" when set, else its role's. */
    public JsonArray permissions(JsonObject account) {
        if (account.has("permissions")) {
            return account.getAsJsonArray("permissions");
        }
        return permissions.getOrDefault(account.get("roleid").getAsString(), new JsonArray());
    }

    public JsonObject version(String appname) {
        return versions.getOrDefault(appname == null ? "" : appname, versions.get("default"));
    }

    /** The collection of that name, created empty on first use. */
    public Collection coll(String name) {
        return collections.computeIfAbsent(name, Collection::new);
    }
}
