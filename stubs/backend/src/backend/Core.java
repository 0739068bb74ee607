// Stand-in for the app's backend: login, account, project settings, dictionary, sign-in,
// version check, OSS token, avatar, messages, home counts and to-do tasks.
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.security.SecureRandom;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import static backend.BackendServer.M;
import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.Store.s;

final class Core {
    private static final SecureRandom RND = new SecureRandom();
    private static final String[] FLAGS = {"signIn", "allowConsultantRegisterCustomer", "allowConsultantAddCustomer",
            "allowConsultantAddFollow", "allowManagersAllocateCustomer", "isManagerAllowedAllocateOverdueCustomer",
            "allowManagersAllocateBelongsCustomer", "editDealCustomer", "showCustomer", "allowManagersViewCustomerMobile",
            "isManagerAllowedRecoveryOverdueCustomer", "followExpireBeforeVisit", "followExpireAfterVisit",
            "followExpireAfterRecognition"};

    static void register(BackendServer srv) {
        Store st = srv.store;

        srv.route("GET", "login/securityCode/{mobile}", false, r -> {
            String mobile = r.p("mobile");
            if (!mobile.matches("[0-9]{11}")) return fail(400, "手机号格式不正确");
            if (st.find("consultants", "mobile", mobile) == null) return fail(400, "该手机号未开通账号");
            String code = String.format("%06d", RND.nextInt(1_000_000));
            srv.codes.put(mobile, code);
            BackendServer.LOG.info("SMS code for " + mobile + ": " + code);
            return ok(null);
        });
        srv.route("POST", "login/android", false, r -> {
            String mobile = r.b("mobile").isEmpty() ? r.b("phoneNumber") : r.b("mobile");
            String code = srv.codes.get(mobile);
            if (code == null || !code.equals(r.b("securityCode"))) return fail(400, "验证码错误");
            String token = UUID.randomUUID().toString().replace("-", "");
            srv.tokens.put(token, mobile);
            ObjectNode d = M.createObjectNode();
            d.put("authorization", token);
            d.put("id", Store.userId(mobile));
            return ok(d);
        });
        srv.route("GET", "logout/{mobile}", true, r -> {
            srv.tokens.values().removeIf(m -> m.equals(r.p("mobile")));
            return ok("退出成功");
        });

        srv.route("GET", "account/projects", true, r -> {
            ArrayNode out = M.createArrayNode();
            for (JsonNode p : st.a("projects")) {
                ObjectNode c = st.consultantOf(r.mobile, s(p, "projectId"));
                if (c == null) continue;
                ObjectNode d = out.addObject();
                d.put("userId", Store.userId(r.mobile));
                d.put("tenantId", s(p, "tenantId"));
                d.put("projectId", s(p, "projectId"));
                d.put("projectName", s(p, "projectName"));
                d.put("imageUrls", s(p, "imageUrls"));
                d.put("consultantId", s(c, "consultantId"));
                for (String f : FLAGS) d.put(f, Store.i(p, f, 0));
            }
            return ok(out);
        });
        srv.route("GET", "account/user/{projectId}/{consultantId}", true, r -> {
            ObjectNode c = st.consultant(r.p("consultantId"));
            if (c == null) return fail(404, "顾问不存在");
            ObjectNode d = M.createObjectNode();
            for (String f : new String[]{"consultantId", "name", "mobile", "headIconUrl", "teamId", "projectId"}) d.put(f, s(c, f));
            d.put("identity", Store.i(c, "identity", 0));
            ObjectNode t = st.team(s(c, "teamId"));
            d.put("teamName", t == null ? "" : s(t, "teamName"));
            return ok(d);
        });
        srv.route("GET", "project/{projectId}/customizeparameters", true, r -> ok(st.db.get("customize")));

        srv.route("GET", "account/statisticsDimension/{consultantId}/{projectId}", true, r -> {
            ArrayNode out = M.createArrayNode();
            out.add(dimension(st, r.p("consultantId"), r.p("projectId")));
            return ok(out);
        });
        srv.route("POST", "account/statisticsDimension", true, r -> {
            String cid = r.b("customerId").isEmpty() ? r.b("consultantId") : r.b("customerId");
            String pid = r.b("projectId");
            ObjectNode d = null;
            for (ObjectNode x : st.all("dimensions", x -> cid.equals(s(x, "customerId")) && pid.equals(s(x, "projectId")))) d = x;
            if (d == null) {
                d = st.a("dimensions").addObject();
                d.setAll(dimension(st, cid, pid));
            }
            JsonNode my = r.body.has("listMyDimension") ? r.body.get("listMyDimension") : r.body.get("dimension");
            JsonNode two = r.body.has("listTwoLevelDimension") ? r.body.get("listTwoLevelDimension") : r.body.get("decompose");
            if (my != null && my.isArray()) d.set("listMyDimension", my);
            if (two != null && two.isArray()) d.set("listTwoLevelDimension", two);
            return ok("保存成功");
        });

        srv.route("GET", "dictionary/{code}", true, r -> {
            ObjectNode out = M.createObjectNode();
            st.db.get("dictionary").fields().forEachRemaining(e -> {
                ArrayNode arr = out.putArray(e.getKey());
                int sort = 0;
                for (JsonNode row : e.getValue()) {
                    ObjectNode d = arr.addObject();
                    d.put("code", e.getKey());
                    d.put("codeName", e.getKey());
                    d.put("codeValue", row.get(0).asText());
                    d.put("codeView", row.get(1).asText());
                    d.put("createTime", "2023-01-01 00:00:00");
                    d.put("id", row.size() > 2 ? row.get(2).asText() : e.getKey().substring(4) + row.get(0).asText());
                    d.put("isDelete", 0);
                    d.put("lastModifyTime", "2023-01-01 00:00:00");
                    d.put("sort", ++sort);
                }
            });
            return ok(out);
        });

        srv.route("GET", "customer/sign/{consultantId}", true, r -> {
            ObjectNode c = st.consultant(r.p("consultantId"));
            if (c == null || !c.path("scheduled").asBoolean()) return ok(null);
            return ok(signedToday(c) ? "1" : "0");
        });
        srv.route("POST", "customer/sign/{consultantId}/{inOrOut}", true, r -> {
            ObjectNode c = st.consultant(r.p("consultantId"));
            if (c == null || !c.path("scheduled").asBoolean()) return fail(400, "未排班不能签到");
            if ("1".equals(r.p("inOrOut"))) c.put("signedDate", Store.today());
            else c.remove("signedDate");
            return ok("1".equals(r.p("inOrOut")) ? "签到成功" : "签退成功");
        });

        srv.route("GET", "tenant/appliance/version/single", false, r -> {
            ObjectNode out = M.createObjectNode();
            ObjectNode d = st.db.get("version").deepCopy();
            d.put("sign", r.q("sign"));
            out.set("data", d);
            out.set("message", msg(200));
            out.put("status", 200);
            out.put("number", "1");
            out.put("successStatus", true);
            return out;
        });
        srv.route("GET", "projects/Aliyun/token", true, r -> {
            ObjectNode out = M.createObjectNode();
            ObjectNode d = out.putObject("data");
            d.put("accessKeyId", "STS.local");
            d.put("accessKeySecret", UUID.randomUUID().toString());
            d.put("bucket", "avatar");
            // a host name: the OSS SDK sends an IP endpoint only with a configured Host header
            d.put("endpoint", "http://localhost:" + srv.port());
            d.put("region", "local");
            d.put("stsToken", UUID.randomUUID().toString());
            out.set("message", msg(200));
            out.put("number", "1");
            out.put("status", 200);
            out.put("successStatus", true);
            return out;
        });
        srv.route("POST", "me/headIcon", true, r -> {
            ObjectNode c = st.consultant(r.b("consultantId"));
            if (c == null || r.b("headIconUrl").isEmpty()) return fail(400, "上传失败");
            c.put("headIconUrl", r.b("headIconUrl"));
            return ok("上传成功");
        });

        srv.route("GET", "customer/message/{consultantId}", true, r -> {
            Map<Integer, ObjectNode> byType = new TreeMap<>();
            for (ObjectNode m : st.all("messages", m -> r.p("consultantId").equals(s(m, "receiverId")))) {
                ObjectNode row = byType.computeIfAbsent(m.get("type").asInt(), t -> {
                    ObjectNode n = M.createObjectNode();
                    n.put("unReadCount", 0);
                    return n;
                });
                if (m.get("status").asInt() == 0) row.put("unReadCount", row.get("unReadCount").asInt() + 1);
                JsonNode last = row.get("newMessage");
                if (last == null || s(m, "createTime").compareTo(s(last, "createTime")) >= 0) row.set("newMessage", m);
            }
            return ok(byType.values());
        });
        srv.route("POST", "customer/message", true, r -> {
            int type = r.bi("type", -1);
            List<ObjectNode> rows = st.all("messages", m -> r.b("consultantId").equals(s(m, "receiverId"))
                    && (type == -1 || m.get("type").asInt() == type));
            rows.sort(Comparator.comparing((ObjectNode m) -> s(m, "createTime")).reversed());
            int size = r.bi("pageSize", 10);
            ObjectNode page = BackendServer.page(rows, r.bi("pageNum", 1), size, 0);
            page.put("pages", (rows.size() + size - 1) / size);
            for (JsonNode m : page.get("list")) ((ObjectNode) m).put("status", 1);
            return ok(page.deepCopy());
        });

        srv.route("GET", "customer/homeStatistics/{projectId}/{consultantId}", true, r -> {
            String cid = r.p("consultantId"), pid = r.p("projectId");
            ObjectNode d = M.createObjectNode();
            d.put("distributeCount", st.all("receives", x -> cid.equals(s(x, "consultantId")) && Store.i(x, "receiveStatus", -1) == 0).size());
            d.put("newDistributeCount", Customers.pending(st, cid, "newRecom").size() + Customers.pending(st, cid, "redistribution").size());
            d.put("overdueCount", Customers.overdueOf(st, cid).size());
            d.put("scheduleTask", st.all("tasks", t -> cid.equals(s(t, "consultantId")) && Store.i(t, "status", 0) == 0
                    && sameDay(s(t, "taskTime"), Store.today())).size());
            d.put("threeDayFollowCount", Customers.dayFollow(st, cid, Store.today(), 3).size());
            d.put("todayFollowCount", Customers.dayFollow(st, cid, Store.today(), 1).size());
            d.put("unReadMessageCount", st.all("messages", m -> cid.equals(s(m, "receiverId")) && m.get("status").asInt() == 0).size());
            d.put("waitForUrgeCount", 0);
            return ok(d);
        });

        srv.route("GET", "schedule/tasks/{consultantId}/{date}", true, r -> ok(st.all("tasks",
                t -> r.p("consultantId").equals(s(t, "consultantId")) && sameDay(s(t, "taskTime"), r.p("date")))));
        srv.route("POST", "schedule/tasks", true, r -> {
            if (r.b("consultantId").isEmpty() || r.b("taskTime").isEmpty()) return fail(400, "待办信息不完整");
            ObjectNode t = st.add("tasks");
            t.put("id", st.nextLong());
            t.put("status", 0);
            t.put("createTime", Store.now());
            ObjectNode p = st.project(r.b("projectId"));
            t.put("tenantId", p == null ? "" : s(p, "tenantId"));
            fillTask(t, r.body);
            st.message(r.b("consultantId"), 3, "新待办: " + r.b("taskRemark"), s(t, "id"), r.b("consultantId"));
            return ok("添加成功");
        });
        srv.route("PUT", "schedule/tasks", true, r -> {
            ObjectNode t = st.find("tasks", "id", r.b("id"));
            if (t == null) return fail(404, "待办不存在");
            fillTask(t, r.body);
            return ok("修改成功");
        });
        srv.route("PUT", "schedule/tasks/{id}", true, r -> {
            ObjectNode t = st.find("tasks", "id", r.p("id"));
            if (t == null) return fail(404, "待办不存在");
            t.put("status", 1);
            t.put("lastModifyTime", Store.now());
            return ok("已完成");
        });
        srv.route("DELETE", "schedule/tasks/{id}", true, r -> {
            ObjectNode t = st.find("tasks", "id", r.p("id"));
            if (t == null) return fail(404, "待办不存在");
            st.a("tasks").remove(indexOf(st.a("tasks"), t));
            return ok("已删除");
        });
    }

    static ObjectNode dimension(Store st, String cid, String pid) {
        for (ObjectNode x : st.all("dimensions", x -> cid.equals(s(x, "customerId")) && pid.equals(s(x, "projectId")))) return x;
        ObjectNode d = st.db.get("dimensionDefault").deepCopy();
        d.put("projectId", pid);
        d.put("customerId", cid);
        return d;
    }

    static boolean signedToday(JsonNode c) { return Store.today().equals(s(c, "signedDate")); }

    private static ObjectNode msg(int code) {
        ObjectNode m = M.createObjectNode();
        m.put("code", code);
        m.put("describe", "success");
        m.put("describeCn", "成功");
        return m;
    }

    private static void fillTask(ObjectNode t, JsonNode b) {
        for (String f : new String[]{"consultantId", "customerId", "mobile", "name", "projectId", "taskRemark", "taskTime"})
            if (b.has(f) && !b.get(f).isNull()) t.put(f, s(b, f));
        t.put("taskType", Store.i(b, "taskType", 0));
        t.put("noticeTime", s(t, "taskTime"));
        t.put("lastModifyTime", Store.now());
    }

    /** Compares dates given as yyyy-MM-dd[...] or yyyyMMdd. */
    static boolean sameDay(String a, String b) { return day(a).equals(day(b)); }

    static String day(String v) {
        String d = v.replace("-", "");
        return d.length() < 8 ? d : d.substring(0, 4) + "-" + d.substring(4, 6) + "-" + d.substring(6, 8);
    }

    static int indexOf(ArrayNode arr, JsonNode n) {
        for (int i = 0; i < arr.size(); i++) if (arr.get(i) == n) return i;
        return -1;
    }
}
