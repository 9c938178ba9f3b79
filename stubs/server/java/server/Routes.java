/*
 * Server stand-in (test/run helper, not part of the app): the endpoint table and the one-line
 * helpers for the usual list / detail / save / update / state / delete entries. Paths are relative
 * to /roadtrans-webservice/api/ and are matched exactly; the HTTP method is not checked (params
 * are read from the query and the form body alike), get/post only say what the app sends.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Routes {

    /**
     * Answers one call. The return value becomes "result" (String as text, JsonElement as is,
     * anything else through Gson, null as JSON null); throwing Call.Fail answers the failure.
     */
    public interface Handler {
        Object handle(Call c) throws Exception;
    }

    final Map<String, Handler> table = new HashMap<>();

    Handler find(String path) {
        return table.get(path);
    }

    /** Registers a path; a path registered twice is an error (two endpoint classes claim it). */
    public void any(String path, Handler h) {
        if (table.put(path, h) != null) {
            throw new IllegalStateException("endpoint registered twice: " + path);
        }
    }

    public void get(String path, Handler h) {
        any(path, h);
    }

    public void post(String path, Handler h) {
        any(path, h);
    }

    /**
     * A list of the collection's records (newest first) filtered by the request's params, paged by
     * "page" (from 1) and "limit" when both are sent. Filter specs:
     * "p" field p equals param p; "p=f" field f equals param p; "~p" / "~p=f" field contains the
     * param; "^p" / "^p=f" field begins with the param; "@owner" only the caller's records. A filter
     * whose param is absent or empty is skipped.
     */
    public void list(String path, String coll, String... filters) {
        any(path, c -> page(c, select(c, coll, filters)));
    }

    /** The record whose id field equals the param of the same name. */
    public void detail(String path, String coll) {
        detail(path, coll, null);
    }

    /** The record whose id field equals the param idParam. */
    public void detail(String path, String coll, String idParam) {
        any(path, c -> require(c, coll, idParam).data);
    }

    /** The record whose id field equals the param idParam, or no record (null) when there is none. */
    public void detailOrNone(String path, String coll, String idParam) {
        any(path, c -> {
            Store.Rec rec = c.store.coll(coll).find(c.required(idParam(c, coll, idParam)));
            return rec == null ? null : rec.data;
        });
    }

    /**
     * Saves the params as a record owned by the caller: updates the record with the same id when
     * there is one, else adds it (with a new id if none was sent). Answers the id.
     */
    public void save(String path, String coll) {
        any(path, c -> {
            String login = c.login();
            Store.Collection col = c.store.coll(coll);
            JsonObject data = fields(c);
            Store.Rec rec = col.find(Store.text(data, col.idField));
            if (rec == null) {
                rec = col.insert(data, login);
            } else {
                merge(rec.data, data);
            }
            return rec.get(col.idField);
        });
    }

    /** Like save, but the record must exist. Answers the id. */
    public void update(String path, String coll) {
        any(path, c -> {
            c.user();
            Store.Rec rec = require(c, coll, null);
            merge(rec.data, fields(c));
            return rec.get(c.store.coll(coll).idField);
        });
    }

    /** Sets field to value on the record(s) named by the id param (comma list allowed). */
    public void state(String path, String coll, String field, String value) {
        state(path, coll, null, field, value);
    }

    public void state(String path, String coll, String idParam, String field, String value) {
        state(path, coll, idParam, new String[]{field}, value);
    }

    /** As above, setting each of the fields to the value. */
    public void state(String path, String coll, String idParam, String[] fields, String value) {
        any(path, c -> {
            c.user();
            for (Store.Rec rec : requireAll(c, coll, idParam)) {
                for (String field : fields) {
                    rec.data.addProperty(field, value);
                }
            }
            return c.param(idParam(c, coll, idParam));
        });
    }

    /** Removes the record(s) named by the id param (comma list allowed). Answers the count. */
    public void delete(String path, String coll) {
        delete(path, coll, null);
    }

    public void delete(String path, String coll, String idParam) {
        any(path, c -> {
            c.user();
            List<Store.Rec> recs = requireAll(c, coll, idParam);
            c.store.coll(coll).records.removeAll(recs);
            c.msg = "删除成功";
            return recs.size();
        });
    }

    // ---- helpers for hand-written handlers ----

    /** The collection's records that pass the filters (see list). */
    public static List<JsonObject> select(Call c, String coll, String... filters) {
        List<JsonObject> out = new ArrayList<>();
        for (Store.Rec rec : c.store.coll(coll).records) {
            if (matches(c, rec, filters)) {
                out.add(rec.data);
            }
        }
        return out;
    }

    public static boolean matches(Call c, Store.Rec rec, String... filters) {
        for (String spec : filters) {
            if (spec.equals("@owner")) {
                if (!c.login().equals(rec.owner)) {
                    return false;
                }
                continue;
            }
            boolean contains = spec.startsWith("~");
            boolean begins = spec.startsWith("^");
            String[] pf = (contains || begins ? spec.substring(1) : spec).split("=", 2);
            String want = c.param(pf[0], null);
            if (want == null) {
                continue;
            }
            String have = rec.get(pf.length > 1 ? pf[1] : pf[0]);
            if (have == null || !(contains ? have.contains(want) : begins ? have.startsWith(want) : have.equals(want))) {
                return false;
            }
        }
        return true;
    }

    /** One page of items when "page" (from 1) and "limit" are sent, else all of them. */
    public static JsonArray page(Call c, List<? extends JsonElement> items) {
        int page = c.intParam("page", 0);
        int limit = c.intParam("limit", 0);
        int from = 0;
        int to = items.size();
        if (page > 0 && limit > 0) {
            from = Math.min((page - 1) * limit, to);
            to = Math.min(from + limit, to);
        }
        JsonArray out = new JsonArray();
        items.subList(from, to).forEach(out::add);
        return out;
    }

    /**
     * The params as record fields. A param holding a JSON object (the app's "xxxStr" params) adds
     * that object's fields; one holding a JSON array is kept as an array.
     */
    public static JsonObject fields(Call c) {
        JsonObject data = new JsonObject();
        for (Map.Entry<String, String> p : c.params.entrySet()) {
            String v = p.getValue().trim();
            JsonElement json = null;
            if (v.startsWith("{") || v.startsWith("[")) {
                try {
                    json = JsonParser.parseString(v);
                } catch (RuntimeException notJson) {
                    json = null;
                }
            }
            if (json != null && json.isJsonObject()) {
                merge(data, json.getAsJsonObject());
            } else if (json != null && json.isJsonArray()) {
                data.add(p.getKey(), json);
            } else {
                data.addProperty(p.getKey(), p.getValue());
            }
        }
        return data;
    }

    public static void merge(JsonObject into, JsonObject from) {
        from.entrySet().forEach(e -> into.add(e.getKey(), e.getValue()));
    }

    static String idParam(Call c, String coll, String idParam) {
        return idParam != null ? idParam : c.store.coll(coll).idField;
    }

    /** The record named by the id param; fails with "记录不存在" when there is none. */
    public static Store.Rec require(Call c, String coll, String idParam) {
        Store.Rec rec = c.store.coll(coll).find(c.required(idParam(c, coll, idParam)));
        if (rec == null) {
            throw new Call.Fail("记录不存在");
        }
        return rec;
    }

    static List<Store.Rec> requireAll(Call c, String coll, String idParam) {
        List<Store.Rec> recs = new ArrayList<>();
        for (String id : c.required(idParam(c, coll, idParam)).split(",")) {
            Store.Rec rec = c.store.coll(coll).find(id.trim());
            if (rec != null) {
                recs.add(rec);
            }
        }
        if (recs.isEmpty()) {
            throw new Call.Fail("记录不存在");
        }
        return recs;
    }
}
