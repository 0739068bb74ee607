// Stand-in for the app's backend (the CRM server the app's HttpService talks to): a small
// in-memory HTTP server seeded from seed.json, used by the job tests and for local runs.
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

/** HTTP front: routing, the {status,message,data} wrapper, tokens, OSS object PUTs. */
public class BackendServer {
    static final ObjectMapper M = new ObjectMapper();
    static final Logger LOG = Logger.getLogger("backend");
    static final String TOKEN_INVALID = "令牌失效,鉴权失败";

    /** One request as the handlers see it. */
    public static final class Req {
        String method;
        Map<String, String> p = new HashMap<>();
        Map<String, String> q = new HashMap<>();
        JsonNode body;
        String mobile; // mobile of the logged-in user, null before login

        String p(String k) { return p.get(k); }
        String q(String k) { return q.getOrDefault(k, ""); }
        String b(String k) { return Store.s(body, k); }
        int bi(String k, int def) { return Store.i(body, k, def); }
    }

    interface Handler { JsonNode handle(Req r) throws Exception; }

    private record Route(String method, String[] segs, boolean auth, Handler h, int literals) {}

    private final List<Route> routes = new ArrayList<>();
    final Store store;
    private final HttpServer http;
    final Map<String, String> codes = new ConcurrentHashMap<>();   // mobile -> last SMS code
    final Map<String, String> tokens = new ConcurrentHashMap<>();  // token -> mobile
    final Map<String, byte[]> objects = new ConcurrentHashMap<>(); // OSS object path -> bytes

    BackendServer(int port) throws IOException {
        store = new Store(this);
        Core.register(this);
        Customers.register(this);
        Houses.register(this);
        Stats.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        LOG.info("backend listening on " + baseUrl());
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) {
        start(Integer.getInteger("backend.port", 8080));
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() { http.stop(0); }

    /** The last SMS code sent to this mobile (the SMS gateway is a device; tests read it here). */
    public String lastCode(String mobile) { return codes.get(mobile); }

    /** Puts the data back to the seed (each test starts from it). */
    public void reset() {
        try {
            store.reset();
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    void route(String method, String path, boolean auth, Handler h) {
        String[] segs = path.split("/");
        int lit = 0;
        for (String s : segs) if (!s.startsWith("{")) lit++;
        routes.add(new Route(method, segs, auth, h, lit));
    }

    // ---- wrapper helpers used by all handlers ----
    static ObjectNode ok(Object data) {
        ObjectNode n = M.createObjectNode();
        n.put("status", 200);
        n.put("message", "success");
        n.set("data", data == null ? null : M.valueToTree(data));
        return n;
    }

    static ObjectNode fail(int status, String message) {
        ObjectNode n = M.createObjectNode();
        n.put("status", status);
        n.put("message", message);
        n.putNull("data");
        return n;
    }

    /**
     * A page of the rows, pageNum from 1. mode 0: {list,total,isLastPage}; 1 adds pageNum and
     * pageSize (the Customer page); 2 is the PageHelper shape (RespCustomerListData, MemberSaleInfo).
     */
    static ObjectNode page(List<? extends JsonNode> rows, int pageNum, int pageSize, int mode) {
        if (pageNum < 1) pageNum = 1;
        if (pageSize < 1) pageSize = 10;
        int total = rows.size();
        int from = Math.min(total, (pageNum - 1) * pageSize), to = Math.min(total, from + pageSize);
        boolean last = to >= total;
        ObjectNode n = M.createObjectNode();
        n.put("total", total);
        n.put("isLastPage", last);
        if (mode >= 1) {
            n.put("pageNum", pageNum);
            n.put("pageSize", pageSize);
        }
        if (mode == 2) {
            n.put("total", String.valueOf(total));
            n.put("size", to - from);
            n.put("startRow", total == 0 ? 0 : from + 1);
            n.put("endRow", to);
            n.put("prePage", pageNum - 1);
            n.put("nextPage", last ? 0 : pageNum + 1);
            n.put("isFirstPage", pageNum == 1);
            n.put("hasPreviousPage", pageNum > 1);
            n.put("hasNextPage", !last);
        }
        ArrayNode list = n.putArray("list");
        rows.subList(from, to).forEach(list::add);
        return n;
    }

    // ---- HTTP plumbing ----
    private void serve(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String raw = ex.getRequestURI().getRawPath();
            byte[] in = readAll(ex.getRequestBody());
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String ctype = ex.getRequestHeaders().getFirst("Content-Type");
            List<String> segs = new ArrayList<>();
            for (String s : raw.split("/")) if (!s.isEmpty()) segs.add(URLDecoder.decode(s, StandardCharsets.UTF_8));
            boolean ossPut = "PUT".equals(method) && ((auth != null && auth.startsWith("OSS "))
                    || (ctype != null && !ctype.contains("json")));
            Route hit = null;
            Map<String, String> vars = new HashMap<>();
            // The app's base URL may carry a path prefix (e.g. iCloud-rest/digital-rest/): drop
            // leading segments until a route matches.
            for (int skip = 0; !ossPut && hit == null && skip <= 3 && skip < segs.size(); skip++) {
                List<String> s = segs.subList(skip, segs.size());
                for (Route r : routes) {
                    Map<String, String> v = match(r, method, s);
                    if (v != null && (hit == null || r.literals > hit.literals)) { hit = r; vars = v; }
                }
            }
            if (hit == null) {
                objectStore(ex, method, String.join("/", segs), in);
                return;
            }
            Req r = new Req();
            r.method = method;
            r.p = vars;
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) for (String kv : query.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) r.q.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
            r.body = in.length == 0 ? M.createObjectNode() : M.readTree(in);
            if (r.body == null || r.body.isNull()) r.body = M.createObjectNode();
            r.mobile = auth == null ? null : tokens.get(auth);
            JsonNode out;
            if (hit.auth && r.mobile == null) out = fail(401, TOKEN_INVALID);
            else synchronized (store) { out = hit.h.handle(r); }
            send(ex, 200, "application/json;charset=UTF-8", M.writeValueAsBytes(out), null);
        } catch (Exception e) {
            LOG.warning("backend error: " + e);
            send(ex, 200, "application/json;charset=UTF-8", M.writeValueAsBytes(fail(500, "服务器错误: " + e.getMessage())), null);
        }
    }

    private static Map<String, String> match(Route r, String method, List<String> segs) {
        if (!r.method.equals(method) || r.segs.length != segs.size()) return null;
        Map<String, String> v = new HashMap<>();
        for (int i = 0; i < r.segs.length; i++) {
            String t = r.segs[i];
            if (t.startsWith("{")) v.put(t.substring(1, t.length() - 1), segs.get(i));
            else if (!t.equals(segs.get(i))) return null;
        }
        return v;
    }

    /** The OSS stand-in: keeps PUT objects and serves them, and the QR image, back on GET. */
    private void objectStore(HttpExchange ex, String method, String path, byte[] in) throws Exception {
        // Any path is accepted and no signature in the Authorization header is checked, whereas
        // OSS rejects a request whose signature does not verify.
        if ("PUT".equals(method)) {
            objects.put(path, in);
            LOG.info("object stored: " + path + " (" + in.length + " bytes)");
            // The ETag is the upper-case hex of Arrays.hashCode of the bytes, not the content MD5
            // that OSS returns for a simple PUT.
            String etag = "\"" + Integer.toHexString(java.util.Arrays.hashCode(in)).toUpperCase() + "\"";
            send(ex, 200, "text/plain", new byte[0], etag);
        } else if ("GET".equals(method) && objects.containsKey(path)) {
            send(ex, 200, "application/octet-stream", objects.get(path), null);
        } else if ("GET".equals(method) && path.endsWith("qrcode.png")) {
            String q = String.valueOf(ex.getRequestURI().getRawQuery());
            send(ex, 200, "image/png", Houses.qrPng(URLDecoder.decode(q.substring(q.indexOf("path=") + 5), StandardCharsets.UTF_8)), null);
        } else {
            // A miss answers with the JSON status wrapper rather than the XML error body that OSS
            // sends.
            send(ex, 404, "application/json", M.writeValueAsBytes(fail(404, "not found: " + path)), null);
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body, String etag) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (etag != null) {
            ex.getResponseHeaders().set("ETag", etag);
            ex.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
        }
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream o = ex.getResponseBody()) { o.write(body); }
        ex.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (in) { return in.readAllBytes(); }
    }
}
