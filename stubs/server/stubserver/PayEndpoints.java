// Part of the stand-in for the mall's server, used by the tests and the start driver.
package stubserver;

import static stubserver.Reply.data;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BiConsumer;

import stubserver.Routes.Access;

/**
 * Payments area: trades (orders) kept in the table "trades", keyed by order_id, in the shape of the
 * app's LiuLianTradeInfo; members' points in their "members" row {userId, entityId, level, score,
 * member_name, levelName, rate (points per yuan)}, the one every area reads; point bills in
 * "scoreBills"; prize wheels in "rewards" {entityId, shop_name, reward_rule, score (points a score
 * draw costs), rewardList [{img, title, score (points won), exchangeId (coupon won: a ticket of it is
 * issued)}]}, each draw landing on one of its prizes at random; point-supplement codes in
 * "compensateKeys" {keys, entityId, score, used}.
 * <pre>
 * /v1/order/trade/result.html               orderId                → data = trade (the caller's; a
 *                                           trade placed without a login, as manual pay may be, is
 *                                           shown to any client; a crowdfunding order: see there)
 * /v1/order/trade/unifiedplace.html         entityId, orderId, ticket (ticket ids, comma-joined),
 *                                           score, type (0 WeChat, 1 Alipay, 2 covered by coupons
 *                                           and points: paid at once)            → data = pay order
 * /v1/order/trade/scoreRecharge.html        entityId               → data = recharge info
 * /v1/order/trade/onlineUnifiedplace.html   entityId, amount, type → data = pay order of a new
 *                                           points-recharge trade (amount ≥ 1)
 * /v1/order/trade/cancelTradeOrder.html     entityId, orderId      → data {} ; status 0 → 7
 * /v1/order/trade/preTradeOrderDetail.html  orderId, refund_order_id → data = trade as refund
 *                                           (status 0 waiting, 3 refunded; supplementScore)
 * /v1/order/trade/v2refund.html             orderId, refund_order_id → data = trade as refund;
 *                                           refused (3101) while the member's points can't cover
 *                                           the points to return
 * /v1/order/trade/mylist.html               entityId (opt), status (opt), toPage → data.orderlist
 * /v1/member/scores.html                    entityId (opt), toPage → data.scores
 * /v1/reward/show.html | scoreShowReward.html | scanCodeShowReward.html   orderId / entityId
 *                                           → data = wheel {shop_name, reward_rule, rewardList,
 *                                           ticket, score, member_score, reward_index}
 * /v1/reward/draw.html | scoreDraw.html | scanCodeDraw.html               ticket, entityId
 *                                           → data = wheel with reward_index of the prize
 * /v1/score/compensateScore.html            entityId, keys         → data.score (points added)
 * </pre>
 * A placed trade holds placedType (the pay type asked for). A pay order is {order_id, appid,
 * partnerid, prepayid, noncestr, timestamp, package, sign, ali_pay (Base64)}. Nothing is paid by placing it: {@link #paid} does that, as the payment
 * service's notice would, and tests call it after they make the payment stand-ins answer paid.
 * Other areas create their trades with {@link #newTrade} and may act on payment with
 * {@link #onPaid}.
 */
public final class PayEndpoints {

    public static final int WAITING = 0;
    public static final int SUCCESS = 1;
    public static final int REFUNDED = 3;
    public static final int REWARDED = 5;
    public static final int CANCELLED = 7;

    /** Called (under the state's lock) when a trade gets paid; kind = the trade's "kind" field. */
    private static final List<Object[]> PAID_LISTENERS = new CopyOnWriteArrayList<>();

    private static final AtomicLong NEXT_ID = new AtomicLong(60000);

    private PayEndpoints() {
    }

    public static void register(Routes r) {
        r.add(Access.CLIENT, "/v1/order/trade/result.html", PayEndpoints::result);
        r.add(Access.USER, "/v1/order/trade/unifiedplace.html", PayEndpoints::unifiedPlace);
        r.add(Access.USER, "/v1/order/trade/scoreRecharge.html", PayEndpoints::rechargeInfo);
        r.add(Access.USER, "/v1/order/trade/onlineUnifiedplace.html", PayEndpoints::recharge);
        r.add(Access.USER, "/v1/order/trade/cancelTradeOrder.html", PayEndpoints::cancel);
        r.add(Access.USER, "/v1/order/trade/preTradeOrderDetail.html", req -> refund(req, false));
        r.add(Access.USER, "/v1/order/trade/v2refund.html", req -> refund(req, true));
        r.add(Access.USER, "/v1/order/trade/mylist.html", PayEndpoints::tradeList);
        r.add(Access.USER, "/v1/member/scores.html", PayEndpoints::scoreBills);
        r.add(Access.USER, "/v1/reward/show.html", req -> showReward(req, 0));
        r.add(Access.USER, "/v1/reward/scoreShowReward.html", req -> showReward(req, 1));
        r.add(Access.USER, "/v1/reward/scanCodeShowReward.html", req -> showReward(req, 2));
        r.add(Access.USER, "/v1/reward/draw.html", req -> draw(req, 0));
        r.add(Access.USER, "/v1/reward/scoreDraw.html", req -> draw(req, 1));
        r.add(Access.USER, "/v1/reward/scanCodeDraw.html", req -> draw(req, 2));
        r.add(Access.USER, "/v1/score/compensateScore.html", PayEndpoints::compensate);
    }

    // ---- state methods (for tests and other areas) ----

    /** The trade with this order id, or null. */
    public static Map<String, Object> trade(MallState st, String orderId) {
        return st.find("trades", "order_id", orderId);
    }

    /**
     * A new trade awaiting payment: order_id (new), userId, entityId, amount, status 0, kind,
     * support_pay_type weixin and alipay, place_date now. Add other LiuLianTradeInfo fields to it.
     */
    public static Map<String, Object> newTrade(MallState st, String userId, String entityId,
            double amount, String kind) {
        synchronized (st) {
            Map<String, Object> t = new LinkedHashMap<>();
            String id;
            do {
                id = String.valueOf(NEXT_ID.incrementAndGet());
            } while (trade(st, id) != null);
            t.put("order_id", id);
            t.put("userId", userId);
            t.put("entityId", entityId);
            Map<String, Object> entity = st.entity(entityId);
            t.put("shop_name", entity == null ? "" : entity.get("name"));
            t.put("amount", amount);
            t.put("totalAmount", String.format("%.2f", amount));
            t.put("finalAmount", String.format("%.2f", amount));
            t.put("status", WAITING);
            t.put("kind", kind);
            t.put("support_pay_type", List.of("weixin", "alipay"));
            t.put("place_date", System.currentTimeMillis());
            st.table("trades").add(0, t);
            return t;
        }
    }

    /**
     * Marks the trade paid as the payment service's notice would (type: 0 WeChat, 1 Alipay, other:
     * points/coupons): status 1, trade type set; a points recharge credits its points. False when
     * the trade is unknown or not awaiting payment.
     */
    public static boolean paid(MallState st, String orderId, int type) {
        synchronized (st) {
            Map<String, Object> t = trade(st, orderId);
            if (t == null || num(t.get("status")) != WAITING) {
                return false;
            }
            int code = type == 0 ? 2 : type == 1 ? 3 : 0;
            t.put("status", SUCCESS);
            t.put("trade_type_code", code);
            t.put("trade_type", code == 2 ? "微信支付" : code == 3 ? "支付宝" : "积分支付");
            t.put("actualAmount", num(t.get("amount")) - num(t.get("deductAmount")));
            t.put("finalAmount", String.format("%.2f", num(t.get("actualAmount"))));
            String user = str(t.get("userId"));
            String entity = str(t.get("entityId"));
            int used = (int) num(t.get("deductScore"));
            if (used > 0) {
                addScore(st, user, entity, -used, orderId, "积分抵扣");
            }
            if ("recharge".equals(t.get("kind"))) {
                addScore(st, user, entity, (int) num(t.get("rechargeScore")), orderId, "积分充值");
            }
            for (Object[] l : PAID_LISTENERS) {
                if (l[0] == null || l[0].equals(t.get("kind"))) {
                    @SuppressWarnings("unchecked")
                    BiConsumer<MallState, Map<String, Object>> c = (BiConsumer<MallState, Map<String, Object>>) l[1];
                    c.accept(st, t);
                }
            }
            return true;
        }
    }

    /** Runs the action whenever a trade of this kind (null: any) is paid. Register once per JVM. */
    public static void onPaid(String kind, BiConsumer<MallState, Map<String, Object>> action) {
        PAID_LISTENERS.add(new Object[] {kind, action});
    }

    /** The member's points at the entity (0 when the user has no account there). */
    public static int score(MallState st, String userId, String entityId) {
        Map<String, Object> a = account(st, userId, entityId, false);
        return a == null ? 0 : (int) num(a.get("score"));
    }

    /** Adds (or, negative, takes) points and writes a point bill. */
    public static void addScore(MallState st, String userId, String entityId, int score, String orderId, String type) {
        synchronized (st) {
            Map<String, Object> a = account(st, userId, entityId, true);
            a.put("score", (long) num(a.get("score")) + score);
            Map<String, Object> e = st.entity(entityId);
            st.table("scoreBills").add(0, data("userId", userId, "entityId", entityId, "orderId", orderId,
                    "createTime", System.currentTimeMillis(), "score", score, "type", type,
                    "brand", e == null ? data("id", entityId) : e));
        }
    }

    // ---- endpoints ----

    static Object result(Req req) {
        String id = req.param("orderId");
        Map<String, Object> t = id == null ? null : trade(req.state, id);
        if (req.user() == null && (t == null || t.get("userId") != null)) {
            return Reply.error(2008, "请先登录");
        }
        if (t == null && req.state.find("crowdOrders", "order_id", id) != null) {
            return CrowdfundingEndpoints.tradeResult(req);
        }
        return t == null || t.get("userId") != null && !req.user().userId.equals(str(t.get("userId")))
                ? Reply.error(3001, "订单不存在") : Reply.ok(view(t));
    }

    static Object unifiedPlace(Req req) {
        Map<String, Object> t = own(req, req.param("orderId"));
        if (t == null) {
            return Reply.error(3001, "订单不存在");
        }
        if (num(t.get("status")) != WAITING) {
            return Reply.error(3002, "订单已支付或已关闭");
        }
        int type = req.intParam("type", -1);
        int score = Math.max(0, req.intParam("score", 0));
        String user = req.user().userId;
        String entity = str(t.get("entityId"));
        // Points coupons cost their points too.
        int points = score + (int) couponSum(t, req.param("ticket"), "score");
        if (points > score(req.state, user, entity)) {
            return Reply.error(3003, "积分不足");
        }
        double deduct = couponSum(t, req.param("ticket"), "deduct") + (score > 0 ? score / Math.max(1, num(t.get("rate"))) : 0);
        t.put("deductScore", points);
        t.put("deductAmount", Math.min(deduct, num(t.get("amount"))));
        t.put("placedType", type);
        if (type == 2) {
            // Nothing is left to pay: the coupons and points cover the amount.
            if (Math.round(deduct * 100) < Math.round(num(t.get("amount")) * 100)) {
                return Reply.error(3004, "抵扣金额不足，请选择支付方式");
            }
            paid(req.state, str(t.get("order_id")), 2);
        } else if (type != 0 && type != 1) {
            return Reply.error(3005, "不支持的支付方式");
        }
        return Reply.ok(payOrder(t));
    }

    static Object rechargeInfo(Req req) {
        String entity = req.param("entityId");
        Map<String, Object> a = Objects.requireNonNullElse(account(req.state, req.user().userId, entity, false), Map.of());
        MallState.User u = req.user();
        return Reply.ok(data("rate", num(a.get("rate")) > 0 ? (long) num(a.get("rate")) : 10L,
                "nickName", u.nickName, "userId", u.userId, "mobile", u.mobile, "portrait", u.portrait,
                "levelName", a.getOrDefault("levelName", "普通会员"),
                "member_name", a.getOrDefault("member_name", ""), "score", (long) num(a.get("score")),
                "support_pay_type", List.of("weixin", "alipay")));
    }

    static Object recharge(Req req) {
        double amount;
        try {
            amount = Double.parseDouble(req.param("amount", "0"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        int type = req.intParam("type", -1);
        if (amount < 1) {
            return Reply.error(3006, "1元起购");
        }
        if (type != 0 && type != 1) {
            return Reply.error(3005, "不支持的支付方式");
        }
        String entity = req.param("entityId");
        Map<String, Object> a = Objects.requireNonNullElse(account(req.state, req.user().userId, entity, false), Map.of());
        long rate = num(a.get("rate")) > 0 ? (long) num(a.get("rate")) : 10L;
        Map<String, Object> t = newTrade(req.state, req.user().userId, entity, amount, "recharge");
        t.put("rechargeScore", Math.round(amount * rate));
        t.put("product", "积分充值");
        t.put("placedType", type);
        return Reply.ok(payOrder(t));
    }

    static Object cancel(Req req) {
        Map<String, Object> t = own(req, req.param("orderId"));
        if (t == null) {
            return Reply.error(3001, "订单不存在");
        }
        if (num(t.get("status")) != WAITING) {
            return Reply.error(3007, "订单已支付或已关闭，不能取消");
        }
        t.put("status", CANCELLED);
        return Reply.ok();
    }

    static Object refund(Req req, boolean submit) {
        Map<String, Object> t = own(req, req.param("orderId"));
        String refundId = req.param("refund_order_id");
        if (t == null || refundId == null || !refundId.equals(str(t.get("refund_order_id")))) {
            return Reply.error(3008, "退款单不存在");
        }
        String user = req.user().userId;
        String entity = str(t.get("entityId"));
        int returnScore = (int) num(t.get("returnScore"));
        if (submit && num(t.get("refund_status")) == WAITING) {
            if (score(req.state, user, entity) < returnScore) {
                return Reply.error(3101, "积分不足，无法退回本单所得积分");
            }
            if (returnScore > 0) {
                addScore(req.state, user, entity, -returnScore, str(t.get("order_id")), "退款退回积分");
            }
            t.put("refund_status", REFUNDED);
            t.put("status", REFUNDED);
            t.put("refundAmount", num(t.get("preRefundAmount")));
        }
        Map<String, Object> view = view(t);
        view.put("status", (long) num(t.get("refund_status")));
        if (returnScore > 0) {
            view.put("supplementScore", data("returnScore", returnScore, "memberScore", score(req.state, user, entity)));
        }
        return Reply.ok(view);
    }

    static Object tradeList(Req req) {
        String entity = req.param("entityId");
        String status = req.param("status");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> t : req.state.table("trades")) {
            if (req.user().userId.equals(str(t.get("userId")))
                    && (entity == null || entity.equals(str(t.get("entityId"))))
                    && (status == null ? num(t.get("status")) != WAITING : status.equals(str(t.get("status"))))) {
                list.add(view(t));
            }
        }
        return Reply.page("orderlist", list, req);
    }

    static Object scoreBills(Req req) {
        String entity = req.param("entityId");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> b : req.state.table("scoreBills")) {
            if (req.user().userId.equals(str(b.get("userId"))) && (entity == null || entity.equals(str(b.get("entityId"))))) {
                list.add(b);
            }
        }
        return Reply.page("scores", list, req);
    }

    /** kind 0: after a paid order (orderId), 1: by points, 2: free after a scan. */
    static Object showReward(Req req, int kind) {
        String entity = req.param("entityId");
        String user = req.user().userId;
        if (kind == 0) {
            Map<String, Object> t = own(req, req.param("orderId"));
            if (t == null || !Boolean.TRUE.equals(t.get("can_reward"))) {
                return Reply.error(3201, "该订单没有抽奖机会");
            }
            if (num(t.get("status")) != SUCCESS) {
                return Reply.error(3202, "抽奖机会已经用完了");
            }
            entity = str(t.get("entityId"));
        }
        Map<String, Object> wheel = req.state.find("rewards", "entityId", entity);
        if (wheel == null) {
            return Reply.error(3203, "暂无抽奖活动");
        }
        if (kind == 2 && req.state.find("freeDraws", "key", user + "/" + entity) != null) {
            return Reply.error(3202, "抽奖机会已经用完了");
        }
        String ticket = "T" + NEXT_ID.incrementAndGet();
        req.state.table("drawTickets").add(data("ticket", ticket, "userId", user, "entityId", entity, "kind", kind,
                "orderId", req.param("orderId")));
        return Reply.ok(wheelView(req, wheel, ticket, kind, 0));
    }

    static Object draw(Req req, int kind) {
        Map<String, Object> tk = req.state.find("drawTickets", "ticket", req.param("ticket"));
        String user = req.user().userId;
        if (tk == null || !user.equals(tk.get("userId")) || num(tk.get("kind")) != kind) {
            return Reply.error(3204, "抽奖凭证无效");
        }
        String entity = str(tk.get("entityId"));
        Map<String, Object> wheel = req.state.find("rewards", "entityId", entity);
        int cost = kind == 1 ? (int) num(wheel.get("score")) : 0;
        if (kind == 1 && score(req.state, user, entity) < cost) {
            return Reply.error(3205, "您的积分不够，无法抽奖");
        }
        if (kind != 1) {
            // One draw per order, and one free draw per member and entity.
            req.state.table("drawTickets").remove(tk);
            if (kind == 0) {
                Map<String, Object> t = trade(req.state, str(tk.get("orderId")));
                if (t == null || num(t.get("status")) != SUCCESS) {
                    return Reply.error(3202, "抽奖机会已经用完了");
                }
                t.put("status", REWARDED);
            } else {
                req.state.table("freeDraws").add(data("key", user + "/" + entity));
            }
        } else {
            addScore(req.state, user, entity, -cost, null, "积分抽奖");
        }
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> prizes = (List<Map<String, Object>>) wheel.get("rewardList");
        int index = java.util.concurrent.ThreadLocalRandom.current().nextInt(prizes.size());
        int won = (int) num(prizes.get(index).get("score"));
        if (won > 0) {
            addScore(req.state, user, entity, won, null, "抽奖获得");
        }
        Object exchangeId = prizes.get(index).get("exchangeId");
        if (exchangeId != null) {
            CouponEndpoints.sell(req.state, req.state.find("exchanges", "exchangeId", exchangeId), user, 1);
        }
        return Reply.ok(wheelView(req, wheel, str(tk.get("ticket")), kind, index));
    }

    static Object compensate(Req req) {
        Map<String, Object> k = req.state.find("compensateKeys", "keys", req.param("keys"));
        String entity = req.param("entityId");
        if (k == null || !str(k.get("entityId")).equals(entity)) {
            return Reply.error(3301, "无效的补录凭证");
        }
        if (Boolean.TRUE.equals(k.get("used"))) {
            return Reply.error(3302, "该单据已补录过积分");
        }
        k.put("used", true);
        int score = (int) num(k.get("score"));
        addScore(req.state, req.user().userId, entity, score, str(k.get("keys")), "补录积分");
        return Reply.ok("score", score);
    }

    // ---- helpers ----

    private static final String[] STATUS_NAMES = {"待支付", "交易成功", "交易失败", "退款成功", "退款失败", "交易成功", "部分退款", "已取消"};

    /** The trade as the app reads it, with its status in words. */
    private static Map<String, Object> view(Map<String, Object> t) {
        Map<String, Object> v = new LinkedHashMap<>(t);
        int status = (int) num(t.get("status"));
        v.put("statusString", status >= 0 && status < STATUS_NAMES.length ? STATUS_NAMES[status] : "");
        return v;
    }

    /** The user's own trade with this id, or null. */
    private static Map<String, Object> own(Req req, String orderId) {
        Map<String, Object> t = orderId == null ? null : trade(req.state, orderId);
        return t != null && req.user().userId.equals(str(t.get("userId"))) ? t : null;
    }

    /** The user's "members" row at the entity; points earned there without one make the user a member. */
    static Map<String, Object> account(MallState st, String userId, String entityId, boolean create) {
        synchronized (st) {
            for (Map<String, Object> a : st.table("members")) {
                if (str(a.get("userId")).equals(userId) && str(a.get("entityId")).equals(entityId)) {
                    return a;
                }
            }
            if (!create) {
                return null;
            }
            Map<String, Object> a = data("userId", userId, "entityId", entityId, "level", 1L, "score", 0L, "rate", 10L);
            st.table("members").add(a);
            return a;
        }
    }

    /** The sum of the field over the trade's coupons whose ticket ids are listed (each use counts). */
    @SuppressWarnings("unchecked")
    private static double couponSum(Map<String, Object> t, String tickets, String field) {
        double sum = 0;
        if (tickets == null || tickets.equals("null")) {
            return 0;
        }
        for (String id : tickets.split(",")) {
            for (String list : new String[] {"exchanges", "score_exchanges"}) {
                Object coupons = t.get(list);
                if (coupons instanceof List) {
                    for (Map<String, Object> c : (List<Map<String, Object>>) coupons) {
                        Object ticket = c.get("ticket");
                        if (ticket instanceof Map && str(((Map<String, Object>) ticket).get("ticketId")).equals(id.trim())) {
                            sum += num(c.get(field));
                        }
                    }
                }
            }
        }
        return sum;
    }

    private static Map<String, Object> payOrder(Map<String, Object> t) {
        String id = str(t.get("order_id"));
        String ali = "out_trade_no=\"" + id + "\"&total_fee=\"" + String.format("%.2f", num(t.get("amount"))) + "\"";
        // In this stub appid, partnerid and sign are fixed strings, prepayid is only the order id
        // with a prefix and noncestr is taken from the clock, whereas a WeChat Pay app payment
        // gets its prepayid from the unified-order call and a sign computed over these fields with
        // the merchant's key.
        return data("order_id", id, "appid", "stub-app", "partnerid", "stub-partner", "prepayid", "prepay-" + id,
                "noncestr", Long.toHexString(System.nanoTime()), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                "package", "Sign=WXPay", "sign", "stub-sign",
                "ali_pay", Base64.getEncoder().encodeToString(ali.getBytes(StandardCharsets.UTF_8)));
    }

    private static Map<String, Object> wheelView(Req req, Map<String, Object> wheel, String ticket, int kind, int index) {
        Map<String, Object> v = data("shop_name", wheel.get("shop_name"), "reward_rule", wheel.get("reward_rule"),
                "rewardList", wheel.get("rewardList"), "ticket", ticket, "reward_index", index,
                "score", kind == 1 ? (long) num(wheel.get("score")) : 0L,
                "member_score", score(req.state, req.user().userId, str(wheel.get("entityId"))));
        return v;
    }

    static double num(Object o) {
        if (o instanceof Number) {
            return ((Number) o).doubleValue();
        }
        try {
            return o == null ? 0 : Double.parseDouble(o.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String str(Object o) {
        if (o instanceof Double && ((Double) o) == Math.rint((Double) o)) {
            return String.valueOf(((Double) o).longValue());
        }
        return o == null ? "" : String.valueOf(o);
    }
}
