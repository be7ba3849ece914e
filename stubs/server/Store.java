package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Part of the replacement of the app's backend (see Backend): the in-memory tables and the generic
 * rdbmsRest operations over them.
 *
 * Rows are JSON objects. A table is named by a short name; the metaCodes the client sends map to
 * those names in TABLES (an unknown metaCode is a table of its own). Column names are matched
 * loosely, as the client writes them in several forms: an operator prefix (LIKE__, LEFT_EQUAL__,
 * RIGHT_EQUAL__, IS_NULL__, IS_NOT_NULL__), a leading "v_", underscores and case are ignored.
 */
public class Store {

    /** metaCode -> table name. */
    static final Map<String, String> TABLES = new HashMap<>();

    static {
        String[] pairs = {
                "tf_table[01][20180124]", "role", "tf_table[34][20180122]", "trusteeship",
                "tf_table[31][20180122]", "school", "tf_table[29][20180122]", "family",
                "tf_table[32][20180122]", "student", "tf_table[03][20180131]", "goods",
                "tf_table[27][20180122]", "class", "tf_table[77][20180122]", "sign",
                "tf_table[86][20180122]", "task", "tf_table[41][20180122]", "delay",
                "tf_table[01][20180306]", "dish", "tf_table[65][20180122]", "file",
                "tf_table[35][20180122]", "homework", "tf_table[01][20180308]", "errorhomework",
                "tf_table[01][20180131]", "orders", "tf_table[01][20180123]", "evaluation",
                "tf_table[01][20180225]", "feedback", "tf_table[33][20180122]", "teacher",
                "tf_table[01][20180320]", "schoolhomework", "tf_table[01][20180324]", "delayconfig",
                "tf_table[59][20180122]", "news", "tf_table[01][20180401]", "im",
                // named queries that are plain selects of one table
                "getNewsOrDealtList", "news", "getTrusteeshipGoodList", "goods", "getTeacherReviewList", "review"};
        for (int i = 0; i < pairs.length; i += 2) {
            TABLES.put(pairs[i], pairs[i + 1]);
        }
    }

    private final Map<String, List<JsonObject>> tables = new HashMap<>();

    /** Loads a seed file: {"table": [row, ...], ...}. */
    public synchronized void load(String seedFile) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8);
        for (Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
            for (JsonElement row : e.getValue().getAsJsonArray()) {
                rows(e.getKey()).add(row.getAsJsonObject());
            }
        }
    }

    public static String table(String metaCode) {
        String t = TABLES.get(metaCode);
        return t == null ? metaCode : t;
    }

    /** The live rows of a table (created empty when unknown). */
    public synchronized List<JsonObject> rows(String table) {
        List<JsonObject> list = tables.get(table);
        if (list == null) {
            list = new ArrayList<>();
            tables.put(table, list);
        }
        return list;
    }

    public synchronized JsonObject add(String table, JsonObject row) {
        rows(table).add(row);
        return row;
    }

    public synchronized List<JsonObject> find(String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows(table)) {
            if (test.test(row)) {
                out.add(row);
            }
        }
        return out;
    }

    public synchronized JsonObject first(String table, String column, String value) {
        for (JsonObject row : rows(table)) {
            if (value != null && value.equals(get(row, column))) {
                return row;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ columns

    static String norm(String key) {
        String k = key;
        int op = k.indexOf("__");
        if (op >= 0) {
            k = k.substring(op + 2);
        }
        if (k.startsWith("v_")) {
            k = k.substring(2);
        }
        return k.replace("_", "").toLowerCase(Locale.ROOT);
    }

    /** The row's key for a column in any of the client's forms, or null. */
    static String key(JsonObject row, String column) {
        if (row.has(column)) {
            return column;
        }
        String n = norm(column);
        for (String k : row.keySet()) {
            if (norm(k).equals(n)) {
                return k;
            }
        }
        return null;
    }

    /** The text of a column ("" when missing or null). */
    public static String get(JsonObject row, String column) {
        String k = key(row, column);
        if (k == null || row.get(k).isJsonNull()) {
            return "";
        }
        JsonElement v = row.get(k);
        return v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    /** Sets a column, under the row's existing key for it if there is one. */
    public static void set(JsonObject row, String column, String value) {
        String k = key(row, column);
        row.addProperty(k == null ? column : k, value);
    }

    /** A copy of a row with the "v_" prefix taken off each key (hand queries answer so). */
    public static JsonObject plain(JsonObject row) {
        JsonObject out = new JsonObject();
        for (Entry<String, JsonElement> e : row.entrySet()) {
            String k = e.getKey().startsWith("v_") ? e.getKey().substring(2) : e.getKey();
            out.add(k, e.getValue());
        }
        return out;
    }

    // ------------------------------------------------------------------ where, order, page

    static boolean matches(JsonObject row, JsonObject where) {
        if (where == null) {
            return true;
        }
        for (Entry<String, JsonElement> e : where.entrySet()) {
            String k = e.getKey();
            String want = e.getValue().isJsonNull() ? "" : e.getValue().getAsString();
            String have = get(row, k);
            boolean ok;
            if (k.startsWith("LIKE__")) {
                ok = have.contains(want);
            } else if (k.startsWith("LEFT_EQUAL__")) {
                ok = digits(have, '0').compareTo(digits(want, '0')) >= 0;
            } else if (k.startsWith("RIGHT_EQUAL__")) {
                ok = digits(have, '0').compareTo(digits(want, '9')) <= 0;
            } else if (k.startsWith("IS_NULL__")) {
                ok = have.isEmpty();
            } else if (k.startsWith("IS_NOT_NULL__")) {
                ok = !have.isEmpty();
            } else {
                ok = have.equals(want);
            }
            if (!ok) {
                return false;
            }
        }
        return true;
    }

    /** A time in any layout as 14 digits (yyyyMMddHHmmss), padded with pad; other text as it is. */
    private static String digits(String s, char pad) {
        String d = s.replaceAll("[^0-9]", "");
        if (d.isEmpty()) {
            return s;
        }
        StringBuilder b = new StringBuilder(d);
        while (b.length() < 14) {
            b.append(pad);
        }
        return b.toString();
    }

    /**
     * Filters rows by the request's whereParamMap, orders them by its "orders" ({column: false} is
     * newest first) and slices the page when isPage is set (pageIndex from 1).
     */
    public static List<JsonObject> select(List<JsonObject> rows, JsonObject req) {
        JsonObject where = obj(req, "whereParamMap");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            if (matches(row, where)) {
                out.add(row);
            }
        }
        JsonObject orders = obj(req, "orders");
        if (orders != null) {
            for (Entry<String, JsonElement> o : orders.entrySet()) {
                final String col = o.getKey();
                Comparator<JsonObject> c = Comparator.comparing(r -> digits(get(r, col), '0'));
                out.sort(o.getValue().getAsBoolean() ? c : c.reversed());
            }
        }
        if (req.has("isPage") && req.get("isPage").getAsBoolean()) {
            int size = Integer.parseInt(str(req, "pageSize", "10"));
            int from = (Integer.parseInt(str(req, "pageIndex", "1")) - 1) * size;
            out = from >= out.size() ? new ArrayList<>() : out.subList(from, Math.min(out.size(), from + size));
        }
        return out;
    }

    // ------------------------------------------------------------------ generic operations

    /**
     * The generic rdbmsRest operation of a request over the metaCode's table: selectmore (a list),
     * selectone (one row or null), insert (one row per id of a comma list in v_studentid),
     * updatemore and deletemore. Returns the data of the reply.
     */
    public synchronized Object generic(JsonObject req) {
        String table = table(str(req, "metaCode", ""));
        String op = str(req, "operation", "").toLowerCase(Locale.ROOT);
        List<JsonObject> rows = rows(table);
        switch (op) {
            case "insert":
                return insert(table, obj(req, "insertParamMap"));
            case "updatemore":
                JsonObject update = obj(req, "updateParamMap");
                for (JsonObject row : select(rows, req)) {
                    update(row, update);
                }
                return null;
            case "deletemore":
                rows.removeAll(select(rows, req));
                return null;
            case "selectone":
                List<JsonObject> one = select(rows, req);
                return one.isEmpty() ? null : one.get(0);
            default:
                JsonArray list = new JsonArray();
                for (JsonObject row : select(rows, req)) {
                    list.add(row);
                }
                return list;
        }
    }

    /** Inserts the values (copied), one row per id when v_studentid is a comma list; returns the rows. */
    public synchronized List<JsonObject> insert(String table, JsonObject values) {
        List<JsonObject> added = new ArrayList<>();
        String ids = values == null ? "" : get(values, "v_studentid");
        for (String id : ids.contains(",") ? ids.split(",") : new String[]{null}) {
            JsonObject row = values == null ? new JsonObject() : values.deepCopy();
            if (id != null) {
                row.addProperty(key(row, "v_studentid"), id.trim());
                if (row.has("v_id") && added.size() > 0) {
                    row.addProperty("v_id", newId());
                }
            }
            added.add(add(table, row));
        }
        return added;
    }

    /** Copies the update values into the row, except "" over a value (the client's placeholders). */
    public static void update(JsonObject row, JsonObject values) {
        if (values == null) {
            return;
        }
        for (Entry<String, JsonElement> e : values.entrySet()) {
            String k = key(row, e.getKey());
            boolean blank = e.getValue().isJsonPrimitive() && e.getValue().getAsString().isEmpty();
            if (k == null || !blank) {
                row.add(k == null ? e.getKey() : k, e.getValue());
            }
        }
    }

    // ------------------------------------------------------------------ helpers

    public static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static String str(JsonObject o, String key, String def) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsString();
    }

    /** A row of columns and values given in pairs. */
    public static JsonObject row(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) {
                o.add((String) kv[i], (JsonElement) v);
            } else if (v instanceof Number) {
                o.add((String) kv[i], new JsonPrimitive((Number) v));
            } else {
                o.addProperty((String) kv[i], v == null ? "" : String.valueOf(v));
            }
        }
        return o;
    }
}
