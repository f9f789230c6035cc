// Stands in for the shop's seller server (app/network2/SellerApi.java's paths), which can't be
// had: a JDK HttpServer on a free localhost port that keeps the shop's data in memory (Store,
// loaded from stubs/seed/shop.json) and answers each path by the operation stubs/seed/routes.tsv
// binds to it, in the envelope BaseEntity reads: {"code":"0000","message":...,"data":...,"token":...}.
// It also takes file uploads (PUT/POST under files/) and serves them back, which stands in for the
// image store the app uploads to, and the app-update package.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Start with {@code new StubServer().start()} (seed folder found from the working directory, or
 * the system property {@code stubserver.seed}); it returns the base URL, ending in '/', that the
 * app's base-URL setting takes. {@link #stop()} ends it. {@link #main} runs it from a shell.
 */
public final class StubServer {

    static final String OK = "0000";
    /** A failure the app shows as a toast with the message (not in ApiProvider.codes). */
    static final String FAILED = "0001";
    /** Not signed in: one of ApiProvider.codes, which the app handles without a toast. */
    static final String NOT_SIGNED_IN = "9002";

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    final Path seedDir;
    final Store store;
    final List<Route> routes = new ArrayList<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    final Map<String, Session> sessions = new ConcurrentHashMap<>();
    /** Shops whose service is paid: none until a test marks one (billing answers unpaid). */
    final java.util.Set<String> paidVendors = ConcurrentHashMap.newKeySet();
    final Handlers handlers;
    private HttpServer server;
    private ExecutorService executor;
    private String baseUrl;

    public StubServer() throws IOException {
        this(findSeedDir());
    }

    public StubServer(Path seedDir) throws IOException {
        this.seedDir = seedDir;
        this.store = new Store(seedDir.resolve("shop.json"));
        for (String line : Files.readAllLines(seedDir.resolve("routes.tsv"), StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) continue;
            routes.add(new Route(line.split("\t", -1)));
        }
        this.handlers = new Handlers(this);
        loadFiles();
    }

    private void loadFiles() {
        if (store.config.has("files")) {
            for (Map.Entry<String, JsonElement> f : store.config.getAsJsonObject("files").entrySet()) {
                // "base64:..." holds a binary file (an image); any other value is the file's text.
                String text = f.getValue().getAsString();
                files.put(f.getKey(), text.startsWith("base64:")
                        ? java.util.Base64.getDecoder().decode(text.substring("base64:".length()))
                        : text.getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    /** Back to the seed: its data and files, no one signed in (tests that share one server start each class so). */
    public synchronized void reset() throws IOException {
        store.reload();
        files.clear();
        loadFiles();
        sessions.clear();
        paidVendors.clear();
    }

    /** Marks a shop's service paid, as a payment that went through would; only tests call it. */
    public void markPaid(String vendorId) {
        paidVendors.add(vendorId);
    }

    /** stubs/seed under the working directory or one of its parents, unless stubserver.seed names it. */
    static Path findSeedDir() throws IOException {
        String named = System.getProperty("stubserver.seed");
        if (named != null && !named.isEmpty()) return Paths.get(named);
        for (Path p = Paths.get("").toAbsolutePath(); p != null; p = p.getParent()) {
            Path candidate = p.resolve("stubs").resolve("seed");
            if (Files.isRegularFile(candidate.resolve("shop.json"))) return candidate;
        }
        throw new IOException("stubs/seed/shop.json not found from " + Paths.get("").toAbsolutePath());
    }

    /** Binds the loopback address on a port the system picks and returns the base URL. */
    public synchronized String start() throws IOException {
        if (server != null) return baseUrl;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":"
                + server.getAddress().getPort() + "/";
        return baseUrl;
    }

    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
        executor = null;
    }

    public String baseUrl() {
        return baseUrl;
    }

    public static void main(String[] args) throws Exception {
        StubServer s = args.length > 0 ? new StubServer(Paths.get(args[0])) : new StubServer();
        System.out.println("stub server at " + s.start());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/")) path = path.substring(1);
            String method = ex.getRequestMethod().toUpperCase();
            byte[] raw = readAll(ex.getRequestBody());
            if (path.startsWith("files/")) {
                serveFile(ex, method, path.substring("files/".length()), raw);
                return;
            }
            Route route = null;
            for (Route r : routes) {
                if (r.path.equals(path) && (r.method.equals(method) || r.method.equals("ANY"))) {
                    route = r;
                    break;
                }
            }
            if (route == null) {
                for (Route r : routes) if (r.path.equals(path)) route = r;
            }
            if (route == null) {
                send(ex, 404, envelope(FAILED, "no such path: " + path, JsonNull.INSTANCE, null));
                return;
            }
            Request req = new Request(ex, route, raw);
            Reply reply;
            if (!route.isPublic() && req.session == null) {
                reply = Reply.fail(NOT_SIGNED_IN, "请先登录");
            } else {
                synchronized (store) {
                    reply = handlers.run(req);
                }
            }
            send(ex, 200, envelope(reply.code, reply.message, linked(reply.data), reply.token));
        } catch (RuntimeException e) {
            send(ex, 200, envelope(FAILED, "请求有误: " + e.getMessage(), JsonNull.INSTANCE, null));
        } finally {
            ex.close();
        }
    }

    private void serveFile(HttpExchange ex, String method, String name, byte[] raw) throws IOException {
        if (method.equals("PUT") || method.equals("POST")) {
            files.put(name, raw);
            send(ex, 200, envelope(OK, "上传成功", new JsonPrimitive(baseUrl + "files/" + name), null));
            return;
        }
        byte[] data = files.get(name);
        if (data == null) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        ex.getResponseHeaders().set("Content-Type", name.endsWith(".apk")
                ? "application/vnd.android.package-archive" : name.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream");
        if (method.equals("HEAD")) {
            ex.sendResponseHeaders(200, -1);
            return;
        }
        ex.sendResponseHeaders(200, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (in) {
            return in.readAllBytes();
        }
    }

    /**
     * An answer with each value that names a served file (the seed's goods pictures, or the path
     * "/files/NAME" of an uploaded one, as the app saves it) as that file's URL.
     */
    private JsonElement linked(JsonElement data) {
        if (data == null) return null;
        String name = data.isJsonPrimitive() && data.getAsJsonPrimitive().isString() ? data.getAsString().replaceFirst("^/files/", "") : null;
        if (name != null && files.containsKey(name)) {
            return new JsonPrimitive(baseUrl + "files/" + name);
        }
        if (data.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement e : data.getAsJsonArray()) out.add(linked(e));
            return out;
        }
        if (data.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject().entrySet()) out.add(e.getKey(), linked(e.getValue()));
            return out;
        }
        return data;
    }

    private static String envelope(String code, String message, JsonElement data, String token) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message == null ? "" : message);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        o.addProperty("token", token == null ? "" : token);
        return GSON.toJson(o);
    }

    private static void send(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---------------------------------------------------------------- pieces

    /** One line of routes.tsv: method, path, kind, collection, key field, options, SellerApi name. */
    static final class Route {
        final String method, path, kind, collection, key, name;
        final Map<String, String> options = new HashMap<>();

        Route(String[] cols) {
            method = cols[0].trim().toUpperCase();
            path = cols[1].trim();
            kind = cols[2].trim();
            collection = cols.length > 3 ? cols[3].trim() : "-";
            key = cols.length > 4 ? cols[4].trim() : "-";
            if (cols.length > 5 && !cols[5].isBlank()) {
                for (String opt : cols[5].split(";")) {
                    int eq = opt.indexOf('=');
                    if (eq > 0) options.put(opt.substring(0, eq).trim(), opt.substring(eq + 1).trim());
                }
            }
            name = cols.length > 6 ? cols[6].trim() : "";
        }

        /** Paths under a "static" segment, and sign-in itself, answer without a session. */
        boolean isPublic() {
            return path.contains("/static/") || kind.equals("login") || "true".equals(options.get("public"));
        }

        String opt(String name, String fallback) {
            return options.getOrDefault(name, fallback);
        }

        List<String> list(String name) {
            String v = options.get(name);
            if (v == null || v.isEmpty()) return Collections.emptyList();
            List<String> out = new ArrayList<>();
            for (String s : v.split(",")) if (!s.isBlank()) out.add(s.trim());
            return out;
        }

        /** "a>b,c>d": request key a filters field b. */
        Map<String, String> aliases() {
            Map<String, String> m = new LinkedHashMap<>();
            for (String pair : list("alias")) {
                String[] ab = pair.split(">", 2);
                m.put(ab[0], ab.length > 1 ? ab[1] : "");
            }
            return m;
        }
    }

    /** A signed-in account and the shop it works in. */
    static final class Session {
        final String token;
        final String accountId;
        volatile String vendorId;

        Session(String token, String accountId, String vendorId) {
            this.token = token;
            this.accountId = accountId;
            this.vendorId = vendorId;
        }
    }

    /** What a request carries: query, form or JSON body fields in params; a JSON array body in list. */
    final class Request {
        final Route route;
        final JsonObject params = new JsonObject();
        JsonArray list;
        final Session session;
        final Map<String, List<String>> headers;

        Request(HttpExchange ex, Route route, byte[] raw) {
            this.route = route;
            this.headers = ex.getRequestHeaders();
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) parseForm(query);
            String body = new String(raw, StandardCharsets.UTF_8).trim();
            if (!body.isEmpty()) {
                if (body.startsWith("{") || body.startsWith("[")) {
                    JsonElement e = JsonParser.parseString(body);
                    if (e.isJsonObject()) Store.merge(params, e.getAsJsonObject());
                    else list = e.getAsJsonArray();
                } else {
                    parseForm(body);
                }
            }
            this.session = findSession();
        }

        private void parseForm(String form) {
            for (String pair : form.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                params.addProperty(k, v);
            }
        }

        /** The session whose token a header carries; without one, none. */
        private Session findSession() {
            for (List<String> values : headers.values()) {
                for (String v : values) {
                    String t = v.startsWith("Bearer ") ? v.substring(7) : v;
                    Session s = sessions.get(t.trim());
                    if (s != null) return s;
                }
            }
            return null;
        }

        String str(String key) {
            return Store.text(params.get(key));
        }

        boolean has(String key) {
            String v = str(key);
            return v != null && !v.isEmpty();
        }
    }

    /** An answer before it goes into the envelope. */
    static final class Reply {
        final String code, message;
        final JsonElement data;
        String token;

        Reply(String code, String message, JsonElement data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }

        static Reply ok(JsonElement data) {
            return new Reply(OK, "操作成功", data == null ? JsonNull.INSTANCE : data);
        }

        static Reply fail(String code, String message) {
            return new Reply(code, message, JsonNull.INSTANCE);
        }
    }
}
