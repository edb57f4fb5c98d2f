/*
 * Stand-in for the servers the app calls: the gallery API (home data, start config, files), the pay
 * server, the tracker servers and the GPU face-processing server, all on one local port (JDK
 * com.sun.net.httpserver). The app reaches it when the system property "cam.server" holds its base
 * URL (app.net.ServerHosts). Data files: stubs/server/data.
 *
 * Tests: StubServer server = StubServer.start(0); System.setProperty("cam.server", server.url); ...
 * server.stop(). Command line: java -cp ... server.StubServer [port [dataDir]].
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class StubServer {
    /** Path of the gallery API on this server (the other hosts' paths don't collide). */
    public static final String GALLERY = "/gallery-api";

    /** Base URL, e.g. http://127.0.0.1:8080; the value for the "cam.server" property. */
    public final String url;

    private final HttpServer http;
    private final File dataDir;
    private final PayServer pay;
    private final GpuServer gpu;
    private final List<String> trackerCalls = Collections.synchronizedList(new ArrayList<>());
    private volatile JSONObject attribution;

    private StubServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        pay = new PayServer(dataDir);
        gpu = new GpuServer(dataDir);
        setCampaign(null, null);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        url = "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Starts on the port (0: a free one), with the data in stubs/server/data of the working directory. */
    public static StubServer start(int port) throws IOException {
        return start(port, new File("stubs/server/data"));
    }

    public static StubServer start(int port, File dataDir) throws IOException {
        return new StubServer(port, dataDir);
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File dataDir = new File(args.length > 1 ? args[1] : "stubs/server/data");
        StubServer server = start(port, dataDir);
        System.out.println("StubServer on " + server.url + " (run the app with -Dcam.server=" + server.url + ")");
    }

    // --- for tests ---

    /** Marks one order paid (its queries answer TRADE_SUCCESS) and its device subscribed. */
    public boolean markTradePaid(String outTradeNo) {
        return pay.markTradePaid(outTradeNo);
    }

    /** Marks the device subscribed; its orders, made before or after, answer paid. */
    public void markDevicePaid(String deviceId) {
        pay.markDevicePaid(deviceId);
    }

    public List<PayServer.Order> orders(String deviceId) {
        return pay.orders(deviceId);
    }

    /** Recorded refund applications (the request bodies). */
    public List<JSONObject> refunds() {
        return pay.refunds();
    }

    /** Tracker calls, as "path?query". */
    public List<String> trackerCalls() {
        return new ArrayList<>(trackerCalls);
    }

    /** The verify answer: organic when campaign is null, else a paid install from that campaign. */
    public void setCampaign(String campaign, String mediaSource) {
        try {
            attribution = campaign == null
                    ? new JSONObject().put("af_status", "organic").put("campaign_name", "").put("media_source", "organic")
                    : new JSONObject().put("af_status", "Non-organic").put("campaign_name", campaign)
                            .put("media_source", mediaSource == null ? "" : mediaSource);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    // --- HTTP ---

    private void handle(HttpExchange exchange) throws IOException {
        try {
            route(exchange, exchange.getRequestMethod(), exchange.getRequestURI().getPath());
        } catch (IllegalArgumentException e) {
            // A body that is not JSON, or a query with bad percent escapes from URLDecoder, ends
            // up here as a 400. Any other failure gives a 500.
            send(exchange, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private void route(HttpExchange exchange, String method, String path) throws Exception {
        Map<String, String> query = query(exchange);
        boolean get = "GET".equals(method);
        boolean post = "POST".equals(method);
        if (get && path.equals(GALLERY + "/data/home/v1/home.data")) {
            sendData(exchange, "home.json");
        } else if (get && path.equals(GALLERY + "/data/config/v1/config.data")) {
            sendData(exchange, "config.json");
        } else if (get && path.startsWith(GALLERY + "/files/")) {
            sendFile(exchange, path.substring((GALLERY + "/files/").length()));
        } else if (get && path.equals("/cn/track/product")) {
            send(exchange, 200, "application/json; charset=utf-8", pay.catalog().getBytes(StandardCharsets.UTF_8));
        } else if (post && path.equals("/cn/trade/alipay/app/pay/period/create")) {
            sendJson(exchange, 200, pay.create(body(exchange)));
        } else if (post && path.equals("/cn/trade/alipay/query")) {
            sendJson(exchange, 200, pay.query(body(exchange)));
        } else if (post && path.equals("/cn/trade/alipay/refund/apply")) {
            sendJson(exchange, 200, pay.refund(body(exchange)));
        } else if (get && path.equals("/cn/trade/user/status")) {
            sendJson(exchange, 200, pay.userStatus(query.getOrDefault("device_id", "")));
        } else if (get && (path.equals("/cn/track/verify") || path.equals("/cn/track/event/rd1")
                || path.equals("/cn/track/event/ecpm"))) {
            track(exchange, path, query);
        } else if (post && path.equals("/gpu/effect")) {
            JSONObject request = body(exchange);
            BufferedImage image = GpuServer.decode(request.optString("image"));
            byte[] result = image == null ? null : gpu.effect(request.optString("template_id"), image);
            sendResult(exchange, image, result, "image/jpeg");
        } else if (post && path.equals("/gpu/swap")) {
            JSONObject request = body(exchange);
            BufferedImage image = GpuServer.decode(request.optString("image"));
            byte[] result = image == null ? null : gpu.swap(request.optString("template_id"));
            sendResult(exchange, image, result, "video/mp4");
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Home data and start config: the data file, with {files} set to this server's file URL. */
    private void sendData(HttpExchange exchange, String name) throws Exception {
        String host = exchange.getRequestHeaders().getFirst("Host");
        String files = (host == null ? url : "http://" + host) + GALLERY + "/files";
        String text = new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8);
        JSONObject json = new JSONObject(text.replace("{files}", files));
        JSONObject service = json.optJSONObject("service");
        if (service != null) {
            // The stand-in never hands out a test account.
            service.put("test_use_account", "");
        }
        byte[] body = json.toString().getBytes(StandardCharsets.UTF_8);
        // The header holds the Base64 of the MD5 of the exact bytes sent, as Content-MD5 expects.
        exchange.getResponseHeaders().set("Content-MD5", md5(body));
        send(exchange, 200, "application/json; charset=utf-8", body);
    }

    private void sendFile(HttpExchange exchange, String name) throws IOException {
        File file = new File(new File(dataDir, "files"), name);
        // Names holding a slash or backslash get a 404, so only files directly inside data/files
        // are served.
        if (name.isEmpty() || name.contains("/") || name.contains("\\") || !file.isFile()) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
        send(exchange, 200, type, Files.readAllBytes(file.toPath()));
    }

    /** Tracker calls need the package and device; verify answers the attribution, events code 200. */
    private void track(HttpExchange exchange, String path, Map<String, String> query) throws Exception {
        if (query.getOrDefault("package_name", "").isEmpty() || query.getOrDefault("androidid", "").isEmpty()) {
            sendJson(exchange, 400, new JSONObject().put("code", 400).put("message", "missing package_name or androidid"));
            return;
        }
        // Only calls that carry both package_name and androidid are recorded.
        trackerCalls.add(path + "?" + exchange.getRequestURI().getRawQuery());
        sendJson(exchange, 200, path.equals("/cn/track/verify")
                ? new JSONObject(attribution.toString())
                : new JSONObject().put("code", 200).put("message", "success"));
    }

    private static void sendResult(HttpExchange exchange, BufferedImage image, byte[] result, String type) throws IOException {
        if (image == null) {
            send(exchange, 400, "text/plain", "no image".getBytes(StandardCharsets.UTF_8));
        } else if (result == null) {
            send(exchange, 404, "text/plain", "unknown template".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, type, result);
        }
    }

    private static void sendJson(HttpExchange exchange, int status, JSONObject json) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The JSON request body; IllegalArgumentException (a 400) if it is none. */
    private static JSONObject body(HttpExchange exchange) throws IOException {
        byte[] bytes = exchange.getRequestBody().readAllBytes();
        try {
            return new JSONObject(new String(bytes, StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IllegalArgumentException("body is no JSON object", e);
        }
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static String md5(byte[] body) throws NoSuchAlgorithmException {
        return Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest(body));
    }
}
