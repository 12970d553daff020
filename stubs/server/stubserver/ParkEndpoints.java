// Part of the stand-in for the mall's server, used by the tests and the start driver.
package stubserver;

import static stubserver.Reply.data;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Routes.Access;

/**
 * Parking: the caller's plates, the open parking orders of those plates at a mall, and paying them.
 * <pre>
 * /v1/user/CarNoList.html     (logged in)          → data.carNoList: [{carNo, userId}] (paged)
 * /v2/user/bindCarNo.html     carNo (logged in)    → data {}; empty or malformed → 1201, bound → 1202
 * /v2/user/releaseCarNo.html  carNo (logged in)    → data {}; not bound → 1203
 * /v2/car/carOrder.html       entityId (logged in) → data {carTips, car_order_list, carportlist}:
 *                              the unpaid orders at the mall of the caller's plates, member_score being
 *                              the caller's points at the mall (PayEndpoints' accounts); a deduction
 *                              those points don't cover is served as none (deducAmount, deducScore 0)
 * /v1/car/paywx.html, payali.html  orderId, onOff   → data: a PayOrderInfo for the amount left after
 *                              the points deduction (onOff "on"; 1205 when the points don't cover it);
 *                              the order stays unpaid until {@link #markPaid}
 * /v1/car/payscore.html       orderId, onOff "on"  → the points cover the whole fee: the order is paid,
 *                              the points are taken; data {order_id}; else 1205
 * </pre>
 * Paying makes the order a trade of kind "park" with the same order_id (see PayEndpoints), which
 * the pay result and the bills show; its payment pays the order and takes the deducted points.
 * Seed tables: userCars {userId, carNo}, parkOrders (ParkOrder fields plus entityId and status),
 * parkLots {entityId, carTips, carportlist}. A user's carNo field follows the first bound plate.
 */
public final class ParkEndpoints {

    private ParkEndpoints() {
    }

    public static void register(Routes r) {
        r.add(Access.USER, "/v1/user/CarNoList.html", req -> Reply.page("carNoList", cars(req), req));
        r.add(Access.USER, "/v2/user/bindCarNo.html", ParkEndpoints::bind);
        r.add(Access.USER, "/v2/user/releaseCarNo.html", ParkEndpoints::release);
        r.add(Access.USER, "/v2/car/carOrder.html", ParkEndpoints::orders);
        r.add(Access.USER, "/v1/car/paywx.html", req -> pay(req, "weixin"));
        r.add(Access.USER, "/v1/car/payali.html", req -> pay(req, "alipay"));
        r.add(Access.USER, "/v1/car/payscore.html", ParkEndpoints::payByScore);
        PayEndpoints.onPaid("park", (st, t) -> st.find("parkOrders", "order_id", t.get("order_id")).put("status", 1L));
    }

    /** Marks a parking order paid, as the payment notice would; false if it has no unpaid trade. */
    public static boolean markPaid(MallState st, String orderId) {
        synchronized (st) {
            Map<String, Object> trade = PayEndpoints.trade(st, orderId);
            return trade != null && PayEndpoints.paid(st, orderId, (int) PayEndpoints.num(trade.get("placedType")));
        }
    }

    static List<Map<String, Object>> cars(Req req) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> car : req.state.table("userCars")) {
            if (req.user().userId.equals(String.valueOf(car.get("userId")))) {
                list.add(car);
            }
        }
        return list;
    }

    static Object bind(Req req) {
        String carNo = req.param("carNo", "").trim().toUpperCase(java.util.Locale.ROOT);
        if (!carNo.matches("\\p{IsHan}[A-Z][A-Z0-9]{5,6}")) {
            return Reply.error(1201, "车牌号码不正确");
        }
        if (req.state.find("userCars", "carNo", carNo) != null) {
            return Reply.error(1202, "该车牌已被绑定");
        }
        req.state.table("userCars").add(data("userId", req.user().userId, "carNo", carNo));
        if (req.user().carNo == null || req.user().carNo.isEmpty()) {
            req.user().carNo = carNo;
        }
        return Reply.ok();
    }

    static Object release(Req req) {
        String carNo = req.param("carNo");
        for (Iterator<Map<String, Object>> it = req.state.table("userCars").iterator(); it.hasNext(); ) {
            Map<String, Object> car = it.next();
            if (req.user().userId.equals(String.valueOf(car.get("userId"))) && String.valueOf(car.get("carNo")).equals(carNo)) {
                it.remove();
                if (carNo.equals(req.user().carNo)) {
                    List<Map<String, Object>> left = cars(req);
                    req.user().carNo = left.isEmpty() ? "" : String.valueOf(left.get(0).get("carNo"));
                }
                return Reply.ok();
            }
        }
        return Reply.error(1203, "没有绑定这个车牌");
    }

    static Object orders(Req req) {
        String entityId = req.param("entityId");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> car : cars(req)) {
            for (Map<String, Object> o : req.state.table("parkOrders")) {
                if (EntityEndpoints.number(o.get("status")) == 0 && String.valueOf(o.get("carNo")).equals(car.get("carNo"))
                        && (entityId == null || entityId.equals(String.valueOf(o.get("entityId"))))) {
                    Map<String, Object> shown = new LinkedHashMap<>(o);
                    shown.put("member_score", PayEndpoints.score(req.state, req.user().userId, String.valueOf(o.get("entityId"))));
                    if (!covered(req, o)) {
                        shown.put("deducAmount", 0.0);
                        shown.put("deducScore", 0L);
                    }
                    list.add(shown);
                }
            }
        }
        Map<String, Object> lot = entityId == null ? null : req.state.find("parkLots", "entityId", entityId);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("carTips", lot == null ? "" : lot.get("carTips"));
        d.put("car_order_list", list);
        d.put("carportlist", lot == null ? new ArrayList<>() : lot.get("carportlist"));
        return Reply.ok(d);
    }

    /** The caller's unpaid order named by orderId, or null. */
    static Map<String, Object> openOrder(Req req) {
        Map<String, Object> o = req.state.find("parkOrders", "order_id", req.param("orderId"));
        if (o == null || EntityEndpoints.number(o.get("status")) != 0) {
            return null;
        }
        for (Map<String, Object> car : cars(req)) {
            if (String.valueOf(car.get("carNo")).equals(o.get("carNo"))) {
                return o;
            }
        }
        return null;
    }

    /** Whether the caller's points at the order's mall cover its points deduction. */
    static boolean covered(Req req, Map<String, Object> o) {
        return PayEndpoints.score(req.state, req.user().userId, String.valueOf(o.get("entityId")))
                >= EntityEndpoints.number(o.get("deducScore"));
    }

    static Object pay(Req req, String payType) {
        Map<String, Object> o = openOrder(req);
        if (o == null) {
            return Reply.error(1204, "订单不存在或已支付");
        }
        if ("on".equals(req.param("onOff")) && !covered(req, o)) {
            return Reply.error(1205, "积分不足以支付停车费");
        }
        double due = EntityEndpoints.number(o.get("amount"))
                - ("on".equals(req.param("onOff")) ? EntityEndpoints.number(o.get("deducAmount")) : 0);
        o.put("payType", payType);
        o.put("useScoreDeduct", "on".equals(req.param("onOff")));
        trade(req, o, payType.equals("weixin") ? 0 : 1);
        return Reply.ok(BrandEndpoints.payInfo(String.valueOf(o.get("order_id")), payType, Math.max(0, due)));
    }

    static Object payByScore(Req req) {
        Map<String, Object> o = openOrder(req);
        if (o == null) {
            return Reply.error(1204, "订单不存在或已支付");
        }
        if (!"on".equals(req.param("onOff")) || EntityEndpoints.number(o.get("deducAmount")) < EntityEndpoints.number(o.get("amount"))
                || !covered(req, o)) {
            return Reply.error(1205, "积分不足以支付停车费");
        }
        o.put("payType", "score");
        o.put("useScoreDeduct", true);
        PayEndpoints.paid(req.state, String.valueOf(trade(req, o, 2).get("order_id")), 2);
        return Reply.ok(data("order_id", o.get("order_id")));
    }

    /**
     * The order's trade (made on the first payment, under the order's id), set for this payment:
     * placedType as PayEndpoints reads it, the deduction when useScoreDeduct.
     */
    static Map<String, Object> trade(Req req, Map<String, Object> o, int placedType) {
        String id = String.valueOf(o.get("order_id"));
        Map<String, Object> t = PayEndpoints.trade(req.state, id);
        if (t == null) {
            t = PayEndpoints.newTrade(req.state, req.user().userId, String.valueOf(o.get("entityId")),
                    EntityEndpoints.number(o.get("amount")), "park");
            t.put("order_id", id);
            t.put("product", "停车缴费");
            t.put("carNo", o.get("carNo"));
            t.put("duration_time", o.get("duration_time"));
        }
        boolean deduct = Boolean.TRUE.equals(o.get("useScoreDeduct"));
        t.put("deductAmount", deduct ? EntityEndpoints.number(o.get("deducAmount")) : 0.0);
        t.put("deductScore", deduct ? (long) EntityEndpoints.number(o.get("deducScore")) : 0L);
        t.put("placedType", placedType);
        return t;
    }
}
