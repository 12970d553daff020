// Part of the stand-in for the mall's server, used by the tests and the start driver.
package stubserver;

import static stubserver.Reply.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Routes.Access;

/**
 * VIP services of a mall: the VIP home's setting (seed "vipSettings" by entityId), member
 * activities (seed "vipActivities"; per-user sign-ups in table "activitySigns", appraisals in
 * "evaluations"), and VIP service orders (services in seed "vipServices" by entityId, each for a
 * memberLevel and up, the member's level at the mall in seed "members"; staff in "vipStaff";
 * orders in table "serviceOrders", by userId and entityId).
 * <pre>
 * /v1/service/serviceSetting.html          entityId                → data.setting
 * /v1/activity/findActivityList.html       entityId                → data.activitylist (paged; with the
 *                                              caller's userStatus 0/1/3 and evalStatus 0/1)
 * /v1/activity/activitySign.html           activityId, status 1|3  (logged in) → data {}; 1 signs up
 *                                              (activity status 1, not full), 3 checks in (activity
 *                                              status 2, signed up); else 4001..4004
 * /v1/evaluate/evaluateList.html           activityId              → data.evaluatelist (paged, newest first)
 * /v1/evaluate/activityEvaluate.html       activityId, content, star (logged in) → data {}; 10–50
 *                                              characters, star 1–5, checked in, once; else 4005..4007
 * /v1/serviceOrder/getMemberService.html   entityId (logged in)    → data.order (the open order at the mall:
 *                                              status 1, 2, 3 or 7) or else data.service (the mall's
 *                                              services, isHave 1 where the member's level reaches them)
 * /v1/serviceOrder/bookingOrders.html      entityId, data {"data":{"serviceId":[{id,type,service_son}]}}
 *                                              (logged in) → data {}, an order of status 1, its lines
 *                                              status 1; 4010 none chosen or not the member's, 4011 an
 *                                              order is open at the mall
 * /v1/serviceOrder/memberCallOffOrder.html orderId, serviceDesc    → data {}, status 6; 4012 not waiting
 * /v1/serviceOrder/getServiceOrderDetail.html orderId              → data.order
 * /v1/serviceOrder/appRaiseOrder.html      orderId, serviceStar, serviceDesc → data {}, status 3→4, 7→8;
 *                                              4013 not to be appraised
 * /v1/serviceOrder/memberOrderHistory.html entityId                → data.orderlist (the mall's; paged,
 *                                              newest first)
 * </pre>
 * Staff accept and finish orders outside the app: tests call {@link #staffSets}.
 */
public final class VipEndpoints {

    private VipEndpoints() {
    }

    public static void register(Routes r) {
        r.add(Access.CLIENT, "/v1/service/serviceSetting.html", VipEndpoints::setting);
        r.add(Access.CLIENT, "/v1/activity/findActivityList.html", VipEndpoints::activityList);
        r.add(Access.USER, "/v1/activity/activitySign.html", VipEndpoints::activitySign);
        r.add(Access.CLIENT, "/v1/evaluate/evaluateList.html", req -> Reply.page("evaluatelist",
                rows(req.state, "evaluations", "activityId", req.param("activityId")), req));
        r.add(Access.USER, "/v1/evaluate/activityEvaluate.html", VipEndpoints::evaluate);
        r.add(Access.USER, "/v1/serviceOrder/getMemberService.html", VipEndpoints::memberService);
        r.add(Access.USER, "/v1/serviceOrder/bookingOrders.html", VipEndpoints::bookingOrders);
        r.add(Access.USER, "/v1/serviceOrder/memberCallOffOrder.html", VipEndpoints::callOff);
        r.add(Access.USER, "/v1/serviceOrder/getServiceOrderDetail.html", req -> {
            Map<String, Object> o = myOrder(req);
            return o == null ? Reply.error(4014, "订单不存在") : Reply.ok("order", o);
        });
        r.add(Access.USER, "/v1/serviceOrder/appRaiseOrder.html", VipEndpoints::appraiseOrder);
        r.add(Access.USER, "/v1/serviceOrder/memberOrderHistory.html", req -> Reply.page("orderlist", myOrders(req), req));
    }

    /** What the staff do on their side: sets the order's status (2 accepted, 3 done, 7 cancelled by staff) and its waiter. */
    public static void staffSets(MallState st, long orderId, int status, long staffId) {
        synchronized (st) {
            Map<String, Object> o = st.find("serviceOrders", "orderId", orderId);
            o.put("status", status);
            o.put("staffId", staffId);
            o.put("waiter", st.find("vipStaff", "staffId", staffId));
        }
    }

    static Object setting(Req req) {
        Map<String, Object> s = req.state.find("vipSettings", "entityId", req.param("entityId"));
        return s == null ? Reply.error(4000, "该商场暂未开通VIP服务") : Reply.ok("setting", s);
    }

    static Object activityList(Req req) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> a : rows(req.state, "vipActivities", "entityId", req.param("entityId"))) {
            Map<String, Object> copy = new LinkedHashMap<>(a);
            Map<String, Object> sign = req.user == null ? null : sign(req, a.get("activityId"));
            copy.put("userStatus", sign == null ? 0 : sign.get("userStatus"));
            copy.put("evalStatus", req.user != null && evaluation(req, a.get("activityId")) != null ? 1 : 0);
            list.add(copy);
        }
        return Reply.page("activitylist", list, req);
    }

    static Object activitySign(Req req) {
        Map<String, Object> a = req.state.find("vipActivities", "activityId", req.param("activityId"));
        if (a == null) {
            return Reply.error(4001, "活动不存在");
        }
        Map<String, Object> sign = sign(req, a.get("activityId"));
        int status = req.intParam("status", 0);
        if (status == 1) {
            if (num(a.get("status")) != 1 || sign != null) {
                return Reply.error(4002, sign != null ? "您已报名" : "报名已截止");
            }
            if (num(a.get("limitCount")) > 0 && num(a.get("registration")) >= num(a.get("limitCount"))) {
                return Reply.error(4003, "报名人数已满");
            }
            req.state.table("activitySigns").add(data("activityId", a.get("activityId"),
                    "userId", req.user().userId, "userStatus", 1));
            a.put("registration", num(a.get("registration")) + 1);
            return Reply.ok();
        }
        if (status == 3 && num(a.get("status")) == 2 && sign != null && num(sign.get("userStatus")) == 1) {
            sign.put("userStatus", 3);
            a.put("signIn", num(a.get("signIn")) + 1);
            return Reply.ok();
        }
        return Reply.error(4004, "现在不能签到");
    }

    static Object evaluate(Req req) {
        Object activityId = req.param("activityId");
        Map<String, Object> sign = sign(req, activityId);
        if (sign == null || num(sign.get("userStatus")) != 3) {
            return Reply.error(4005, "签到后才能评价");
        }
        String content = req.param("content", "").trim();
        int star = req.intParam("star", 0);
        if (content.length() < 10 || content.length() > 50 || star < 1 || star > 5) {
            return Reply.error(4006, "评价须10到50字并打星");
        }
        if (evaluation(req, activityId) != null) {
            return Reply.error(4007, "您已评价过该活动");
        }
        List<Map<String, Object>> evals = req.state.table("evaluations");
        evals.add(0, data("evaluateId", evals.size() + 1, "activityId", Long.parseLong((String) activityId), "content", content,
                "star", star, "evaluateTime", System.currentTimeMillis(), "user", req.user(),
                "userId", req.user().userId));
        return Reply.ok();
    }

    static Object memberService(Req req) {
        for (Map<String, Object> o : myOrders(req)) {
            long s = num(o.get("status"));
            if (s == 1 || s == 2 || s == 3 || s == 7) {
                return Reply.ok("order", o);
            }
        }
        List<Map<String, Object>> services = new ArrayList<>();
        for (Map<String, Object> svc : rows(req.state, "vipServices", "entityId", req.param("entityId"))) {
            Map<String, Object> copy = new LinkedHashMap<>(svc);
            copy.put("isHave", reaches(req, svc) ? 1 : 0);
            services.add(copy);
        }
        return Reply.ok("service", services);
    }

    /** Whether the member's level at the service's mall reaches the service's level. */
    static boolean reaches(Req req, Map<String, Object> svc) {
        Map<String, Object> card = PayEndpoints.account(req.state, req.user().userId, PayEndpoints.str(svc.get("entityId")), false);
        return card != null && num(card.get("level")) >= num(svc.get("memberLevel"));
    }

    /** The caller's orders at the mall of the request. */
    static List<Map<String, Object>> myOrders(Req req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : rows(req.state, "serviceOrders", "userId", req.user().userId)) {
            if (BookEndpoints.same(o.get("entityId"), req.param("entityId"))) {
                out.add(o);
            }
        }
        return out;
    }

    static Object bookingOrders(Req req) {
        MallState st = req.state;
        for (Map<String, Object> o : myOrders(req)) {
            long s = num(o.get("status"));
            if (s == 1 || s == 2) {
                return Reply.error(4011, "您还有进行中的服务订单");
            }
        }
        List<Map<String, Object>> chosen = new ArrayList<>();
        try {
            JsonElement ids = MallState.GSON.fromJson(req.param("data", "{}"), JsonObject.class)
                    .getAsJsonObject("data").get("serviceId");
            for (JsonElement node : ids == null ? new JsonArray() : ids.getAsJsonArray()) {
                Map<String, Object> svc = st.find("vipServices", "serviceId", node.getAsJsonObject().get("id").getAsLong());
                if (svc == null || !BookEndpoints.same(svc.get("entityId"), req.param("entityId")) || !reaches(req, svc)) {
                    return Reply.error(4010, "该服务不可预约");
                }
                Map<String, Object> line = new LinkedHashMap<>(svc);
                line.put("service_son", MallState.GSON.fromJson(node.getAsJsonObject().get("service_son"), Object.class));
                line.put("status", 1);
                chosen.add(line);
            }
        } catch (RuntimeException e) {
            return Reply.error(4010, "订单数据有误");
        }
        if (chosen.isEmpty()) {
            return Reply.error(4010, "请选择服务");
        }
        List<Map<String, Object>> orders = st.table("serviceOrders");
        orders.add(0, data("orderId", 9000L + orders.size() + 1, "status", 1, "gmtStart", System.currentTimeMillis(),
                "serviceList", chosen, "userId", req.user().userId, "entityId", req.param("entityId"),
                "user", data("userId", req.user().userId, "nickName", req.user().nickName, "mobile", req.user().mobile)));
        return Reply.ok();
    }

    static Object callOff(Req req) {
        Map<String, Object> o = myOrder(req);
        if (o == null || num(o.get("status")) != 1) {
            return Reply.error(4012, "订单已被接单，不能取消");
        }
        o.put("status", 6);
        o.put("content", req.param("serviceDesc", ""));
        o.put("gmtEnd", System.currentTimeMillis());
        return Reply.ok();
    }

    static Object appraiseOrder(Req req) {
        Map<String, Object> o = myOrder(req);
        int star = req.intParam("serviceStar", 0);
        if (o == null || (num(o.get("status")) != 3 && num(o.get("status")) != 7)) {
            return Reply.error(4013, "该订单不能评价");
        }
        if (star < 1 || star > 5 || req.param("serviceDesc") == null) {
            return Reply.error(4013, "请打分并填写评价");
        }
        o.put("status", num(o.get("status")) == 3 ? 4 : 8);
        o.put("appraiseStar", star);
        o.put("appraiseDesc", req.param("serviceDesc"));
        return Reply.ok();
    }

    static Map<String, Object> myOrder(Req req) {
        Map<String, Object> o = req.state.find("serviceOrders", "orderId", req.param("orderId"));
        return o != null && BookEndpoints.same(o.get("userId"), req.user().userId) ? o : null;
    }

    static Map<String, Object> sign(Req req, Object activityId) {
        for (Map<String, Object> s : rows(req.state, "activitySigns", "activityId", activityId)) {
            if (BookEndpoints.same(s.get("userId"), req.user().userId)) {
                return s;
            }
        }
        return null;
    }

    static Map<String, Object> evaluation(Req req, Object activityId) {
        for (Map<String, Object> e : rows(req.state, "evaluations", "activityId", activityId)) {
            if (BookEndpoints.same(e.get("userId"), req.user().userId)) {
                return e;
            }
        }
        return null;
    }

    /** The rows of the table whose field equals value. */
    static List<Map<String, Object>> rows(MallState st, String table, String field, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : st.table(table)) {
            if (BookEndpoints.same(row.get(field), value)) {
                out.add(row);
            }
        }
        return out;
    }

    static long num(Object o) {
        return o instanceof Number ? ((Number) o).longValue() : 0;
    }
}
