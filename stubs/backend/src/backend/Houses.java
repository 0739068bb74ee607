// Stand-in for the app's backend: buildings, rooms, locks, trading records, and the reception
// side (guide notifications, pending receptions, visitor registers, QR reports).
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import static backend.BackendServer.M;
import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.Store.s;

final class Houses {
    private static final String[][] PATTERNS = {{"A户型", "3室2厅2卫", "125.6", "101.2", "a.jpg;a2.jpg"}, {"B户型", "2室2厅1卫", "89.3", "71.8", "b.jpg"}};

    /** Expands a seed building's units ({unitId, unitName, floors, rooms}) into floors and rooms. */
    static void buildRooms(ObjectNode b) {
        JsonNode over = b.path("rooms");
        double price = b.path("price").asDouble(20000);
        for (JsonNode u : b.withArray("units")) {
            ArrayNode floors = ((ObjectNode) u).putArray("floorVos");
            for (int f = u.path("floors").asInt(); f >= 1; f--) {
                ObjectNode fl = floors.addObject();
                fl.put("floorId", s(u, "unitId") + "F" + f);
                fl.put("floorName", f + "层");
                fl.put("unitId", s(u, "unitId"));
                ArrayNode rooms = fl.putArray("roomVos");
                for (int k = 1; k <= u.path("rooms").asInt(); k++) {
                    String name = f + String.format("%02d", k);
                    String[] p = PATTERNS[(k == 1 || k == 4) ? 0 : 1];
                    ObjectNode r = rooms.addObject();
                    r.put("roomId", s(u, "unitId") + "-" + name);
                    r.put("roomName", name);
                    r.put("status", 0);
                    r.put("patternName", p[0]);
                    r.put("roomStruct", p[1]);
                    r.put("outArea", p[2]);
                    r.put("innerArea", p[3]);
                    r.put("patternImg", p[4]);
                    double out = Double.parseDouble(p[2]), in = Double.parseDouble(p[3]), unitPrice = price + f * 100;
                    r.put("presentOutPrice", String.format("%.0f", unitPrice));
                    r.put("presentInnerPrice", String.format("%.0f", unitPrice * out / in));
                    r.put("presentTotalPrice", String.format("%.0f", unitPrice * out));
                    r.put("sourceType", "住宅");
                    if (over.has(s(r, "roomId"))) r.setAll((ObjectNode) over.get(s(r, "roomId")));
                }
            }
        }
        b.remove("rooms");
    }

    static List<ObjectNode> rooms(JsonNode b) {
        List<ObjectNode> out = new ArrayList<>();
        for (JsonNode u : b.path("units")) for (JsonNode f : u.path("floorVos")) for (JsonNode r : f.path("roomVos")) out.add((ObjectNode) r);
        return out;
    }

    /** {building, unit, floor, room} of a room id, or null. */
    static JsonNode[] room(Store st, String roomId) {
        for (JsonNode b : st.a("buildings")) for (JsonNode u : b.path("units")) for (JsonNode f : u.path("floorVos"))
            for (JsonNode r : f.path("roomVos")) if (roomId.equals(s(r, "roomId"))) return new JsonNode[]{b, u, f, r};
        return null;
    }

    static boolean sold(JsonNode r) { int x = Store.i(r, "status", 0); return x != 0 && x != -1; }

    static ObjectNode deal(Store st, String key, String val) {
        for (JsonNode d : st.a("deals")) if (val.equals(s(d, key)) && !"booking".equals(s(d, "kind"))) return (ObjectNode) d;
        return null;
    }

    /** TradingInfoList of a customer built from its deals. */
    static ObjectNode trading(Store st, JsonNode c) {
        ObjectNode out = M.createObjectNode();
        ArrayNode booking = out.putArray("booking"), contract = out.putArray("contract"), sub = out.putArray("subscribing");
        ArrayNode unDeal = out.putArray("unDeal");
        for (ObjectNode d : st.all("deals", d -> s(c, "customerId").equals(s(d, "customerId")))) {
            String kind = s(d, "kind");
            JsonNode[] rm = room(st, s(d, "roomId"));
            ObjectNode n = (kind.equals("booking") ? booking : kind.equals("contract") ? contract : sub).addObject();
            String pre = kind.equals("booking") ? "Booking" : kind.equals("contract") ? "Contract" : "Subscribing";
            n.put(pre + "ID", s(d, "dealId"));
            n.put(pre + "Guid", s(d, "dealId"));
            n.put(pre + "Date", s(d, "date"));
            n.put(kind.equals("contract") ? "ContractAmount" : "ProtocolAmount", s(d, "amount"));
            n.put("IntentionID", s(d, "dealId"));
            n.put("IsClosed", s(d, "closed").isEmpty() ? "0" : s(d, "closed"));
            n.put("ClosedReason", s(d, "closedReason"));
            n.put("name", s(st.project(s(d, "projectId")), "projectName") + (rm == null ? "" : " " + s(rm[0], "name") + s(rm[3], "roomName")));
            n.put("status", kind.equals("booking") ? 2 : kind.equals("contract") ? 4 : 3);
            if (kind.equals("booking")) continue;
            n.put("RoomID", s(d, "roomId"));
            if (rm != null) {
                n.put("RoomName", s(rm[0], "name") + s(rm[1], "unitName") + s(rm[3], "roomName"));
                n.put("BuiltArea", s(rm[3], "outArea"));
                n.put("RoomPattern", s(rm[3], "roomStruct"));
            }
            n.put("BuiltPrice", s(d, "builtPrice"));
            n.put("BuiltPriceName", "建筑单价");
            n.put("CstName", s(c, "name"));
            n.put("DiscntValue", s(d, "discount"));
            n.put("DiscntRemark", s(d, "discountRemark"));
            n.put("PaymentMethodName", s(d, "payMethod"));
            ObjectNode k = st.consultant(s(d, "consultantId"));
            n.put("Zygw", s(k, "name"));
            n.put("ZygwTel", s(k, "mobile"));
            n.put("ZygwUserCode", s(k, "consultantId"));
            n.put("ZygwTeam", k == null ? "" : s(st.team(s(k, "teamId")), "teamName"));
            n.set("pays", d.has("pays") ? d.get("pays") : M.createArrayNode());
        }
        if (booking.isEmpty() && contract.isEmpty() && sub.isEmpty())
            unDeal.addObject().put("name", s(st.project(s(c, "projectId")), "projectName")).put("status", s(c, "status"));
        return out;
    }

    /** ConsultantWorkTime / ConsultantItem rows of the consultants who take customers (roles 0 and 2). */
    static List<ObjectNode> workTimes(Store st, String pid) {
        List<ObjectNode> out = new ArrayList<>();
        int sort = 0;
        for (ObjectNode k : st.all("consultants", k -> pid.equals(s(k, "projectId")) && Store.i(k, "identity", 0) % 2 == 0
                && Store.i(k, "identity", 0) <= 2)) {
            String cid = s(k, "consultantId");
            ObjectNode n = M.createObjectNode();
            for (String f : new String[]{"consultantId", "headIconUrl", "name", "projectId", "teamId"}) n.put(f, s(k, f));
            n.put("teamName", s(st.team(s(k, "teamId")), "teamName"));
            n.put("overDueNum", Customers.overdueOf(st, cid).size());
            n.put("receiveNum", st.all("receives", x -> cid.equals(s(x, "consultantId")) && Store.i(x, "receiveStatus", -1) == 1).size());
            n.put("sort", ++sort);
            n.put("status", Core.signedToday(k) ? 1 : 0);
            out.add(n);
        }
        return out;
    }

    static ObjectNode lockInfo(Store st, JsonNode b, ObjectNode r) {
        ObjectNode li = M.createObjectNode();
        li.put("lockUser", st.consultantName(s(b, "lockUserId")));
        li.put("lockRemark", s(b, "lockRemark"));
        li.put("unLockRoomTime", s(b, "unLockTime"));
        r.set("roomLockInfo", li);
        return li;
    }

    /** Unlocks rooms whose unlock time has passed. */
    static void expireLocks(Store st) {
        String now = Store.now();
        for (JsonNode b : st.a("buildings")) for (ObjectNode r : rooms(b)) {
            String t = r.path("roomLockInfo").path("unLockRoomTime").asText("");
            if (Store.i(r, "status", 0) == -1 && !t.isEmpty() && t.compareTo(now) < 0) { r.put("status", 0); r.remove("roomLockInfo"); }
        }
    }

    // ---- reception ----
    static ObjectNode receive(Store st, String pid, String cid, String registerId, String customerId, String name, String mobile,
                              int relativeNum, String remark, String senderId, String senderName) {
        ObjectNode x = st.add("receives");
        long id = st.nextLong();
        x.put("id", (int) id);
        x.put("receiveHistoryId", "RH" + id);
        x.put("followHistoryId", "");
        x.put("projectId", pid);
        x.put("consultantId", cid);
        x.put("registerId", registerId == null ? "" : registerId);
        x.put("customerId", customerId == null ? "" : customerId);
        x.put("name", name);
        x.put("mobile", mobile);
        x.put("relativeNum", relativeNum);
        x.put("remark", remark);
        x.put("receiveStatus", 0);
        x.put("createTime", Store.now());
        x.put("lastModifyTime", Store.now());
        x.put("receiveTime", "");
        x.put("senderId", senderId);
        x.put("senderName", senderName);
        ObjectNode reg = st.find("registers", "registerId", registerId);
        ObjectNode c = st.customer(customerId == null ? "" : customerId);
        boolean first = c == null ? reg == null || s(reg, "firstVisitTime").isEmpty()
                : st.all("visits", v -> customerId.equals(s(v, "customerId"))).isEmpty();
        x.put("isFirstVisit", first ? 1 : 0);
        x.put("source", reg == null ? "自然到访" : s(reg, "source"));
        x.put("sourceChannel", reg == null ? 1 : Store.i(reg, "sourceChannel", 1));
        st.message(cid, 1, "来访通知:" + (name.isEmpty() ? "无姓名客户" : name) + "(" + relativeNum + "人)到访,请接待", "RH" + id, senderId);
        return x;
    }

    /** The register of a customer, created when the customer has none. */
    static ObjectNode registerFor(Store st, ObjectNode c) {
        ObjectNode reg = st.find("registers", "customerId", s(c, "customerId"));
        if (reg != null) return reg;
        reg = st.add("registers");
        reg.put("registerId", st.id("R"));
        for (String f : new String[]{"projectId", "customerId", "name", "mobile", "perceptiveMedia", "chanceSubclass", "firstVisitTime", "lastVisitTime"})
            reg.put(f, s(c, f));
        reg.put("sex", Store.i(c, "sex", 0));
        reg.put("number", 1);
        reg.put("source", "自然到访");
        reg.put("sourceChannel", Store.i(c, "sourceChannel", 1));
        reg.put("status", 4);
        reg.put("reportTime", s(c, "createTime"));
        reg.put("isNeedConfirm", 0);
        reg.put("interceptMinute", 0);
        c.put("registerId", s(reg, "registerId"));
        return reg;
    }

    static ObjectNode vistor(Store st, ObjectNode reg, ObjectNode c) {
        ObjectNode v = M.createObjectNode();
        ObjectNode k = c == null || !Customers.active(c) ? null : st.consultant(s(c, "consultantId"));
        if (k == null) v.putNull("consultant");
        else {
            ObjectNode kn = v.putObject("consultant");
            for (String f : new String[]{"name", "mobile", "consultantId", "headIconUrl"}) kn.put(f, s(k, f));
            kn.put("teamName", s(st.team(s(k, "teamId")), "teamName"));
            kn.put("signStatus", Core.signedToday(k) ? 1 : 0);
        }
        v.put("createTime", c == null ? s(reg, "reportTime") : s(c, "createTime"));
        v.put("customerId", c == null ? "" : s(c, "customerId"));
        v.put("customerStatus", c == null ? "" : s(c, "status"));
        for (int i = 1; i <= 5; i++) v.put("informationExtend" + i, c == null ? "" : s(c, "informationExtend" + i));
        v.put("lastFollowTime", c == null ? "" : s(c, "lastFollowTime"));
        String first = c != null && !s(c, "firstVisitTime").isEmpty() ? s(c, "firstVisitTime") : s(reg, "firstVisitTime");
        v.put("firstVisitTime", first);
        v.put("lastVisitTime", c != null && !s(c, "lastVisitTime").isEmpty() ? s(c, "lastVisitTime") : s(reg, "lastVisitTime"));
        v.put("interceptMinute", Store.i(reg, "interceptMinute", 0));
        v.put("isFirstVisit", first.isEmpty() || first.startsWith(Store.today()));
        v.put("isNeedConfirm", Store.i(reg, "isNeedConfirm", 0));
        v.put("isNewCustomer", c == null);
        ObjectNode rn = v.putObject("register");
        for (String f : new String[]{"mobile", "name", "registerId", "reportTime", "source"}) rn.put(f, s(reg, f));
        rn.put("chanceSubclass", s(reg, "chanceSubclass"));
        rn.put("perceptiveMedia", s(reg, "perceptiveMedia"));
        rn.put("recovery", c != null && Store.i(c, "recovery", 0) == 1 ? "1" : "0");
        rn.put("isNeedConfirm", Store.i(reg, "isNeedConfirm", 0));
        for (String f : new String[]{"number", "sex", "sourceChannel", "status"}) rn.put(f, Store.i(reg, f, 0));
        return v;
    }

    static String mask(String m) { return m.length() == 11 ? m.substring(0, 3) + "****" + m.substring(7) : m; }

    /** A PNG of the QR code of text (encoded with ZXing, as the scanner stand-in decodes it). */
    static byte[] qrPng(String text) throws Exception {
        BitMatrix bits = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage img = new BufferedImage(bits.getWidth(), bits.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < img.getHeight(); y++) for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, bits.get(x, y) ? 0 : 0xFFFFFF);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    static void register(BackendServer srv) {
        Store st = srv.store;

        srv.route("GET", "house/building/{projectId}", true, r -> {
            expireLocks(st);
            ArrayNode out = M.createArrayNode();
            for (ObjectNode b : st.all("buildings", b -> r.p("projectId").equals(s(b, "projectId")))) {
                List<ObjectNode> rooms = rooms(b);
                int soldN = (int) rooms.stream().filter(Houses::sold).count();
                out.addObject().put("buildingId", s(b, "buildingId")).put("name", s(b, "name")).put("roomCount", rooms.size())
                        .put("mode", Store.i(b, "mode", 1)).put("soldOutCount", soldN).put("soldOut", soldN == rooms.size())
                        .put("pushStatus", Store.i(b, "pushStatus", 0));
            }
            return ok(out);
        });
        srv.route("POST", "house/building/push", true, r -> {
            List<String> ids = Store.strs(r.body.get("buildingIds"));
            for (ObjectNode b : st.all("buildings", b -> r.b("projectId").equals(s(b, "projectId"))))
                b.put("pushStatus", ids.contains(s(b, "buildingId")) ? 1 : 0);
            return ok("推送成功");
        });
        srv.route("GET", "house/building/{buildingId}/room", true, r -> {
            expireLocks(st);
            ObjectNode b = st.find("buildings", "buildingId", r.p("buildingId"));
            if (b == null) return fail(404, "楼栋不存在");
            ArrayNode out = M.createArrayNode();
            for (JsonNode u : b.path("units")) {
                ObjectNode un = out.addObject().put("unitId", s(u, "unitId")).put("unitName", s(u, "unitName"));
                ArrayNode fa = un.putArray("floorVos");
                for (JsonNode f : u.path("floorVos")) {
                    ObjectNode fn = fa.addObject().put("floorId", s(f, "floorId")).put("floorName", s(f, "floorName")).put("unitId", s(f, "unitId"));
                    ArrayNode ra = fn.putArray("roomVos");
                    for (JsonNode rm : f.path("roomVos"))
                        ra.addObject().put("roomId", s(rm, "roomId")).put("roomName", s(rm, "roomName")).put("status", Store.i(rm, "status", 0)).put("isSelect", false);
                }
            }
            return ok(out);
        });
        srv.route("GET", "house/room/{roomId}/{consultantId}", true, r -> {
            expireLocks(st);
            JsonNode[] rm = room(st, r.p("roomId"));
            if (rm == null) return fail(404, "房间不存在");
            ObjectNode n = M.createObjectNode();
            n.put("floorName", s(rm[2], "floorName"));
            for (String f : new String[]{"innerArea", "outArea", "patternImg", "patternName", "presentInnerPrice", "presentOutPrice",
                    "presentTotalPrice", "roomName", "roomStruct", "sourceType"}) n.put(f, s(rm[3], f));
            ObjectNode ti = n.putObject("transactionInfo");
            ObjectNode d = deal(st, "roomId", r.p("roomId"));
            ObjectNode me = st.consultant(r.p("consultantId"));
            boolean canView = d != null && (Store.i(me, "identity", 0) > 0 || r.p("consultantId").equals(s(d, "consultantId")));
            ti.put("canView", String.valueOf(canView));
            if (d != null) {
                boolean contract = "contract".equals(s(d, "kind"));
                ti.put("status", contract ? "4" : "3");
                if (canView) {
                    ti.put("CstName", s(st.customer(s(d, "customerId")), "name"));
                    ti.put(contract ? "ContractAmount" : "ProtocolAmount", s(d, "amount"));
                    ti.put("BuiltPrice", s(d, "builtPrice"));
                    ti.put(contract ? "ContractDate" : "SubscribingDate", s(d, "date"));
                    ti.put("Zygw", st.consultantName(s(d, "consultantId")));
                }
            }
            n.set("roomLockInfo", rm[3].get("roomLockInfo"));
            return ok(List.of(n));
        });
        srv.route("POST", "house/lock", true, r -> {
            boolean lock = r.body.has("lockRemark") && !r.body.get("lockRemark").isNull();
            List<ObjectNode> rooms = new ArrayList<>();
            for (JsonNode v : r.body.path("roomVos")) {
                JsonNode[] rm = room(st, s(v, "roomId"));
                if (rm == null) return fail(404, "房间不存在");
                if (Store.i(rm[3], "status", 0) != (lock ? 0 : -1)) return fail(400, "房间" + s(rm[3], "roomName") + (lock ? "不可锁定" : "未锁定"));
                rooms.add((ObjectNode) rm[3]);
            }
            if (rooms.isEmpty()) return fail(400, "请选择房间");
            for (ObjectNode rm : rooms) {
                rm.put("status", lock ? -1 : 0);
                if (lock) lockInfo(st, r.body, rm);
                else rm.remove("roomLockInfo");
            }
            return ok(lock ? "锁定成功" : "解锁成功");
        });

        srv.route("GET", "customer/unReceive/{projectId}/{consultantId}", true, r -> {
            ArrayNode out = M.createArrayNode();
            for (ObjectNode x : st.all("receives", x -> r.p("projectId").equals(s(x, "projectId"))
                    && r.p("consultantId").equals(s(x, "consultantId")) && Store.i(x, "receiveStatus", -1) == 0)) {
                ObjectNode n = out.addObject();
                for (String f : new String[]{"consultantId", "createTime", "followHistoryId", "lastModifyTime", "name", "projectId",
                        "receiveHistoryId", "receiveTime", "registerId", "remark"}) n.put(f, s(x, f));
                n.put("id", Store.i(x, "id", 0));
                n.put("receiveStatus", Store.i(x, "receiveStatus", -1));
                n.put("relativeNum", Store.i(x, "relativeNum", 1));
            }
            return ok(out);
        });
        srv.route("PUT", "customer/abandonReceive/{receiveHistoryId}", true, r -> {
            ObjectNode x = st.find("receives", "receiveHistoryId", r.p("receiveHistoryId"));
            if (x == null || Store.i(x, "receiveStatus", -1) != 0) return fail(400, "该来访已处理");
            x.put("receiveStatus", 2);
            x.put("receiveTime", Store.now());
            x.put("lastModifyTime", Store.now());
            return ok("已拒绝");
        });
        srv.route("GET", "customer/register/{registerId}/{projectId}", true, r -> {
            ObjectNode reg = st.find("registers", "registerId", r.p("registerId"));
            if (reg == null) return fail(404, "报备记录不存在");
            ObjectNode c = st.customer(s(reg, "customerId"));
            if (c != null) return ok(Customers.baseVo(st, c));
            ObjectNode v = Customers.baseVo(st, M.createObjectNode());
            for (String f : new String[]{"name", "mobile", "perceptiveMedia", "chanceSubclass"}) v.put(f, s(reg, f).contains("*") ? "" : s(reg, f));
            v.put("sex", Store.i(reg, "sex", 0));
            v.put("status", "1");
            return ok(v);
        });
        srv.route("POST", "customer/receiveInfo", true, r -> {
            String cid = r.b("consultantId"), pid = r.b("projectId");
            ObjectNode x = st.find("receives", "receiveHistoryId", r.b("receiveHistoryId"));
            if (x != null && Store.i(x, "receiveStatus", -1) != 0) return fail(400, "该来访已处理");
            ObjectNode reg = st.find("registers", "registerId", r.b("registerId"));
            ObjectNode c = reg == null ? null : st.customer(s(reg, "customerId"));
            if (c == null) c = Customers.byMobile(st, pid, r.b("mobile"));
            if (c == null) {
                ObjectNode body = r.body.deepCopy();
                if (reg != null) {
                    body.put("sourceChannel", Store.i(reg, "sourceChannel", 1));
                    for (String f : new String[]{"perceptiveMedia", "chanceSubclass"}) if (r.b(f).isEmpty()) body.put(f, s(reg, f));
                }
                body.put("jiedaiCustomerStatus", "1");
                c = Customers.create(st, body, cid);
                if (c == null) return fail(400, "该手机号已是本项目客户");
            } else {
                if (!Customers.active(c)) Customers.transfer(st, c, cid, 3, "接待分配给" + st.consultantName(cid), "");
                Customers.apply(st, c, r.body);
                if ("0".equals(s(c, "status"))) c.put("status", "1");
                st.visit(c, cid);
                if (!r.b("content").isEmpty()) Customers.addFollow(st, c, cid, r.b("channelType"), r.b("content"), "", "");
            }
            if (reg != null) {
                reg.put("customerId", s(c, "customerId"));
                c.put("registerId", s(reg, "registerId"));
            }
            if (x != null) {
                x.put("receiveStatus", 1);
                x.put("receiveTime", Store.now());
                x.put("lastModifyTime", Store.now());
                x.put("customerId", s(c, "customerId"));
                x.put("name", s(c, "name"));
                x.put("mobile", s(c, "mobile"));
            }
            return ok("接待客户成功");
        });

        srv.route("GET", "consultant/project/{projectId}", true, r -> ok(workTimes(st, r.p("projectId"))));
        srv.route("POST", "customer/notification/exclusive", true, r -> {
            ObjectNode k = st.consultant(r.b("consultantId"));
            if (k == null) return fail(404, "顾问不存在");
            ObjectNode p = st.project(r.b("projectId"));
            if (Store.i(p, "signIn", 0) == 1 && !Core.signedToday(k)) return fail(400, "该顾问未签到");
            ObjectNode c = st.customer(r.b("customerId"));
            String regId = r.b("registerId");
            if (regId.isEmpty() && c != null) regId = s(registerFor(st, c), "registerId");
            receive(st, r.b("projectId"), r.b("consultantId"), regId, r.b("customerId"), r.b("name"), c == null ? "" : s(c, "mobile"),
                    r.bi("relativeNum", 1), r.b("remark"), r.b("senderId"), r.b("senderName"));
            return ok("通知成功");
        });
        srv.route("POST", "customer/notification", true, r -> {
            ObjectNode k = st.consultant(r.b("consultantId"));
            if (k == null) return fail(404, "顾问不存在");
            String pid = r.b("projectId");
            ObjectNode reg = st.find("registers", "registerId", r.b("registerId"));
            if (reg == null) for (ObjectNode g : st.all("registers", g -> pid.equals(s(g, "projectId")) && r.b("mobile").equals(s(g, "mobile")))) reg = g;
            if (reg == null) {
                reg = st.add("registers");
                reg.put("registerId", st.id("R"));
                reg.put("projectId", pid);
                reg.put("customerId", "");
                reg.put("reportTime", Store.now());
                reg.put("reporterId", r.b("reporterId").isEmpty() ? r.b("senderId") : r.b("reporterId"));
                reg.put("isNeedConfirm", 0);
                reg.put("interceptMinute", 0);
                reg.put("status", 4);
            }
            for (String f : new String[]{"name", "mobile", "perceptiveMedia", "chanceSubclass"}) if (!r.b(f).isEmpty()) reg.put(f, r.b(f));
            reg.put("sex", r.bi("sex", 0));
            reg.put("number", r.bi("number", 1));
            reg.put("sourceChannel", r.bi("sourceChannel", 3));
            reg.put("source", r.b("sourceName").isEmpty() ? "自然到访" : r.b("sourceName"));
            if (s(reg, "firstVisitTime").isEmpty()) reg.put("firstVisitTime", Store.now());
            reg.put("lastVisitTime", Store.now());
            ObjectNode x = receive(st, pid, r.b("consultantId"), s(reg, "registerId"), s(reg, "customerId"), r.b("name"), r.b("mobile"),
                    r.bi("number", 1), r.b("remark"), r.b("senderId"), r.b("senderName"));
            String fv = r.b("firstVisit").isEmpty() ? r.b("isFirstVisit") : r.b("firstVisit");
            if (!fv.isEmpty()) x.put("isFirstVisit", "true".equals(fv) ? 1 : "false".equals(fv) ? 0 : Store.num(fv));
            return ok("通知成功");
        });
        srv.route("POST", "customer/notification/unknown", true, r -> {
            if (st.consultant(r.b("consultantId")) == null) return fail(404, "顾问不存在");
            receive(st, r.b("projectId"), r.b("consultantId"), "", "", r.b("name"), "", r.bi("relativeNum", 1), r.b("remark"), "", "");
            return ok("通知成功");
        });
        srv.route("POST", "customer/assistReceive", true, r -> {
            ObjectNode c = st.customer(r.b("customerId"));
            if (c == null || st.consultant(r.b("consultantId")) == null) return fail(404, "客户或顾问不存在");
            receive(st, s(c, "projectId"), r.b("consultantId"), s(registerFor(st, c), "registerId"), s(c, "customerId"), s(c, "name"),
                    s(c, "mobile"), 1, "协助接待" + r.b("originalConsultantName") + "的客户", r.b("operatorId"), "");
            return ok("通知成功");
        });
        srv.route("GET", "customer/mobile/{mobileNo}/{projectIds}", true, r -> {
            ArrayNode out = M.createArrayNode();
            String mobile = r.p("mobileNo");
            for (String pid : r.p("projectIds").split(",")) {
                ArrayNode items = M.createArrayNode();
                List<String> seen = new ArrayList<>();
                for (ObjectNode g : st.all("registers", g -> pid.equals(s(g, "projectId")) && mobile.equals(s(g, "mobile")))) {
                    ObjectNode c = st.customer(s(g, "customerId"));
                    seen.add(s(g, "customerId"));
                    items.add(vistor(st, g, c));
                }
                ObjectNode c = Customers.byMobile(st, pid, mobile);
                if (c != null && !seen.contains(s(c, "customerId"))) items.add(vistor(st, registerFor(st, c), c));
                if (items.isEmpty()) continue;
                ObjectNode g = out.addObject();
                g.put("projectName", s(st.project(pid), "projectName"));
                g.put("projectId", pid);
                g.set("registers", items);
            }
            return ok(out);
        });
        srv.route("POST", "customer/complete/{registerId}/{mobile}", true, r -> {
            ObjectNode reg = st.find("registers", "registerId", r.p("registerId"));
            if (reg == null) return fail(404, "报备记录不存在");
            String m = s(reg, "mobile"), full = r.p("mobile");
            if (!full.matches("[0-9]{11}") || (m.length() == 11 && !(full.startsWith(m.substring(0, 3)) && full.endsWith(m.substring(7)))))
                return ok(M.createObjectNode().put("tips", "手机号与报备号码不符"));
            reg.put("mobile", full);
            for (ObjectNode q : st.all("qrOrders", q -> r.p("registerId").equals(s(q, "registerId")))) q.put("mobile", full);
            return ok(null);
        });
        srv.route("POST", "customer/scan/{registerId}/{mobile}", true, r -> {
            ObjectNode reg = st.find("registers", "registerId", r.p("registerId"));
            if (reg == null) return fail(404, "报备记录不存在");
            if (s(reg, "firstVisitTime").isEmpty()) reg.put("firstVisitTime", Store.now());
            reg.put("lastVisitTime", Store.now());
            reg.put("status", 4);
            for (ObjectNode q : st.all("qrOrders", q -> r.p("registerId").equals(s(q, "registerId")))) {
                q.put("orderStatus", 1);
                q.put("handleStatus", "已到访");
                q.put("lastModifyTime", Store.now());
            }
            return ok(vistor(st, reg, st.customer(s(reg, "customerId"))));
        });
        for (String verdict : new String[]{"confirm", "guideInvalid"}) srv.route("POST", "customer/" + verdict, true, r -> {
            ObjectNode reg = st.find("registers", "registerId", r.b("registerId"));
            if (reg == null) return fail(404, "报备记录不存在");
            boolean valid = verdict.equals("confirm");
            reg.put("confirmResult", valid ? 1 : 0);
            reg.put("confirmRemark", r.b("remark"));
            reg.put("isNeedConfirm", 1);
            ObjectNode c = st.customer(s(reg, "customerId"));
            if (!valid) {
                reg.put("sourceChannel", 1);
                if (c != null) {
                    c.put("sourceChannel", 1);
                    st.flow(s(c, "customerId"), 4, r.b("senderName") + "判定带客无效:" + r.b("remark"));
                }
            }
            return ok(valid ? "带看有效" : "判客无效");
        });
        srv.route("POST", "distributor/receiveHistory", true, r -> {
            ArrayNode out = M.createArrayNode();
            String day = r.b("receiveTime").isEmpty() ? "" : Core.day(r.b("receiveTime"));
            for (ObjectNode x : st.all("receives", x -> r.b("projectId").equals(s(x, "projectId"))
                    && (day.isEmpty() || s(x, "createTime").startsWith(day)) && s(x, "mobile").contains(r.b("mobile")))) {
                ObjectNode k = st.consultant(s(x, "consultantId"));
                ObjectNode reg = st.find("registers", "registerId", s(x, "registerId"));
                ObjectNode n = out.addObject();
                n.put("consultantName", s(k, "name"));
                n.put("headIconUrl", s(k, "headIconUrl"));
                n.put("isFirstVisit", Store.i(x, "isFirstVisit", 0));
                n.put("mobile", mask(s(x, "mobile")));
                for (String f : new String[]{"name", "receiveTime", "remark", "source"}) n.put(f, s(x, f));
                n.put("receiveStatus", Store.i(x, "receiveStatus", -1));
                n.put("reportTime", s(reg, "reportTime"));
                n.put("sourceChannel", Store.i(x, "sourceChannel", 1));
                n.put("interceptMinute", Store.i(reg, "interceptMinute", 0));
            }
            return ok(out);
        });
        srv.route("POST", "customer/QRCodeUrl", true, r -> ok(M.createObjectNode()
                .put("data", srv.baseUrl() + "qrcode.png?path=" + java.net.URLEncoder.encode(r.b("path"), "UTF-8"))
                .put("msg", "success").put("code", 200)));
        srv.route("GET", "customer/getReportOrderList/{projectId}", true, r -> ok(st.all("qrOrders", q -> r.p("projectId").equals(s(q, "projectId")))));
    }
}
