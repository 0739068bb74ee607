// Stand-in for the app's backend: statistics computed from the stored customers, visits,
// follow records and deals for the scope (project, team or consultant) and dates asked.
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.math.BigDecimal;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Function;

import static backend.BackendServer.M;
import static backend.BackendServer.ok;
import static backend.Store.s;

/**
 * Serves statistics routes registered on the server, each reading the shared store and answering
 * with JSON built through ok. Each route first resolves a Scope: a team maps to its project plus
 * the consultant set from Customers.scope, a consultant to its own id, and anything else to a
 * project id with no consultant filter. records then filters one store collection by that scope
 * and by the record's first ten characters compared as text, so the bounds "0000" and "9999" cover
 * every date. Period routes go through perPeriod, which splits the range into days, weeks ending
 * Sunday, calendar months, or a single customize span.
 */
final class Stats {
    private static final String[][] CHILD_LISTS = {{"listNewCustomerGender", "Gender"}, {"listNewCustomerAge", "Age"},
            {"listNewCustomerIntention", "IntentionLevel"}, {"listNewCustomerMedia", "CognitiveMedia"}, {"listNewCustomerMediaSub", "SubMedia"}};

    /** Scope of an (idType, id) pair: the project and the consultants (null = all of it). */
    record Scope(String projectId, Set<String> consultants) {
        boolean has(JsonNode n) {
            return projectId.equals(s(n, "projectId")) && (consultants == null || consultants.contains(s(n, "consultantId")));
        }
    }

    static Scope scope(Store st, String idType, String id) {
        switch (idType) {
            case "team", "3" -> {
                ObjectNode t = st.team(id);
                return new Scope(s(t, "projectId"), Customers.scope(st, "", "", id));
            }
            case "consultant", "4" -> {
                return new Scope(s(st.consultant(id), "projectId"), Set.of(id));
            }
            default -> {
                return new Scope(id, null);
            }
        }
    }

    /** Scope of a request's rankedType (1 project, 3 team, 4 consultant) and businessId. */
    static Scope ranked(Store st, BackendServer.Req r) {
        String type = switch (r.bi("rankedType", 1)) { case 3 -> "team"; case 4 -> "consultant"; default -> "project"; };
        return scope(st, type, r.b("businessId").isEmpty() ? r.b("projectId") : r.b("businessId"));
    }

    static boolean in(String time, String from, String to) {
        if (time.length() < 10) return false;
        String d = time.substring(0, 10);
        return d.compareTo(from) >= 0 && d.compareTo(to) <= 0;
    }

    /** Record lists by kind, within the scope and dates: newcustomer, visit, followlog, or a deal kind. */
    static List<ObjectNode> records(Store st, String kind, Scope sc, String from, String to) {
        return switch (kind) {
            case "newcustomer" -> st.all("customers", c -> sc.has(c) && Store.i(c, "isMain", 1) == 1 && in(s(c, "createTime"), from, to));
            case "visit" -> st.all("visits", v -> sc.has(v) && in(s(v, "time"), from, to));
            case "followlog" -> st.all("follows", f -> sc.has(f) && in(s(f, "followTime"), from, to));
            default -> st.all("deals", d -> sc.has(d) && kind.equals(s(d, "kind")) && in(s(d, "date"), from, to));
        };
    }

    /** Distinct customers of records. */
    static List<ObjectNode> customers(Store st, List<ObjectNode> recs) {
        Map<String, ObjectNode> m = new LinkedHashMap<>();
        for (ObjectNode r : recs) {
            ObjectNode c = r.has("createTime") && r.has("mobile") ? r : st.customer(s(r, "customerId"));
            if (c != null) m.putIfAbsent(s(c, "customerId"), c);
        }
        return new ArrayList<>(m.values());
    }

    /** 0 showroom, 1 free agent, 2 other, from the C00027 entries with ids 210/211/212. */
    static int bucket(Store st, JsonNode c) {
        String ch = s(c, "sourceChannel");
        for (JsonNode row : st.db.at("/dictionary/C00027")) {
            if (row.size() > 2 && row.get(0).asText().equals(ch)) {
                if ("210".equals(row.get(2).asText())) return 0;
                if ("211".equals(row.get(2).asText())) return 1;
            }
        }
        return 2;
    }

    static int[] buckets(Store st, List<ObjectNode> cs) {
        int[] b = new int[3];
        for (ObjectNode c : cs) b[bucket(st, c)]++;
        return b;
    }

    /** NewClientByScopeDataChild rows: counts per option code of a customize field. */
    static ArrayNode childList(List<ObjectNode> cs, String code, String date) {
        Map<Integer, Integer> m = new TreeMap<>();
        for (ObjectNode c : cs) for (String v : s(c, Customers.field(code)).split(","))
            if (!v.isEmpty()) m.merge(Store.num(v), 1, Integer::sum);
        ArrayNode a = M.createArrayNode();
        m.forEach((k, v) -> a.addObject().put("sourceChannel", 0).put("optionCode", k).put("count", v).put("consultantId", "").put("statisticsDate", date));
        return a;
    }

    /** Periods [statisticsDate, from, to] (dates yyyy-MM-dd) of a scope within the range. */
    static List<String[]> periods(String scope, String start, String end) {
        LocalDate a = LocalDate.parse(Core.day(start)), b = LocalDate.parse(Core.day(end));
        if (b.isBefore(a)) b = a;
        List<String[]> out = new ArrayList<>();
        if (scope.startsWith("customize")) { out.add(new String[]{a.toString(), a.toString(), b.toString()}); return out; }
        for (LocalDate d = a; !d.isAfter(b); ) {
            LocalDate e = scope.startsWith("week") ? d.with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY))
                    : scope.startsWith("month") ? d.with(TemporalAdjusters.lastDayOfMonth()) : d;
            if (e.isAfter(b)) e = b;
            out.add(new String[]{d.toString(), d.toString(), e.toString()});
            d = e.plusDays(1);
        }
        return out;
    }

    static String compact(String d) { return d.replace("-", ""); }

    static ObjectNode period(String scope, String[] p) {
        ObjectNode n = M.createObjectNode();
        n.put("startDate", compact(p[1]));
        n.put("endDate", compact(p[2]));
        n.put("statisticsDate", scope.startsWith("month") ? compact(p[0]).substring(0, 6) : compact(p[0]));
        return n;
    }

    static String sum(List<ObjectNode> deals) {
        BigDecimal t = BigDecimal.ZERO;
        for (ObjectNode d : deals) t = t.add(new BigDecimal(s(d, "amount").isEmpty() ? "0" : s(d, "amount")));
        return t.toPlainString();
    }

    /** The records' customers matching the listCustomize filters of a client-list request. */
    static List<ObjectNode> listed(Store st, String urlType, JsonNode b, Scope sc) {
        String from = Core.day(s(b, "statisticsDate")), to = Core.day(s(b, "statisticsEndDate"));
        List<ObjectNode> recs = records(st, urlType, sc, from, to.isEmpty() ? from : to);
        for (JsonNode f : b.path("listCustomize")) {
            String name = s(f, "followModeName"), code = s(f, "followModeCode");
            if (code.isEmpty() || "-1".equals(code)) continue;
            if ("FollowType".equals(name)) { recs.removeIf(r -> !code.equals(s(r, "followMode"))); continue; }
            if ("ConsultantId".equals(name)) { recs.removeIf(r -> !code.equals(s(r, "consultantId"))); continue; }
            recs.removeIf(r -> {
                ObjectNode c = st.customer(s(r, "customerId"));
                if (c == null) return true;
                if ("sourceChannel".equals(name)) return bucket(st, c) != bucket(st, M.createObjectNode().put("sourceChannel", code));
                return !List.of(s(c, Customers.field(name)).split(",")).contains(code);
            });
        }
        List<ObjectNode> cs = customers(st, recs);
        String fz = s(b, "fuzzy");
        cs.removeIf(c -> !fz.isEmpty() && !s(c, "name").contains(fz) && !s(c, "mobile").contains(fz));
        return cs;
    }

    static ObjectNode row(Store st, JsonNode c) {
        ObjectNode n = M.createObjectNode();
        for (String f : new String[]{"customerId", "name", "mobile", "firstVisitTime", "lastVisitTime", "lastFollowTime", "consultantId"}) n.put(f, s(c, f));
        n.put("sex", Store.i(c, "sex", 0));
        n.put("status", Store.num(s(c, "status")));
        n.put("sourceChannel", Store.i(c, "sourceChannel", 0));
        n.put("sourceName", Customers.dictView(st, "C00027", s(c, "sourceChannel")));
        n.put("intentionClass", Store.num(s(c, "intentionClass")));
        ObjectNode k = st.consultant(s(c, "consultantId"));
        n.put("consultantName", s(k, "name"));
        n.put("teamName", k == null ? "" : s(st.team(s(k, "teamId")), "teamName"));
        n.put("headIconUrl", s(k, "headIconUrl"));
        n.put("overdue", Customers.overdue(c) ? 1 : 0);
        n.put("recovery", Store.i(c, "recovery", 0));
        n.put("isMain", Store.i(c, "isMain", 1));
        n.put("itemType", 0);
        return n;
    }

    static List<ObjectNode> consultantRows(Store st, List<ObjectNode> cs) {
        Map<String, ObjectNode> m = new LinkedHashMap<>();
        for (ObjectNode c : cs) {
            String cid = s(c, "consultantId");
            ObjectNode n = m.computeIfAbsent(cid, x -> {
                ObjectNode k = st.consultant(x);
                ObjectNode r = M.createObjectNode();
                r.put("consultantId", x);
                r.put("consultantName", k == null ? "公共池" : s(k, "name"));
                r.put("headIconUrl", s(k, "headIconUrl"));
                r.put("teamName", k == null ? "" : s(st.team(s(k, "teamId")), "teamName"));
                r.put("customerCount", 0);
                r.put("itemType", 0);
                return r;
            });
            n.put("customerCount", n.get("customerCount").asInt() + 1);
        }
        return new ArrayList<>(m.values());
    }

    static void register(BackendServer srv) {
        Store st = srv.store;
        String base = "statistics/%s/{scope}/{startDate}/{endDate}/{idType}/{id}";

        srv.route("GET", String.format(base, "visit"), true, r -> perPeriod(st, r, "visit", (n, recs) -> {
            List<ObjectNode> cs = customers(st, recs);
            int[] b = buckets(st, cs);
            long first = recs.stream().filter(v -> v.path("first").asBoolean()).count();
            n.put("visitCustomer", cs.size()).put("totalVisitCustomer", cs.size()).put("visitCount", recs.size())
                    .put("firstVisitCount", (int) first)
                    .put("firstVisitCustomer", customers(st, recs.stream().filter(v -> v.path("first").asBoolean()).toList()).size())
                    .put("secondVisitCustomer", customers(st, recs.stream().filter(v -> !v.path("first").asBoolean()).toList()).size())
                    .put("visitSourceShowroom", b[0]).put("visitSourceFreeagent", b[1]).put("visitSourceAgent", b[1])
                    .put("visitSourceOther", b[2]).put("visitSourceDevelopment", 0);
            for (String[] l : CHILD_LISTS) n.set(l[0], childList(cs, l[1], s(n, "statisticsDate")));
        }));
        srv.route("GET", String.format(base, "followlog"), true, r -> perPeriod(st, r, "followlog", (n, recs) -> n.put("followCount", recs.size())));
        srv.route("GET", String.format(base, "newcustomer"), true, r -> perPeriod(st, r, "newcustomer", (n, cs) -> {
            int[] b = buckets(st, cs);
            n.put("newCustomerCount", cs.size()).put("newSourceShowroom", b[0]).put("newSourceFreeagent", b[1]).put("newSourceAgent", b[1])
                    .put("newSourceOther", b[2]).put("newSourceDevelopment", 0).put("newSourceShare", 0);
            for (String[] l : CHILD_LISTS) n.set(l[0], childList(cs, l[1], s(n, "statisticsDate")));
        }));
        srv.route("GET", String.format(base, "sales"), true, r -> perPeriod(st, r, "", (n, none) -> {
            Scope sc = scope(st, r.p("idType"), r.p("id"));
            String from = Core.day(s(n, "startDate")), to = Core.day(s(n, "endDate"));
            for (String k : new String[]{"contract", "subscribing", "booking"}) {
                List<ObjectNode> d = records(st, k, sc, from, to);
                n.put(k + "Count", d.size()).put(k + "Amount", sum(d));
            }
        }));
        srv.route("GET", "statistics/sales/total/{idType}/{id}", true, r -> {
            Scope sc = scope(st, r.p("idType"), r.p("id"));
            ObjectNode n = M.createObjectNode();
            n.put("visitCount", String.valueOf(customers(st, records(st, "visit", sc, "0000", "9999")).size()));
            for (String k : new String[]{"subscribing", "contract", "booking"})
                n.put(k + "Count", String.valueOf(records(st, k, sc, "0000", "9999").size()));
            return ok(n);
        });
        srv.route("POST", "statistics/{urlType}/onesource/{idType}", true, r -> {
            Scope sc = scope(st, r.p("idType"), r.b("businessId"));
            String urlType = r.p("urlType"), from = Core.day(r.b("statisticsDate")), to = Core.day(r.b("statisticsEndDate"));
            List<ObjectNode> recs = records(st, urlType, sc, from, to.isEmpty() ? from : to);
            List<String> dims = Store.strs(r.body.get("listCustomize"));
            Map<String, Integer> m = new TreeMap<>();
            if ("followlog".equals(urlType) && dims.equals(List.of("FollowType"))) {
                for (ObjectNode f : recs) m.merge(s(f, "followMode"), 1, Integer::sum);
            } else {
                for (ObjectNode c : "followlog".equals(urlType) ? recs.stream().map(f -> st.customer(s(f, "customerId"))).filter(c -> c != null).toList()
                        : customers(st, recs)) {
                    List<String> keys = new ArrayList<>();
                    for (String d : dims) keys.add(s(c, Customers.field(d)).split(",")[0]);
                    if (keys.isEmpty() || keys.get(0).isEmpty()) continue;
                    m.merge(String.join(";", keys), 1, Integer::sum);
                }
            }
            ArrayNode out = M.createArrayNode();
            m.forEach((k, v) -> out.addObject().put("statisticsDate", compact(from)).put("newCustomerCount", v).put("newSourceType", 0).put("listOptions", k));
            return ok(out);
        });
        srv.route("POST", "statistics/{urlType}/onesource/customerList/{idType}", true, r -> {
            List<ObjectNode> rows = new ArrayList<>();
            listed(st, r.p("urlType"), r.body, scope(st, r.p("idType"), r.b("businessId"))).forEach(c -> rows.add(row(st, c)));
            return ok(BackendServer.page(rows, r.bi("pageNo", 1), r.bi("pageSize", 10), 2));
        });
        srv.route("POST", "statistics/{urlType}/onesource/consultantList/{idType}", true, r -> ok(BackendServer.page(
                consultantRows(st, listed(st, r.p("urlType"), r.body, scope(st, r.p("idType"), r.b("businessId")))),
                r.bi("pageNo", 1), r.bi("pageSize", 10), 2)));
        srv.route("POST", "statistics/sales/total", true, r -> {
            Scope sc = ranked(st, r);
            String from = r.b("startDate").isEmpty() ? "0000" : Core.day(r.b("startDate"));
            String to = r.b("endDate").isEmpty() ? "9999" : Core.day(r.b("endDate"));
            String kind = switch (r.bi("status", 1)) { case 2 -> "booking"; case 3 -> "subscribing"; case 4 -> "contract"; default -> "visit"; };
            List<ObjectNode> cs = customers(st, records(st, kind, sc, from, to));
            String fz = r.b("fuzzy");
            List<ObjectNode> rows = new ArrayList<>();
            for (ObjectNode c : cs) if (fz.isEmpty() || s(c, "name").contains(fz) || s(c, "mobile").contains(fz)) rows.add(row(st, c));
            return ok(BackendServer.page(rows, r.bi("pageNo", 1), r.bi("pageSize", 10), 2));
        });
        srv.route("POST", "statistics/sales/rank/consultant", true, r -> {
            String kind = switch (r.bi("status", 3)) { case 1 -> "booking"; case 2 -> "subscribing"; default -> "contract"; };
            int by = r.body.has("rankedByType") ? r.bi("rankedByType", 1) : r.bi("rankedBy", 1);
            String pid = r.b("projectId");
            String from = r.b("startDate").isEmpty() ? "0000" : Core.day(r.b("startDate"));
            String to = r.b("endDate").isEmpty() ? "9999" : Core.day(r.b("endDate"));
            Scope sc = ranked(st, r);
            List<ObjectNode> deals = records(st, kind, sc, from, to);
            List<ObjectNode> rows = new ArrayList<>();
            for (ObjectNode k : st.all("consultants", k -> pid.equals(s(k, "projectId")) && Store.i(k, "identity", 0) % 2 == 0 && Store.i(k, "identity", 0) <= 2
                    && (sc.consultants() == null || sc.consultants().contains(s(k, "consultantId"))))) {
                List<ObjectNode> mine = deals.stream().filter(d -> s(k, "consultantId").equals(s(d, "consultantId"))).toList();
                ObjectNode c = M.createObjectNode();
                c.put("memberId", s(k, "consultantId")).put("name", s(k, "name")).put("amount", sum(mine)).put("count", mine.size());
                rows.add(c);
            }
            Function<ObjectNode, BigDecimal> key = by == 2 ? c -> BigDecimal.valueOf(c.get("count").asInt()) : c -> new BigDecimal(s(c, "amount"));
            rows.sort(Comparator.comparing(key).reversed());
            List<ObjectNode> list = new ArrayList<>();
            for (int i = 0; i < rows.size(); i++) list.add((ObjectNode) M.createObjectNode().set("consultant", rows.get(i).put("ranking", i + 1)));
            ObjectNode d = M.createObjectNode();
            d.set("memberSaleInfo", BackendServer.page(list, r.bi("pageNo", 1), r.bi("pageSize", 10), 2));
            return ok(d);
        });
        srv.route("GET", "team/statistics/{projectId}/{consultantId}", true, r -> {
            ObjectNode me = st.consultant(r.p("consultantId"));
            int role = Store.i(me, "identity", 0);
            ArrayNode out = M.createArrayNode();
            for (ObjectNode t : st.all("teams", t -> r.p("projectId").equals(s(t, "projectId")) && (role == 1 || role == 3 || s(t, "teamId").equals(s(me, "teamId"))))) {
                ObjectNode a = out.addObject();
                ArrayNode members = M.createArrayNode();
                int total = 0;
                for (ObjectNode k : st.all("consultants", k -> s(t, "teamId").equals(s(k, "teamId")))) {
                    int n = Customers.owned(st, s(k, "consultantId")).size();
                    total += n;
                    members.addObject().put("consultantId", s(k, "consultantId")).put("consultantName", s(k, "name"))
                            .put("customerCount", n).put("headIconUrl", s(k, "headIconUrl"));
                }
                a.put("customerCount", total).put("teamId", s(t, "teamId")).put("teamName", s(t, "teamName")).set("teamMemberVos", members);
            }
            return ok(out);
        });
    }

    interface Fill { void fill(ObjectNode n, List<ObjectNode> recs); }

    /** One element per period of the scope, oldest first, filled from that period's records. */
    static ObjectNode perPeriod(Store st, BackendServer.Req r, String kind, Fill f) {
        Scope sc = scope(st, r.p("idType"), r.p("id"));
        ArrayNode out = M.createArrayNode();
        for (String[] p : periods(r.p("scope"), r.p("startDate"), r.p("endDate"))) {
            ObjectNode n = period(r.p("scope"), p);
            f.fill(n, kind.isEmpty() ? List.of() : records(st, kind, sc, p[1], p[2]));
            out.add(n);
        }
        return ok(out);
    }
}
