package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the replacement of the app's backend (see Backend): one request, with its decoded "data"
 * JSON, the caller's user id from the "userId" header and the URLs of the files it uploaded.
 */
public class Req {

    public final String path;
    public final JsonObject data;
    public final String userId;
    /** Uploaded file part name -> the stored files as file rows (v_name, v_size, v_suffix, v_url...). */
    public final Map<String, List<JsonObject>> files = new LinkedHashMap<>();

    Req(String path, JsonObject data, String userId) {
        this.path = path;
        this.data = data;
        this.userId = userId;
    }

    /** A top-level text value of data ("" when missing). */
    public String s(String key) {
        return Store.str(data, key, "");
    }

    public JsonObject where() {
        JsonObject w = Store.obj(data, "whereParamMap");
        return w == null ? new JsonObject() : w;
    }

    /** A where value, found in any of the client's forms of the column ("" when missing). */
    public String w(String column) {
        return Store.get(where(), column);
    }

    public JsonObject insert() {
        JsonObject i = Store.obj(data, "insertParamMap");
        return i == null ? new JsonObject() : i;
    }

    public JsonObject update() {
        JsonObject u = Store.obj(data, "updateParamMap");
        return u == null ? new JsonObject() : u;
    }

    /** This request's where/orders/paging applied to rows. */
    public JsonArray select(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonObject row : Store.select(rows, data)) {
            out.add(row);
        }
        return out;
    }

    /** The request's where applied to rows (no paging), first match or null. */
    public JsonObject selectOne(List<JsonObject> rows) {
        JsonObject w = new JsonObject();
        w.add("whereParamMap", where());
        List<JsonObject> out = Store.select(rows, w);
        return out.isEmpty() ? null : out.get(0);
    }

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }
}
