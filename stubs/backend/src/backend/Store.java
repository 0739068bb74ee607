// Stand-in for the app's backend: the in-memory store, loaded from seed.json (class path
// resource /seed.json, else the file named by -Dbackend.seed, else stubs/backend/seed.json).
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.TextNode;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Store {
    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    final BackendServer srv;
    final ObjectNode db = BackendServer.M.createObjectNode();
    private long seq = 100000;

    Store(BackendServer srv) throws java.io.IOException {
        this.srv = srv;
        reset();
    }

    /** Puts the store back to the seed. */
    void reset() throws java.io.IOException {
        JsonNode seed;
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            seed = in != null ? BackendServer.M.readTree(in)
                    : BackendServer.M.readTree(Files.readAllBytes(Path.of(System.getProperty("backend.seed", "stubs/backend/seed.json"))));
        }
        db.removeAll();
        db.setAll((ObjectNode) expandDates(seed));
        for (JsonNode b : a("buildings")) Houses.buildRooms((ObjectNode) b);
    }

    /** "@d-3" is today minus 3 days (yyyy-MM-dd); "@d-3 10:00:00" adds the time. */
    private static JsonNode expandDates(JsonNode n) {
        if (n.isTextual() && n.asText().startsWith("@d")) {
            String t = n.asText();
            int sp = t.indexOf(' ');
            LocalDate d = LocalDate.now().plusDays(Long.parseLong(t.substring(2, sp < 0 ? t.length() : sp)));
            return TextNode.valueOf(d + (sp < 0 ? "" : t.substring(sp)));
        }
        if (n.isObject()) {
            for (Iterator<Map.Entry<String, JsonNode>> it = n.fields(); it.hasNext(); ) {
                Map.Entry<String, JsonNode> e = it.next();
                e.setValue(expandDates(e.getValue()));
            }
        } else if (n.isArray()) {
            ArrayNode arr = (ArrayNode) n;
            for (int i = 0; i < arr.size(); i++) arr.set(i, expandDates(arr.get(i)));
        }
        return n;
    }

    // ---- JSON access helpers ----
    static String s(JsonNode n, String k) {
        JsonNode v = n == null ? null : n.get(k);
        return v == null || v.isNull() ? "" : v.isContainerNode() ? v.toString() : v.asText();
    }

    static int i(JsonNode n, String k, int def) {
        String v = s(n, k);
        try { return v.isEmpty() ? def : (int) Double.parseDouble(v); } catch (NumberFormatException e) { return def; }
    }

    static int num(String v) {
        try { return Integer.parseInt(v.trim()); } catch (NumberFormatException e) { return 0; }
    }

    static List<String> strs(JsonNode n) {
        List<String> out = new ArrayList<>();
        if (n != null && n.isArray()) n.forEach(x -> { if (!x.isNull()) out.add(x.asText()); });
        return out;
    }

    ArrayNode a(String name) { return db.withArray(name); }

    List<ObjectNode> all(String arr, Predicate<ObjectNode> f) {
        List<ObjectNode> out = new ArrayList<>();
        for (JsonNode n : a(arr)) if (f.test((ObjectNode) n)) out.add((ObjectNode) n);
        return out;
    }

    ObjectNode find(String arr, String key, String val) {
        for (JsonNode n : a(arr)) if (val != null && val.equals(s(n, key))) return (ObjectNode) n;
        return null;
    }

    ObjectNode add(String arr) { return a(arr).addObject(); }

    String id(String prefix) { return prefix + (++seq); }

    long nextLong() { return ++seq; }

    static String now() { return LocalDateTime.now().format(TS); }

    static String today() { return LocalDate.now().toString(); }

    // ---- domain lookups shared by the areas ----
    ObjectNode consultant(String id) { return find("consultants", "consultantId", id); }

    String consultantName(String id) { ObjectNode c = consultant(id); return c == null ? "" : s(c, "name"); }

    ObjectNode project(String id) { return find("projects", "projectId", id); }

    ObjectNode team(String id) { return find("teams", "teamId", id); }

    ObjectNode customer(String id) { return find("customers", "customerId", id); }

    /** The consultant identity of a mobile's user in a project (null when none). */
    ObjectNode consultantOf(String mobile, String projectId) {
        for (ObjectNode c : all("consultants", c -> mobile.equals(s(c, "mobile")) && projectId.equals(s(c, "projectId")))) return c;
        return null;
    }

    static String userId(String mobile) { return "U" + mobile; }

    /** Appends a transfer-log record (customer/{id}/flow). */
    void flow(String customerId, int type, String content) {
        ObjectNode f = add("flows");
        f.put("customerId", customerId);
        f.put("flowType", type);
        f.put("content", content);
        f.put("flowTime", now());
    }

    /** Sends a message to a consultant; type is a C00021 code. */
    void message(String receiverId, int type, String content, String dataId, String senderId) {
        ObjectNode m = add("messages");
        long id = nextLong();
        m.put("id", (int) id);
        m.put("messageId", "M" + id);
        m.put("receiverId", receiverId);
        m.put("senderId", senderId == null ? "" : senderId);
        m.put("type", type);
        m.put("content", content);
        m.put("createTime", now());
        m.put("senderTime", now());
        m.put("lastModifyTime", now());
        m.put("status", 0);
        m.put("dataId", dataId == null ? "" : dataId);
    }

    /** Records a visit of a customer (feeds the visit statistics). */
    void visit(ObjectNode c, String consultantId) {
        boolean first = all("visits", v -> s(c, "customerId").equals(s(v, "customerId"))).isEmpty();
        ObjectNode v = add("visits");
        v.put("customerId", s(c, "customerId"));
        v.put("projectId", s(c, "projectId"));
        v.put("consultantId", consultantId);
        v.put("time", now());
        v.put("first", first);
        if (first) c.put("firstVisitTime", now());
        c.put("lastVisitTime", now());
    }
}
