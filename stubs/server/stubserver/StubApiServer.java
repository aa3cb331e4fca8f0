/*
 * StubApiServer: a stand-in for the app's backend API server, which is not available.
 * It answers the app's v1/... API (see app.api.ProductApi) from data.json, serves the icon
 * images and a placeholder APK, and is used by the start command and the tests.
 * Every answer is computed from the request and the (mutable) data.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class StubApiServer {

    /** BaseModel.STATE_EXCEPTION, STATE_EXCEPTION_PARAM and STATE_ERROR of the app. */
    static final int STATE_EXCEPTION = 3000;
    static final int STATE_EXCEPTION_PARAM = 3002;
    static final int STATE_ERROR = 500;

    private static final String APK_PATH = "download/app-latest.apk";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** The loaded data.json: {"products":[...],"banners":[...],"vest":{...},"version":{...}}. */
    public final JsonObject data;
    public final List<Map<String, String>> clicks = new CopyOnWriteArrayList<>();
    public final List<String> requests = new CopyOnWriteArrayList<>();
    public final List<String> cookies = new CopyOnWriteArrayList<>();

    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    private final AtomicInteger nextUserId = new AtomicInteger(10001);
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private int port;
    private HttpServer server;
    private ExecutorService executor;

    /** A request the API refuses, answered with a ResponseCode and message but no body. */
    private static class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public StubApiServer(int port) {
        this.port = port;
        this.data = JsonParser.parseString(new String(resource("data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public synchronized void start() {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        port = server.getAddress().getPort(); // an ephemeral port stays fixed for later starts
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public String url() {
        return "http://localhost:" + port + "/";
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            String query = ex.getRequestURI().getRawQuery();
            String cookie = ex.getRequestHeaders().getFirst("Cookie");
            requests.add(path + "?" + (query == null ? "" : query));
            cookies.add(cookie == null ? "" : cookie);
            path = path.substring(1);
            if (path.matches("icons/[A-Za-z0-9_-]+\\.png") && exists(path)) {
                send(ex, 200, "image/png", resource(path));
            } else if (path.equals(APK_PATH)) {
                send(ex, 200, "application/vnd.android.package-archive", resource("app-latest.apk"));
            } else if (path.startsWith("v1/")) {
                answer(ex, path, parseQuery(query));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private void answer(HttpExchange ex, String path, Map<String, String> q) throws IOException {
        JsonObject result = new JsonObject();
        int status = 200;
        try {
            JsonElement body = switch (path) {
                case "v1/product/list" -> page(q, false);
                case "v1/product/query" -> page(q, true);
                case "v1/product/detail" -> withIconUrl(product(need(q, "cpProductId")), "CpProductIcon");
                case "v1/user/get" -> user(ex, q);
                case "v1/banner/list" -> banners(q);
                case "v1/vest/version" -> version(q);
                case "v1/vest/getvest" -> vest(q);
                case "v1/user/clicklog" -> clickLog(q);
                default -> null;
            };
            if (body == null) {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            result.addProperty("ResponseCode", 0);
            result.addProperty("ResponseMessage", "success");
            result.add("ResponseBody", body);
        } catch (ApiError e) {
            result.addProperty("ResponseCode", e.code);
            result.addProperty("ResponseMessage", e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            result.addProperty("ResponseCode", STATE_ERROR);
            result.addProperty("ResponseMessage", String.valueOf(e));
        }
        send(ex, status, "application/json; charset=utf-8", gson.toJson(result).getBytes(StandardCharsets.UTF_8));
    }

    /** product/list (all products) or product/query (filtered by moneyType and cpProductType), paged. */
    private JsonObject page(Map<String, String> q, boolean filtered) {
        need(q, "vestId");
        int moneyType = filtered ? number(q, "moneyType") : 0;
        int productType = filtered ? number(q, "cpProductType") : 0;
        int start = Math.max(0, number(q, "start"));
        int size = Math.max(0, number(q, "size"));
        JsonArray matching = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            if (!filtered || (p.getAsJsonArray("MoneyTypes").contains(new JsonPrimitive(moneyType))
                    && p.getAsJsonArray("CpProductTypes").contains(new JsonPrimitive(productType)))) {
                matching.add(p);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = start; i < matching.size() && i < (long) start + size; i++) {
            list.add(withIconUrl(matching.get(i).getAsJsonObject(), "CpProductIcon"));
        }
        JsonObject page = new JsonObject();
        page.addProperty("Total", matching.size());
        page.add("ProductList", list);
        return page;
    }

    private JsonObject product(String id) {
        for (JsonElement e : data.getAsJsonArray("products")) {
            if (e.getAsJsonObject().get("CpProductId").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError(STATE_EXCEPTION, "unknown product " + id);
    }

    private JsonObject user(HttpExchange ex, Map<String, String> q) {
        need(q, "vestId");
        String imei = need(q, "imei");
        JsonObject user = users.computeIfAbsent(imei, key -> {
            String id = String.valueOf(nextUserId.getAndIncrement());
            String now = LocalDateTime.now().format(TIME);
            JsonObject u = new JsonObject();
            u.addProperty("UserId", id);
            u.addProperty("UserName", "Pengguna" + id);
            u.addProperty("Imei", key);
            u.addProperty("CreateTime", now);
            u.addProperty("UpdateTime", now);
            return u;
        });
        ex.getResponseHeaders().add("Set-Cookie",
                "UserId=" + user.get("UserId").getAsString() + "; Path=/; Max-Age=86400");
        return user.deepCopy();
    }

    private JsonArray banners(Map<String, String> q) {
        need(q, "vestId");
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("banners")) {
            list.add(withIconUrl(e.getAsJsonObject(), "BannerIcon"));
        }
        return list;
    }

    private JsonObject version(Map<String, String> q) {
        need(q, "vestId");
        String version = need(q, "version");
        JsonObject latest = data.getAsJsonObject("version");
        JsonObject v = new JsonObject();
        v.addProperty("Version", latest.get("Version").getAsString());
        v.addProperty("IsForce", version.equals(latest.get("Version").getAsString()) ? 2 : latest.get("IsForce").getAsInt());
        v.addProperty("ApkUrl", url() + APK_PATH);
        v.addProperty("Describe", latest.get("Describe").getAsString());
        return v;
    }

    private JsonObject vest(Map<String, String> q) {
        need(q, "vestId");
        return data.getAsJsonObject("vest").deepCopy();
    }

    private JsonPrimitive clickLog(Map<String, String> q) {
        for (String name : new String[] {"vestId", "imei", "funSite", "cpProductId", "clickSite"}) {
            need(q, name);
        }
        clicks.add(q);
        return new JsonPrimitive("ok");
    }

    /** A copy of the object whose relative icon path (field) is made an absolute URL of this server. */
    private JsonObject withIconUrl(JsonObject o, String field) {
        JsonObject copy = o.deepCopy();
        String icon = copy.get(field).getAsString();
        copy.addProperty(field, icon.startsWith("http") ? icon : url() + icon);
        return copy;
    }

    private static String need(Map<String, String> q, String name) {
        String value = q.get(name);
        if (value == null || value.isEmpty()) {
            throw new ApiError(STATE_EXCEPTION_PARAM, "missing parameter " + name);
        }
        return value;
    }

    private static int number(Map<String, String> q, String name) {
        String value = need(q, name);
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(STATE_EXCEPTION_PARAM, "invalid parameter " + name + ": " + value);
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                if (!pair.isEmpty()) {
                    String[] kv = pair.split("=", 2);
                    q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                            kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
                }
            }
        }
        return q;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    private static boolean exists(String name) {
        return StubApiServer.class.getResource(name) != null;
    }

    private static byte[] resource(String name) {
        try (InputStream in = StubApiServer.class.getResourceAsStream(name)) {
            if (in == null) {
                throw new IllegalStateException("missing resource stubserver/" + name);
            }
            return in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
