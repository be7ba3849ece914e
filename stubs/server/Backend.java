package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * A small working replacement of the app's own backend server, which can't be had: it is not the
 * vendor's server, but does what the client (network/httputil/HttpUtils.java and Api.java) expects
 * of it over an in-memory store loaded from a seed file.
 *
 * Every call is a POST whose "data" field (form field or multipart part) is the request JSON in
 * DES (first 8 bytes of the key, ECB, PKCS5) and Base64, as utils.EncryptUtils encodes it. The
 * reply is {code, state, msg, message, data}. Uploaded files are kept in memory and served back
 * under upload/...; Html5/..., appMenu/getpost and appMenu/goToNursery.do answer plain HTML pages.
 *
 * This file is the core: HTTP, decoding, routing and the reply. The endpoints live by area in
 * AccountApi, SchoolApi, FamilyApi, TeacherApi, SignApi and PayApi, each adding its handlers in
 * register().
 * A POST whose path has no handler but whose data names a metaCode goes to the named query of that
 * metaCode, or else to the generic table operation (Store.generic).
 *
 * It never answers code "400" (token expired): the tokens login hands out do not expire here.
 * Callers are told apart by the ids in the body or, where the body has none, by the "userId" header.
 *
 * Alone: java -cp target/classes:gson.jar server.Backend 8080 stubs/server/seed.json
 * In a test: Backend b = Backend.start(0, Backend.SEED); HttpUtils.HOST_URL = b.url(); ... b.stop();
 */
public class Backend {

    public static final String DES_KEY = "DES_KEY_PLACEHOLDER";
    public static final String SEED = "stubs/server/seed.json";

    /** An endpoint: returns the reply's data (or a Reply); throws Fail for a refusal. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A GET page: path and query to HTML. */
    public interface Page {
        String html(String path, Map<String, String> query);
    }

    /** A successful reply with its own msg and message. */
    public static class Reply {
        final Object data;
        final String msg;
        final String message;

        public Reply(Object data, String msg, String message) {
            this.data = data;
            this.msg = msg;
            this.message = message;
        }
    }

    /** A refusal: state false with this message. */
    public static class Fail extends RuntimeException {
        public Fail(String message) {
            super(message);
        }
    }

    static final Gson GSON = new Gson();

    final Store store = new Store();
    final Map<String, Handler> paths = new HashMap<>();
    final Map<String, Handler> queries = new HashMap<>();
    final Map<String, Page> pages = new HashMap<>();
    final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    /** phone -> {type, code} of the last validate code issued. */
    final Map<String, String[]> codes = new ConcurrentHashMap<>();
    final Random random = new Random();
    private HttpServer http;

    public Backend() {
        AccountApi.register(this);
        SchoolApi.register(this);
        FamilyApi.register(this);
        TeacherApi.register(this);
        PayApi.register(this);
        SignApi.register(this);
    }

    /** Starts a server on 127.0.0.1 (port 0: any free port) with the rows of the seed file. */
    public static Backend start(int port, String seedFile) throws IOException {
        Backend b = new Backend();
        if (seedFile != null) {
            b.store.load(seedFile);
        }
        b.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        b.http.createContext("/", b::serve);
        b.http.start();
        return b;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Backend b = start(port, args.length > 1 ? args[1] : SEED);
        System.out.println("Backend replacement on " + b.url() + " (validate codes are printed here)");
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public Store store() {
        return store;
    }

    /** The last validate code issued for a phone, or null. */
    public String validateCode(String phone) {
        String[] c = codes.get(phone);
        return c == null ? null : c[1];
    }

    // ------------------------------------------------------------------ HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if ("GET".equals(ex.getRequestMethod())) {
                get(ex, path);
            } else {
                byte[] body = readAll(ex.getRequestBody());
                send(ex, 200, "application/json; charset=utf-8", post(ex, path, body).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void get(HttpExchange ex, String path) throws IOException {
        byte[] file = uploads.get(path);
        if (file != null) {
            send(ex, 200, path.matches("(?i).*\\.(jpe?g|png|gif|webp)$") ? "image/" + path.replaceAll(".*\\.", "") : "application/octet-stream", file);
            return;
        }
        Map<String, String> query = form(ex.getRequestURI().getRawQuery());
        for (Map.Entry<String, Page> p : pages.entrySet()) {
            if (path.startsWith(p.getKey())) {
                send(ex, 200, "text/html; charset=utf-8", p.getValue().html(path, query).getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        if (path.startsWith("Html5/") || path.equals("appMenu/goToNursery.do")) {
            send(ex, 200, "text/html; charset=utf-8", page(path.substring(path.lastIndexOf('/') + 1), path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }

    static String page(String title, String text) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3><p>" + text + "</p></body></html>";
    }

    private String post(HttpExchange ex, String path, byte[] body) {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String data;
        Map<String, List<JsonObject>> files = new HashMap<>();
        if (type.startsWith("multipart/")) {
            data = multipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), files);
        } else {
            data = form(new String(body, StandardCharsets.UTF_8)).get("data");
        }
        Req r = new Req(path, decode(data), ex.getRequestHeaders().getFirst("userId"));
        r.files.putAll(files);
        JsonObject reply = new JsonObject();
        try {
            Object out = handle(r);
            Reply rep = out instanceof Reply ? (Reply) out : new Reply(out, "ok", "操作成功");
            reply.addProperty("code", "200");
            reply.addProperty("state", true);
            reply.addProperty("msg", rep.msg);
            reply.addProperty("message", rep.message);
            reply.add("data", rep.data == null ? JsonNull.INSTANCE : GSON.toJsonTree(rep.data));
        } catch (Fail f) {
            reply.addProperty("code", "500");
            reply.addProperty("state", false);
            reply.addProperty("msg", f.getMessage());
            reply.addProperty("message", f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            reply.addProperty("code", "500");
            reply.addProperty("state", false);
            reply.addProperty("msg", "服务器错误");
            reply.addProperty("message", "服务器错误");
        }
        return GSON.toJson(reply);
    }

    /** Routes a request: its path's handler, else its metaCode's named query, else the generic operation. */
    Object handle(Req r) throws Exception {
        Handler h = paths.get(r.path);
        if (h != null) {
            return h.handle(r);
        }
        String metaCode = r.s("metaCode");
        if (!r.data.has("metaCode")) {
            throw new Fail("未知接口 " + r.path);
        }
        h = queries.get(metaCode);
        return h != null ? h.handle(r) : generic(r);
    }

    /** The generic table operation; inserted and updated rows get the request's uploaded files. */
    Object generic(Req r) {
        String op = r.s("operation").toLowerCase();
        String table = Store.table(r.s("metaCode"));
        if (op.equals("insert")) {
            for (JsonObject row : store.insert(table, r.insert())) {
                attach(row, r);
            }
            return null;
        }
        if (op.equals("updatemore")) {
            for (JsonObject row : Store.select(store.rows(table), r.data)) {
                Store.update(row, r.update());
                attach(row, r);
            }
            return null;
        }
        return store.generic(r.data);
    }

    /**
     * Gives a row the request's files: a file row (table "file", biztype = the part name, bizid =
     * the row's id) for each, and the column v_&lt;part name&gt; set to the last one's URL.
     */
    void attach(JsonObject row, Req r) {
        String id = Store.get(row, "v_id").isEmpty() ? Store.get(row, "v_fid") : Store.get(row, "v_id");
        for (Map.Entry<String, List<JsonObject>> e : r.files.entrySet()) {
            for (JsonObject f : e.getValue()) {
                store.add("file", link(f, e.getKey(), id));
                row.addProperty(e.getKey().startsWith("v_") ? e.getKey() : "v_" + e.getKey(), Store.get(f, "v_url"));
            }
        }
    }

    /** A stored file row linked to a business row. */
    static JsonObject link(JsonObject file, String bizType, String bizId) {
        JsonObject f = file.deepCopy();
        f.addProperty("v_id", Store.newId());
        f.addProperty("v_biztype", bizType);
        f.addProperty("v_bizid", bizId);
        return f;
    }

    /** The files of a business row as file rows (the *PicRows lists of the replies). */
    JsonArray filesOf(String bizId, String bizTypePrefix) {
        List<JsonObject> out = store.find("file", f -> Store.get(f, "v_bizid").equals(bizId)
                && Store.get(f, "v_biztype").startsWith(bizTypePrefix));
        return Req.array(out);
    }

    /** Issues a random 6-digit code for a phone and prints it in place of an SMS. */
    String issueCode(String phone, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, new String[]{type, code});
        System.out.println("[backend] validate code for " + phone + ": " + code);
        return code;
    }

    /** Checks and uses up the code last issued for a phone with this type. */
    boolean takeCode(String phone, String type, String code) {
        String[] c = codes.get(phone);
        if (c != null && c[0].equals(type) && c[1].equals(code)) {
            codes.remove(phone);
            return true;
        }
        return false;
    }

    // ------------------------------------------------------------------ decoding

    /** The request JSON of a data field: DES + Base64 with DES_KEY; empty is {}. */
    static JsonObject decode(String data) {
        if (data == null || data.trim().isEmpty()) {
            return new JsonObject();
        }
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES")
                    .generateSecret(new DESKeySpec(DES_KEY.getBytes(StandardCharsets.UTF_8))));
            byte[] plain = cipher.doFinal(Base64.getDecoder().decode(data.trim()));
            return JsonParser.parseString(new String(plain, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new Fail("data 无法解码");
        }
    }

    static Map<String, String> form(String body) {
        Map<String, String> out = new HashMap<>();
        if (body == null || body.isEmpty()) {
            return out;
        }
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            try {
                out.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return out;
    }

    /** Reads a multipart body: returns the "data" part's text and stores every file part. */
    private String multipart(byte[] body, String boundary, Map<String, List<JsonObject>> files) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String data = null;
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String headers = part.substring(0, head);
            String name = headers.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            String content = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            if (headers.contains("filename=\"")) {
                String fileName = new String(headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1")
                        .getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                String suffix = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.') + 1) : "";
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                String url = "upload/" + Store.newId() + (suffix.isEmpty() ? "" : "." + suffix);
                uploads.put(url, bytes);
                files.computeIfAbsent(name, k -> new ArrayList<>()).add(Store.row("v_type", "1", "v_name", fileName,
                        "v_size", String.valueOf(bytes.length), "v_suffix", suffix, "v_url", url, "v_remark", ""));
            } else if (name.equals("data")) {
                data = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            }
        }
        return data;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

}
