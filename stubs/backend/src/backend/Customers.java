// Stand-in for the app's backend: customers (lists, searches, detail, add/edit, joint customers,
// ownership changes with the transfer log), follow-ups and work lists, tags and attention.
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import static backend.BackendServer.M;
import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.Store.s;

final class Customers {
    /** CustomerBaseVO's String fields, stored on the customer under the same names. */
    static final String[] BASE = {"ageLevel", "attentionContent", "careerIdentity", "certificateNo", "certificateType",
            "chanceSubclass", "companyType", "educationStatus", "familyStatus", "homeAddress", "homeLocation", "homeStreet",
            "houseUsage", "income", "informationExtend1", "informationExtend2", "informationExtend3", "informationExtend4",
            "informationExtend5", "intentionAmount", "intentionArea", "intentionClass", "intentionExtend1", "intentionExtend2",
            "intentionExtend3", "intentionExtend4", "intentionExtend5", "intentionFloor", "intentionPattern", "intentionPrice",
            "intentionStage", "intentionTotalPrice", "intentionType", "intentionUnitPrice", "mailAddress", "mailStreet",
            "maritalStatus", "mobile", "name", "payMethod", "perceptiveMedia", "purchaseCount", "remark", "status", "workArea",
            "workLocation", "workStreet"};
    /** Customize codes whose customer field is not the code with a lower-case first letter. */
    static final Map<String, String> FIELD = Map.of("IntentionLevel", "intentionClass", "CognitiveMedia", "perceptiveMedia",
            "SubMedia", "chanceSubclass", "Age", "ageLevel", "Gender", "sex", "IntentionBusinessType", "intentionType",
            "IntentionHouseType", "intentionPattern", "IntentionHouseFloor", "intentionFloor", "Occupation", "careerIdentity",
            "IdentityType", "certificateType");
    static final Set<String> DEAL = Set.of("2", "3", "4");

    static String field(String code) {
        return FIELD.getOrDefault(code, code.isEmpty() ? code : Character.toLowerCase(code.charAt(0)) + code.substring(1));
    }

    // ---- predicates and lists shared with Core and Stats ----
    static boolean active(JsonNode c) {
        return Store.i(c, "recovery", 0) == 0 && s(c, "pool").isEmpty() && !s(c, "consultantId").isEmpty();
    }

    static boolean overdue(JsonNode c) {
        String next = s(c, "nextFollowDate");
        return active(c) && !next.isEmpty() && next.substring(0, 10).compareTo(Store.today()) < 0;
    }

    static List<ObjectNode> owned(Store st, String cid) {
        return st.all("customers", c -> active(c) && cid.equals(s(c, "consultantId")));
    }

    static List<ObjectNode> overdueOf(Store st, String cid) {
        List<ObjectNode> l = owned(st, cid);
        l.removeIf(c -> !overdue(c));
        return l;
    }

    static List<ObjectNode> pending(Store st, String cid, String kind) {
        List<ObjectNode> l = owned(st, cid);
        l.removeIf(c -> !kind.equals(s(c, "pending")));
        return l;
    }

    /** The consultant's customers whose next follow-up falls in [date, date+day-1]. */
    static List<ObjectNode> dayFollow(Store st, String cid, String date, int day) {
        String from = Core.day(date), to = LocalDate.parse(from).plusDays(day - 1).toString();
        List<ObjectNode> l = owned(st, cid);
        l.removeIf(c -> {
            String n = s(c, "nextFollowDate");
            return n.isEmpty() || n.substring(0, 10).compareTo(from) < 0 || n.substring(0, 10).compareTo(to) > 0;
        });
        return l;
    }

    /** Consultant ids a request may see; null = the whole project. */
    static Set<String> scope(Store st, String consultantId, String identityId, String teamId) {
        Set<String> out = new HashSet<>();
        if (!consultantId.isEmpty()) out.add(consultantId);
        else if (!teamId.isEmpty()) st.all("consultants", c -> teamId.equals(s(c, "teamId"))).forEach(c -> out.add(s(c, "consultantId")));
        else if (!identityId.isEmpty()) {
            ObjectNode m = st.consultant(identityId);
            int role = m == null ? 0 : Store.i(m, "identity", 0);
            if (role == 0) out.add(identityId);
            else if (role == 2) return scope(st, "", "", s(m, "teamId"));
            else return null;
        } else return null;
        return out;
    }

    /** The customers of a list type (C1 semantics) for a filter body. */
    static List<ObjectNode> byType(Store st, JsonNode b) {
        int type = Store.i(b, "type", 0);
        String pid = s(b, "projectId"), cid = s(b, "consultantId");
        Set<String> sc = type == 0 ? Set.of(cid) : scope(st, cid, s(b, "identityId"), s(b, "teamId"));
        Predicate<ObjectNode> inScope = c -> sc == null || sc.contains(s(c, "consultantId"));
        Predicate<ObjectNode> f = switch (type) {
            case 0 -> c -> active(c) && cid.equals(s(c, "consultantId"));
            case 1, 7, 8, 9 -> c -> overdue(c) && inScope.test(c)
                    && (s(b, "overTimeType").isEmpty() || Store.num(s(b, "overTimeType")) == Store.i(c, "overdueCause", 1));
            case 2 -> c -> Store.i(c, "recovery", 0) == 1 && (s(b, "reason").isEmpty() || s(b, "reason").equals(s(c, "recoveryCause")))
                    && (cid.isEmpty() || cid.equals(s(c, "originalConsultantId")));
            case 5 -> c -> active(c) && inScope.test(c) && !DEAL.contains(s(c, "status"));
            case 6, 110 -> c -> (type == 6 ? "channel" : "group").equals(s(c, "pool"))
                    && (s(b, "channelType").isEmpty() || s(b, "channelType").equals(s(c, "channelType")))
                    && (s(b, "reportDate").isEmpty() || s(c, "reportTime").startsWith(s(b, "reportDate")));
            default -> c -> active(c) && inScope.test(c);
        };
        String text = s(b, "name").isEmpty() ? s(b, "mobile") : s(b, "name");
        List<ObjectNode> l = st.all("customers", c -> pid.equals(s(c, "projectId")) && f.test(c)
                && (s(b, "status").isEmpty() || s(b, "status").equals(s(c, "status")))
                && (s(b, "intentionClass").isEmpty() || s(b, "intentionClass").equals(s(c, "intentionClass")))
                && (s(b, "isMain").isEmpty() || s(b, "isMain").equals(s(c, "isMain")))
                && (s(b, "tagId").isEmpty() || Store.strs(c.get("tagIds")).contains(s(b, "tagId")))
                && (text.isEmpty() || s(c, "name").contains(text) || s(c, "mobile").contains(text)));
        sort(l, s(b, "sortType"));
        return l;
    }

    static void sort(List<ObjectNode> l, String sortType) {
        String[] p = (sortType.isEmpty() ? "last_follow_time desc" : sortType).split(" ");
        String key = switch (p[0]) { case "last_visit_time" -> "lastVisitTime"; case "create_time" -> "createTime"; default -> "lastFollowTime"; };
        Comparator<ObjectNode> cmp = Comparator.comparing(c -> s(c, key));
        if (p.length < 2 || !"asc".equals(p[1])) cmp = cmp.reversed();
        l.sort(cmp);
    }

    // ---- entity views ----
    static ObjectNode item(JsonNode c) {
        ObjectNode n = M.createObjectNode();
        for (String f : new String[]{"name", "mobile", "lastFollowTime", "customerId", "consultantId", "status", "recoveryCause",
                "registerId", "reporterName", "reportTime", "reportSourceName"}) n.put(f, s(c, f));
        n.put("intentionClass", Store.num(s(c, "intentionClass")));
        n.put("recovery", Store.i(c, "recovery", 0));
        n.put("isMain", Store.i(c, "isMain", 1));
        boolean od = overdue(c);
        n.put("overdue", od ? 1 : 0);
        n.put("overdueCause", od ? Store.i(c, "overdueCause", 1) : 0);
        n.put("overdueDayNumDesc", od ? "逾期" + java.time.temporal.ChronoUnit.DAYS.between(LocalDate.parse(s(c, "nextFollowDate").substring(0, 10)), LocalDate.now()) + "天" : "");
        n.put("sex", Store.i(c, "sex", 0));
        return n;
    }

    static List<ObjectNode> items(List<ObjectNode> l) {
        List<ObjectNode> out = new ArrayList<>();
        l.forEach(c -> out.add(item(c)));
        return out;
    }

    static ObjectNode baseVo(Store st, JsonNode c) {
        ObjectNode n = M.createObjectNode();
        for (String f : BASE) n.put(f, s(c, f));
        n.put("isMain", Store.i(c, "isMain", 1));
        n.put("recovery", Store.i(c, "recovery", 0));
        n.put("sex", Store.i(c, "sex", 0));
        n.set("otherMobiles", c.has("otherMobiles") ? c.get("otherMobiles") : M.createArrayNode());
        n.set("tagInfos", tags(st, c));
        return n;
    }

    static ArrayNode tags(Store st, JsonNode c) {
        ArrayNode a = M.createArrayNode();
        for (String id : Store.strs(c.get("tagIds"))) {
            ObjectNode t = st.find("tags", "tagId", id);
            if (t != null) a.add(t);
        }
        return a;
    }

    static ObjectNode filterPage(List<ObjectNode> l, JsonNode b) {
        List<ObjectNode> rows = new ArrayList<>();
        l.forEach(c -> rows.add((ObjectNode) M.createObjectNode().set("customer", item(c))));
        return BackendServer.page(rows, Store.i(b, "pageNo", 1), Store.i(b, "pageSize", 100), 0);
    }

    // ---- writes ----
    /** Copies the form fields of an add/edit/reception body onto the customer. */
    static void apply(Store st, ObjectNode c, JsonNode b) {
        for (String f : BASE) if (b.has(f) && !b.get(f).isNull() && !b.get(f).isContainerNode()) c.put(f, s(b, f));
        if (b.has("sex") && !s(b, "sex").isEmpty()) c.put("sex", Store.i(b, "sex", 0));
        if (b.has("otherMobiles") && b.get("otherMobiles").isArray()) c.set("otherMobiles", b.get("otherMobiles"));
        else if (b.has("mobile2") || b.has("mobile3")) {
            ArrayNode o = c.putArray("otherMobiles");
            for (String k : new String[]{"mobile2", "mobile3"}) if (!s(b, k).isEmpty()) o.add(s(b, k));
        }
        if (b.has("tagInfos") && b.get("tagInfos").isArray()) {
            ArrayNode ids = c.putArray("tagIds");
            for (JsonNode t : b.get("tagInfos")) if (!s(t, "tagId").isEmpty()) ids.add(s(t, "tagId"));
        }
        if (!s(b, "nextFollowDate").isEmpty()) c.put("nextFollowDate", s(b, "nextFollowDate"));
    }

    static ObjectNode byMobile(Store st, String pid, String mobile) {
        if (mobile.isEmpty()) return null;
        for (ObjectNode c : st.all("customers", c -> pid.equals(s(c, "projectId")))) {
            if (mobile.equals(s(c, "mobile")) || Store.strs(c.get("otherMobiles")).contains(mobile)) return c;
        }
        return null;
    }

    /** Creates a customer from a form body (add or reception); null when the mobile is taken. */
    static ObjectNode create(Store st, JsonNode b, String consultantId) {
        String pid = s(b, "projectId");
        if (byMobile(st, pid, s(b, "mobile")) != null) return null;
        ObjectNode c = st.add("customers");
        c.put("customerId", st.id("K"));
        c.put("projectId", pid);
        c.put("consultantId", consultantId);
        c.put("createTime", Store.now());
        c.put("recovery", 0);
        c.put("isMain", 1);
        c.put("sourceChannel", Store.i(b, "sourceChannel", 1));
        c.put("status", "0");
        apply(st, c, b);
        boolean visit = isVisitMode(st, pid, s(b, "channelType")) || "1".equals(s(b, "jiedaiCustomerStatus"));
        if (visit) {
            if ("0".equals(s(c, "status"))) c.put("status", "1");
            st.visit(c, consultantId);
        }
        if (s(c, "nextFollowDate").isEmpty()) c.put("nextFollowDate", defaultNext(st, c));
        st.flow(s(c, "customerId"), 0, st.consultantName(consultantId) + "新增客户");
        if (!s(b, "content").isEmpty()) addFollow(st, c, consultantId, s(b, "channelType"), s(b, "content"), "", "");
        return c;
    }

    static boolean isVisitMode(Store st, String pid, String followMode) {
        for (JsonNode o : st.db.at("/customize/1/FollowType/customizeParameterOptions"))
            if (followMode.equals(s(o, "customizeOptionCode"))) return "来访".equals(s(o, "customizeOptionName"));
        return false;
    }

    static String defaultNext(Store st, JsonNode c) {
        ObjectNode p = st.project(s(c, "projectId"));
        String k = switch (s(c, "status")) { case "0" -> "followExpireBeforeVisit"; case "1" -> "followExpireAfterVisit";
            case "2" -> "followExpireAfterRecognition"; default -> ""; };
        return LocalDate.now().plusDays(Store.i(p, k, 7)).toString();
    }

    static void addFollow(Store st, ObjectNode c, String cid, String mode, String content, String kb, String pr) {
        ObjectNode f = st.add("follows");
        f.put("customerId", s(c, "customerId"));
        f.put("projectId", s(c, "projectId"));
        f.put("consultantId", cid);
        f.put("consultantName", st.consultantName(cid));
        f.put("content", content);
        f.put("followMode", Store.num(mode));
        f.put("followTime", Store.now());
        f.put("keyBehavior", kb);
        f.put("purchaseResistance", pr);
        c.put("lastFollowTime", Store.now());
        c.put("pending", "");
    }

    /** Moves a customer to a new owner (or to the public pool when owner is empty). */
    static void transfer(Store st, ObjectNode c, String owner, int flowType, String content, String pending) {
        if (!s(c, "consultantId").isEmpty()) c.put("originalConsultantId", s(c, "consultantId"));
        c.put("consultantId", owner);
        c.put("pool", "");
        c.put("pending", pending);
        c.put("recovery", owner.isEmpty() ? 1 : 0);
        if (!owner.isEmpty()) {
            c.put("recoveryCause", "");
            if ("-1".equals(s(c, "status"))) c.put("status", "0");
            c.put("nextFollowDate", defaultNext(st, c));
            st.message(owner, 2, "客户" + s(c, "name") + "已分配给您", s(c, "customerId"), "");
        }
        st.flow(s(c, "customerId"), flowType, content);
        for (ObjectNode j : st.all("customers", j -> s(c, "customerId").equals(s(j, "mainCustomerId")) && Store.i(j, "isMain", 1) == 0)) {
            j.put("consultantId", owner);
            j.put("recovery", c.get("recovery").asInt());
        }
    }

    /** The consultant (role 0) of the project owning the fewest customers. */
    static String autoPick(Store st, String pid) {
        String best = "";
        int n = Integer.MAX_VALUE;
        for (ObjectNode k : st.all("consultants", k -> pid.equals(s(k, "projectId")) && Store.i(k, "identity", 0) == 0)) {
            int own = owned(st, s(k, "consultantId")).size();
            if (own < n) { n = own; best = s(k, "consultantId"); }
        }
        return best;
    }

    static List<String> list(JsonNode b, String k1, String k2) {
        List<String> l = Store.strs(b.get(k1));
        return l.isEmpty() && k2 != null ? Store.strs(b.get(k2)) : l;
    }

    static ObjectNode counts(Store st, String pid, String cid) {
        ObjectNode d = M.createObjectNode();
        String[][] rows = {{"allCount", "3"}, {"followingCount", "5"}, {"overDueCount", "1"}, {"publicPoolsCount", "2"},
                {"myCustomersCount", "0"}, {"unassignCustomersCount", "6"}, {"groupAssignCustomersCount", "110"}};
        for (String[] r : rows) {
            ObjectNode b = M.createObjectNode();
            b.put("type", r[1]);
            b.put("projectId", pid);
            b.put("consultantId", "0".equals(r[1]) ? cid : "");
            b.put("identityId", cid);
            b.put("overTimeType", "1".equals(r[1]) ? "01" : "");
            d.put(r[0], byType(st, b).size());
        }
        return d;
    }

    static void register(BackendServer srv) {
        Store st = srv.store;

        srv.route("POST", "customer/filter", true, r -> ok(BackendServer.page(items(byType(st, r.body)),
                r.bi("pageNum", 1), r.bi("pageSize", 10), 1)));
        srv.route("POST", "customer/fuzzy", true, r -> {
            String k = r.b("fuzzy");
            List<ObjectNode> l = byType(st, r.body);
            l.removeIf(c -> !(s(c, "name").contains(k) || s(c, "mobile").contains(k)));
            return ok(filterPage(l, r.body));
        });
        srv.route("POST", "customer/followSearch", true, r -> {
            List<ObjectNode> l = byType(st, r.body);
            l.removeIf(c -> st.all("follows", f -> s(c, "customerId").equals(s(f, "customerId"))
                    && s(f, "content").contains(r.b("key"))).isEmpty());
            return ok(filterPage(l, r.body));
        });
        srv.route("POST", "customer/remarkSearch", true, r -> {
            List<ObjectNode> l = byType(st, r.body);
            l.removeIf(c -> !s(c, "remark").contains(r.b("key")));
            return ok(filterPage(l, r.body));
        });
        srv.route("POST", "customer/tagSearch", true, r -> {
            List<ObjectNode> l = byType(st, r.body);
            l.removeIf(c -> !Store.strs(c.get("tagIds")).contains(r.b("tagId")));
            return ok(filterPage(l, r.body));
        });
        srv.route("POST", "customer/mobile", true, r -> {
            ObjectNode c = byMobile(st, r.b("projectId"), r.b("mobile"));
            if (c == null) return ok(null);
            ObjectNode m = M.createObjectNode();
            ObjectNode k = st.consultant(s(c, "consultantId"));
            if (k != null) {
                ObjectNode cm = m.putObject("consultant");
                for (String f : new String[]{"consultantId", "name", "mobile"}) cm.put(f, s(k, f));
            } else m.putNull("consultant");
            ObjectNode cu = m.putObject("customer");
            for (String f : new String[]{"customerId", "name", "mobile", "lastFollowTime", "createTime", "status"}) cu.put(f, s(c, f));
            cu.put("recovery", Store.i(c, "recovery", 0));
            cu.put("sourceChannel", Store.i(c, "sourceChannel", 0));
            cu.put("isMain", Store.i(c, "isMain", 1));
            return ok(List.of(m));
        });
        srv.route("GET", "customer/{customerId}/consultant/{consultantId}", true, r -> {
            ObjectNode c = st.customer(r.p("customerId"));
            if (c == null) return fail(404, "客户不存在");
            ObjectNode d = M.createObjectNode();
            d.set("baseVo", baseVo(st, c));
            List<ObjectNode> fl = st.all("follows", f -> r.p("customerId").equals(s(f, "customerId")));
            fl.sort(Comparator.comparing((ObjectNode f) -> s(f, "followTime")).reversed());
            ArrayNode fa = d.putArray("followVoList");
            for (ObjectNode f : fl) {
                ObjectNode v = fa.addObject();
                for (String k : new String[]{"purchaseResistance", "keyBehavior", "consultantName", "content", "followTime"}) v.put(k, s(f, k));
                v.put("followMode", Store.i(f, "followMode", 0));
            }
            d.set("tags", tags(st, c));
            ArrayNode as = d.putArray("assistantList");
            for (ObjectNode j : st.all("customers", j -> r.p("customerId").equals(s(j, "mainCustomerId")) && Store.i(j, "isMain", 1) == 0)) {
                ObjectNode v = as.addObject();
                for (String k : new String[]{"certificateNo", "customerId", "mailAddress", "mailStreet", "mainCustomerId", "mobile", "name"}) v.put(k, s(j, k));
                v.put("certificateType", Store.num(s(j, "certificateType")));
                v.put("sex", Store.i(j, "sex", 0));
                v.set("otherMobiles", j.has("otherMobiles") ? j.get("otherMobiles") : M.createArrayNode());
            }
            return ok(d);
        });
        srv.route("GET", "customer/{customerId}/flow", true, r -> {
            ArrayNode out = M.createArrayNode();
            st.all("flows", f -> r.p("customerId").equals(s(f, "customerId"))).forEach(f -> {
                ObjectNode v = f.deepCopy();
                v.remove("customerId");
                out.add(v);
            });
            return ok(out);
        });
        srv.route("POST", "customer/register", true, r -> {
            if (r.b("name").isEmpty() || !r.b("mobile").matches("[0-9]{11}")) return fail(400, "请填写客户姓名和正确的手机号");
            if (create(st, r.body, r.b("consultantId")) == null) return fail(400, "该手机号已是本项目客户");
            return ok("登记客户成功");
        });
        srv.route("PUT", "customer/{customerId}", true, r -> {
            ObjectNode c = st.customer(r.p("customerId"));
            if (c == null) return fail(404, "客户不存在");
            ObjectNode other = byMobile(st, s(c, "projectId"), r.b("mobile"));
            if (other != null && other != c) return fail(400, "该手机号已是本项目客户");
            apply(st, c, r.body);
            return ok("更新客户成功");
        });
        srv.route("POST", "customer/assistant", true, r -> {
            ObjectNode main = st.customer(r.b("mainCustomerId"));
            if (main == null) return fail(404, "主客户不存在");
            // The edit screen posts here as the add screen does: a joint customer of this main
            // customer with that mobile is updated.
            ObjectNode j = byMobile(st, s(main, "projectId"), r.b("mobile"));
            if (j != null && !s(main, "customerId").equals(s(j, "mainCustomerId"))) return fail(400, "该手机号已是本项目客户");
            if (j == null) {
                j = st.add("customers");
                j.put("customerId", st.id("K"));
                for (String f : new String[]{"projectId", "consultantId", "status", "intentionClass", "nextFollowDate", "sourceChannel"}) j.set(f, main.get(f));
                j.put("isMain", 0);
                j.put("mainCustomerId", s(main, "customerId"));
                j.put("recovery", 0);
                j.put("createTime", Store.now());
            }
            apply(st, j, r.body);
            return ok(M.createObjectNode().put("subCustomerId", s(j, "customerId")));
        });
        srv.route("POST", "customer/independence/{customerId}", true, r -> {
            ObjectNode c = st.customer(r.p("customerId"));
            if (c == null || Store.i(c, "isMain", 1) == 1) return fail(400, "该客户不是联名客户");
            c.put("isMain", 1);
            c.put("mainCustomerId", "");
            st.flow(s(c, "customerId"), 0, "联名客户转为独立客户");
            return ok("操作成功");
        });
        srv.route("DELETE", "customer/{customerId}/{reason}/abandon", true, r -> {
            ObjectNode c = st.customer(r.p("customerId"));
            if (c == null) return fail(404, "客户不存在");
            String who = st.consultantName(s(c, "consultantId"));
            transfer(st, c, "", 2, who + "放弃客户:" + dictView(st, "C00028", r.p("reason")), "");
            c.put("recoveryCause", r.p("reason"));
            return ok("已放弃");
        });
        srv.route("POST", "customer/regain", true, r -> {
            List<String> ids = list(r.body, "customerIdList", null);
            if (ids.isEmpty()) return fail(400, "请选择客户");
            for (String id : ids) {
                ObjectNode c = st.customer(id);
                if (c == null) continue;
                transfer(st, c, "", 2, r.b("operatorName") + "回收客户:" + dictView(st, "C00028", r.b("reason")), "");
                c.put("recoveryCause", r.b("reason"));
            }
            return ok("回收成功");
        });
        srv.route("POST", "customer/redistribution/manager", true, r -> {
            boolean callSite = r.body.has("registerIds");
            List<String> ids = callSite ? list(r.body, "registerIds", null) : list(r.body, "customerIds", null);
            String to = r.b("newConsultantId").isEmpty() ? r.b("consultantId") : r.b("newConsultantId");
            String cause = r.b("redistributionCause").isEmpty() ? r.b("remarks") : r.b("redistributionCause");
            if (st.consultant(to) == null || ids.isEmpty()) return fail(400, "请选择客户和顾问");
            for (String id : ids) {
                ObjectNode c = st.customer(id);
                if (c == null) continue;
                transfer(st, c, to, 1, st.consultantName(s(c, "consultantId")) + "的客户重分配给" + st.consultantName(to)
                        + ",原因:" + dictView(st, "C00026", cause), "redistribution");
            }
            return ok("重分配成功");
        });
        srv.route("POST", "customer/redistribution/setMemberNew", true, r -> {
            List<String> regs = list(r.body, "registerIds", null);
            List<String> member = list(r.body, "memberId", null);
            String to = member.isEmpty() ? autoPick(st, r.b("projectId")) : member.get(0);
            if (regs.isEmpty() || st.consultant(to) == null) return fail(400, "请选择客户和顾问");
            for (ObjectNode c : st.all("customers", c -> "channel".equals(s(c, "pool")) && regs.contains(s(c, "registerId"))))
                transfer(st, c, to, 3, "渠道客户分配给" + st.consultantName(to), "newRecom");
            return ok("分配成功");
        });
        srv.route("POST", "customer/group-customer/setMember", true, r -> {
            List<String> ids = list(r.body, "customerIds", null);
            List<String> member = list(r.body, "memberIds", null);
            String to = member.isEmpty() ? autoPick(st, r.b("projectId")) : member.get(0);
            if (ids.isEmpty() || st.consultant(to) == null) return fail(400, "请选择客户和顾问");
            for (String id : ids) {
                ObjectNode c = st.customer(id);
                if (c != null && "group".equals(s(c, "pool"))) transfer(st, c, to, 3, "集团客户分配给" + st.consultantName(to), "newRecom");
            }
            return ok("分配成功");
        });
        srv.route("GET", "consultant/authorized/project/{projectId}", true, r -> ok(Houses.workTimes(st, r.p("projectId"))));
        srv.route("POST", "customer/import/{customerId}/{projectId}", true, r -> {
            ObjectNode c = st.customer(r.p("customerId"));
            ObjectNode me = st.consultantOf(r.mobile, r.p("projectId"));
            if (c == null || me == null) return fail(400, "无法导入到该项目");
            if (byMobile(st, r.p("projectId"), s(c, "mobile")) != null) return fail(400, "目标项目已存在该客户");
            ObjectNode n = st.add("customers");
            n.setAll(c.deepCopy());
            n.put("customerId", st.id("K"));
            n.put("projectId", r.p("projectId"));
            n.put("createTime", Store.now());
            n.putArray("tagIds");
            n.put("isMain", 1);
            n.put("mainCustomerId", "");
            transfer(st, n, s(me, "consultantId"), 0, "从" + s(st.project(s(c, "projectId")), "projectName") + "导入", "");
            return ok("导入成功");
        });
        srv.route("GET", "customer/{customerId}/transaction", true, r -> {
            ObjectNode c = st.customer(r.p("customerId"));
            if (c == null) return fail(404, "客户不存在");
            return ok(Houses.trading(st, c));
        });
        srv.route("GET", "customer/channelCustomerStatics/{projectId}/{consultantId}/{tenantId}", true,
                r -> ok(counts(st, r.p("projectId"), r.p("consultantId"))));
        srv.route("GET", "customer/identity/{tenantId}", true, r -> ok(st.db.get("channelIdentities")));

        srv.route("POST", "customer/follow", true, r -> {
            ObjectNode c = st.customer(r.b("customerId"));
            if (c == null) return fail(404, "客户不存在");
            if (r.b("content").isEmpty() || r.b("followMode").isEmpty()) return fail(400, "请填写跟进方式和内容");
            addFollow(st, c, r.b("consultantId"), r.b("followMode"), r.b("content"), r.b("keyBehavior"), r.b("purchaseResistance"));
            if (!r.b("intentionClass").isEmpty()) c.put("intentionClass", r.b("intentionClass"));
            if (isVisitMode(st, s(c, "projectId"), r.b("followMode"))) {
                if ("0".equals(s(c, "status"))) c.put("status", "1");
                st.visit(c, r.b("consultantId"));
            }
            c.put("nextFollowDate", r.b("nextFollowDate").isEmpty() ? defaultNext(st, c) : r.b("nextFollowDate"));
            c.put("overdueCause", "");
            return ok("跟进成功");
        });
        srv.route("POST", "customer/followCustomer", true, r -> ok(BackendServer.page(items(dayFollow(st, r.b("consultantId"),
                r.b("date").isEmpty() ? Store.today() : r.b("date"), r.bi("day", 1))), r.bi("pageNo", 1), r.bi("pageSize", 10), 1)));
        srv.route("GET", "customer/overdue/{consultantId}/{pageNum}", true, r -> ok(BackendServer.page(items(overdueOf(st,
                r.p("consultantId"))), Store.num(r.p("pageNum")), Store.num(r.q("pageSize")), 1)));
        srv.route("GET", "customer/commonNewRecom/{consultantId}/{pageNum}", true, r -> ok(BackendServer.page(items(pending(st,
                r.p("consultantId"), "newRecom")), Store.num(r.p("pageNum")), Store.num(r.q("pageSize")), 1)));
        srv.route("GET", "customer/commonDistribution/{consultantId}/{pageNum}", true, r -> ok(BackendServer.page(items(pending(st,
                r.p("consultantId"), "redistribution")), Store.num(r.p("pageNum")), Store.num(r.q("pageSize")), 1)));

        srv.route("GET", "grouping/tag/{consultantId}", true, r -> ok(st.all("tags", t -> r.p("consultantId").equals(s(t, "consultantId")))));
        srv.route("POST", "grouping/tag", true, r -> {
            String name = r.b("tagName").trim();
            if (name.isEmpty() || name.length() > 8) return fail(400, "标签名为1到8个字");
            if (!st.all("tags", t -> r.b("consultantId").equals(s(t, "consultantId")) && name.equals(s(t, "tagName"))).isEmpty())
                return fail(400, "标签已存在");
            ObjectNode t = st.add("tags");
            t.put("consultantId", r.b("consultantId"));
            t.put("tagId", st.id("TG"));
            t.put("tagName", name);
            return ok("添加成功");
        });
        srv.route("DELETE", "grouping/tag/{tagId}", true, r -> {
            String id = r.p("tagId");
            ObjectNode t = st.find("tags", "tagId", id);
            if (t == null) return fail(404, "标签不存在");
            List<ObjectNode> users = st.all("customers", c -> Store.strs(c.get("tagIds")).contains(id));
            if (!"1".equals(r.q("flag")) && !users.isEmpty()) return fail(400, "该标签已被" + users.size() + "个客户使用,确定删除吗?");
            for (ObjectNode c : users) untag(c, id);
            st.a("tags").remove(Core.indexOf(st.a("tags"), t));
            return ok("删除成功");
        });
        srv.route("POST", "customer/{customerId}/tag/{tagId}/consultant/{consultantId}", true, r -> {
            ObjectNode c = st.customer(r.p("customerId"));
            if (c == null || st.find("tags", "tagId", r.p("tagId")) == null) return fail(404, "客户或标签不存在");
            List<String> ids = Store.strs(c.get("tagIds"));
            if (ids.contains(r.p("tagId"))) return ok("已添加");
            if (ids.size() >= 4) return fail(400, "每个客户最多4个标签");
            c.withArray("tagIds").add(r.p("tagId"));
            return ok("添加成功");
        });
        srv.route("DELETE", "customer/{customerId}/tag/{tagId}/consultant/{consultantId}", true, r -> {
            ObjectNode c = st.customer(r.p("customerId"));
            if (c == null) return fail(404, "客户不存在");
            untag(c, r.p("tagId"));
            return ok("删除成功");
        });

        srv.route("GET", "customer/attention/{consultantId}/{customerId}", true, r -> {
            ObjectNode out = M.createObjectNode();
            out.put("data", attention(st, r.p("consultantId"), r.p("customerId")) != null);
            out.put("message", "success");
            out.put("status", 200);
            return out;
        });
        srv.route("POST", "customer/attention/{consultantId}/{customerId}", true, r -> {
            if (st.customer(r.p("customerId")) == null) return fail(404, "客户不存在");
            if (attention(st, r.p("consultantId"), r.p("customerId")) == null) {
                ObjectNode a = st.add("attentions");
                a.put("consultantId", r.p("consultantId"));
                a.put("customerId", r.p("customerId"));
            }
            return ok("关注成功");
        });
        srv.route("DELETE", "customer/attention/{consultantId}/{customerId}", true, r -> {
            ObjectNode a = attention(st, r.p("consultantId"), r.p("customerId"));
            if (a != null) st.a("attentions").remove(Core.indexOf(st.a("attentions"), a));
            return ok("已取消关注");
        });
        srv.route("GET", "customer/attention/{consultantId}", true, r -> {
            List<ObjectNode> l = new ArrayList<>();
            for (ObjectNode a : st.all("attentions", a -> r.p("consultantId").equals(s(a, "consultantId")))) {
                ObjectNode c = st.customer(s(a, "customerId"));
                if (c != null) l.add(item(c));
            }
            return ok(l);
        });
    }

    static ObjectNode attention(Store st, String cid, String customerId) {
        for (ObjectNode a : st.all("attentions", a -> cid.equals(s(a, "consultantId")) && customerId.equals(s(a, "customerId")))) return a;
        return null;
    }

    static void untag(ObjectNode c, String tagId) {
        List<String> old = Store.strs(c.get("tagIds"));
        ArrayNode ids = c.putArray("tagIds");
        for (String x : old) if (!x.equals(tagId)) ids.add(x);
    }

    static String dictView(Store st, String group, String code) {
        for (JsonNode row : st.db.path("dictionary").path(group)) if (row.get(0).asText().equals(code)) return row.get(1).asText();
        return code;
    }
}
