// Part of the stand-in for the mall's server, used by the tests and the start driver.
package stubserver;

import static stubserver.Reply.data;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Routes.Access;

/**
 * Coupons (the app's LiuLianCoupon, seed table "exchanges": the coupons of every mall and brand, each
 * row naming its entity by entityId) and group-buy products (GroupBuyProduct,
 * seed table "groupbuyProducts"), with the user's points per mall (the user's "members" row there:
 * userId, entityId, score; the same record the payments area keeps). A coupon row names its shops by "shopIds" (table "shops"); the first
 * one is its "shop", all of them its "shoplists". A product row names them the same way ("shoplist").
 * <pre>
 * /v1/exchange/exchanges.html           entityId, toPage     → data.exchanges (coupons of the mall, paged)
 * /v1/groupbuy/groupExchangeList.html   entityId, toPage     → data.exchanges (only those bought with money, buyType 1)
 * /v1/exchange/exchange.html            exchangeId           → data.exchange; unknown → 1201
 * /v1/exchange/buyExchange.html (user)  exchangeId, count    → data {} ; points are taken, tickets issued;
 *                                          not a points coupon 1202, too few left 1203, too few points 1204
 * /v1/groupbuy/buyGroupExchange.html (user) exchangeId, shopId, count, type (0 WeChat, 1 Alipay)
 *                                        → data = pay order (PayOrderInfo); the order waits unpaid until
 *                                          {@link #markPaid}; not a money coupon 1202, too few left 1203,
 *                                          pay type not offered 1205
 * /v1/exchange/myexchanges.html (user)  entityId (opt), toPage → data.exchanges (the user's tickets:
 *                                          the coupon plus ticket{ticketId}, newest first)
 * /v1/exchange/myexchange.html (user)   ticketId             → data.exchange; not the user's → 1206
 * /v1/groupbuy/productlist.html         entityId, toPage     → data.productlist (paged)
 * /v1/groupbuy/productIntroduce.html    relationId           → data {product, defaultAddress (the user's
 *                                          address with tacit 1 in table "addresses", if any),
 *                                          deliveryAddress (the product's pick-up point)}; unknown → 1201
 * /v1/groupbuy/buyProduct.html (user)   relationId, count, buyType (1 points, 2 money, 3 both),
 *                                        payType (0 WeChat, 1 Alipay, 2 none), addressId (opt)
 *                                        → data = pay order; points-only orders are paid at once
 *                                          (points taken), others wait for {@link #markPaid};
 *                                          no such buy option 1202, too few left 1203, too few points 1204,
 *                                          pay type not offered 1205, mail-only product without address 1207
 * </pre>
 * Orders are kept in table "groupbuyOrders" (order_id, userId, kind exchange/product, refId, count,
 * amount, score, payType, addressId, status 0 unpaid / 1 paid); each is also a trade of kind
 * "groupbuy" with the same order_id (see PayEndpoints), paid with it.
 */
public final class CouponEndpoints {

    private CouponEndpoints() {
    }

    public static void register(Routes r) {
        r.add(Access.CLIENT, "/v1/exchange/exchanges.html", req -> Reply.page("exchanges", coupons(req, false), req));
        r.add(Access.CLIENT, "/v1/groupbuy/groupExchangeList.html", req -> Reply.page("exchanges", coupons(req, true), req));
        r.add(Access.CLIENT, "/v1/exchange/exchange.html", CouponEndpoints::coupon);
        r.add(Access.USER, "/v1/exchange/buyExchange.html", CouponEndpoints::buyExchange);
        r.add(Access.USER, "/v1/groupbuy/buyGroupExchange.html", CouponEndpoints::buyGroupExchange);
        r.add(Access.USER, "/v1/exchange/myexchanges.html", CouponEndpoints::myExchanges);
        r.add(Access.USER, "/v1/exchange/myexchange.html", CouponEndpoints::myExchange);
        r.add(Access.CLIENT, "/v1/groupbuy/productlist.html", CouponEndpoints::products);
        r.add(Access.CLIENT, "/v1/groupbuy/productIntroduce.html", CouponEndpoints::productIntroduce);
        r.add(Access.USER, "/v1/groupbuy/buyProduct.html", CouponEndpoints::buyProduct);
        PayEndpoints.onPaid("groupbuy", (st, t) -> settle(st, text(t.get("order_id"))));
    }

    // ---- coupons ----

    static List<Map<String, Object>> coupons(Req req, boolean moneyOnly) {
        String entityId = entityParam(req);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : req.state.table("exchanges")) {
            if ((entityId == null || entityId.equals(text(c.get("entityId"))))
                    && (!moneyOnly || num(c.get("buyType")) == 1)) {
                out.add(couponView(req.state, c));
            }
        }
        return out;
    }

    static Object coupon(Req req) {
        Map<String, Object> c = req.state.find("exchanges", "exchangeId", req.param("exchangeId"));
        return c == null ? Reply.error(1201, "优惠券不存在") : Reply.ok("exchange", couponView(req.state, c));
    }

    static Object buyExchange(Req req) {
        Map<String, Object> c = req.state.find("exchanges", "exchangeId", req.param("exchangeId"));
        int count = req.intParam("count", 1);
        if (c == null) {
            return Reply.error(1201, "优惠券不存在");
        }
        if (num(c.get("buyType")) != 0 || count < 1) {
            return Reply.error(1202, "该优惠券不能用积分兑换");
        }
        if (left(c) < count) {
            return Reply.error(1203, "优惠券已兑完");
        }
        long need = num(c.get("score")) * count;
        Map<String, Object> points = points(req.state, req.user().userId, text(c.get("entityId")));
        if (num(points.get("score")) < need) {
            return Reply.error(1204, "积分不足");
        }
        points.put("score", num(points.get("score")) - need);
        sell(req.state, c, req.user().userId, count);
        return Reply.ok();
    }

    static Object buyGroupExchange(Req req) {
        Map<String, Object> c = req.state.find("exchanges", "exchangeId", req.param("exchangeId"));
        int count = req.intParam("count", 0);
        int type = req.intParam("type", -1);
        if (c == null) {
            return Reply.error(1201, "优惠券不存在");
        }
        if (num(c.get("buyType")) != 1 || count < 1) {
            return Reply.error(1202, "该优惠券不能购买");
        }
        if (left(c) < count) {
            return Reply.error(1203, "优惠券库存不足");
        }
        if (!offers(c.get("supportPayType"), type)) {
            return Reply.error(1205, "不支持该支付方式");
        }
        return Reply.ok(newOrder(req, "exchange", text(c.get("exchangeId")), count,
                dbl(c.get("cost")) * count, 0, type, 0));
    }

    static Object myExchanges(Req req) {
        String entityId = entityParam(req);
        List<Map<String, Object>> out = new ArrayList<>();
        List<Map<String, Object>> tickets = req.state.table("tickets");
        for (int i = tickets.size() - 1; i >= 0; i--) {
            Map<String, Object> t = tickets.get(i);
            if (req.user().userId.equals(t.get("userId"))) {
                Map<String, Object> v = ticketView(req.state, t);
                if (v != null && (entityId == null || entityId.equals(text(v.get("entityId"))))) {
                    out.add(v);
                }
            }
        }
        return Reply.page("exchanges", out, req);
    }

    static Object myExchange(Req req) {
        Map<String, Object> t = req.state.find("tickets", "ticketId", req.param("ticketId"));
        Map<String, Object> v = t == null || !req.user().userId.equals(t.get("userId")) ? null : ticketView(req.state, t);
        return v == null ? Reply.error(1206, "没有这张优惠券") : Reply.ok("exchange", v);
    }

    // ---- group-buy products ----

    static Object products(Req req) {
        String entityId = entityParam(req);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : req.state.table("groupbuyProducts")) {
            if (entityId == null || entityId.equals(text(p.get("entityId")))) {
                out.add(productView(req.state, p));
            }
        }
        return Reply.page("productlist", out, req);
    }

    static Object productIntroduce(Req req) {
        Map<String, Object> p = req.state.find("groupbuyProducts", "relationId", req.param("relationId"));
        if (p == null) {
            return Reply.error(1201, "商品不存在");
        }
        Map<String, Object> d = data("product", productView(req.state, p), "deliveryAddress", p.get("deliveryAddress"));
        if (req.user() != null) {
            for (Map<String, Object> a : req.state.table("addresses")) {
                if (req.user().userId.equals(text(a.get("userId"))) && num(a.get("tacit")) == 1) {
                    d.put("defaultAddress", a);
                }
            }
        }
        return Reply.ok(d);
    }

    static Object buyProduct(Req req) {
        Map<String, Object> p = req.state.find("groupbuyProducts", "relationId", req.param("relationId"));
        int count = req.intParam("count", 0);
        int mode = req.intParam("buyType", 0);
        int payType = req.intParam("payType", -1);
        if (p == null) {
            return Reply.error(1201, "商品不存在");
        }
        Map<String, Object> option = buyOption(p, mode);
        if (option == null || count < 1) {
            return Reply.error(1202, "不支持该购买方式");
        }
        if (left(p) < count) {
            return Reply.error(1203, "商品库存不足");
        }
        long score = num(option.get("score")) * count;
        double amount = dbl(option.get("amount")) * count;
        if (mode == 1 ? payType != 2 : !offers(p.get("supportPayType"), payType)) {
            return Reply.error(1205, "不支持该支付方式");
        }
        Map<String, Object> points = points(req.state, req.user().userId, text(p.get("entityId")));
        if (num(points.get("score")) < score) {
            return Reply.error(1204, "积分不足");
        }
        long addressId = req.intParam("addressId", 0);
        List<?> picks = (List<?>) p.get("supportPickType");
        if (addressId <= 0 && picks != null && !picks.contains("pickBySelf")) {
            return Reply.error(1207, "请选择收货地址");
        }
        Map<String, Object> order = newOrder(req, "product", text(p.get("relationId")), count, amount, score, payType, addressId);
        if (mode == 1) {
            markPaid(req.state, text(order.get("order_id")));
        }
        return Reply.ok(order);
    }

    // ---- state methods (tests call these as a payment notice would) ----

    /**
     * The payment of the order has arrived: it and its trade become paid, its points are taken, the
     * stock is sold and (for coupons) the tickets are issued. False when the order is unknown or already paid.
     */
    public static boolean markPaid(MallState state, String orderId) {
        synchronized (state) {
            Map<String, Object> o = state.find("groupbuyOrders", "order_id", orderId);
            return o != null && PayEndpoints.paid(state, orderId, (int) num(o.get("payType")));
        }
    }

    /** The order's trade was paid: the order's part of it (see markPaid). */
    private static void settle(MallState state, String orderId) {
        synchronized (state) {
            Map<String, Object> o = state.find("groupbuyOrders", "order_id", orderId);
            o.put("status", 1L);
            String userId = text(o.get("userId"));
            int count = (int) num(o.get("count"));
            boolean coupon = "exchange".equals(o.get("kind"));
            Map<String, Object> item = coupon ? state.find("exchanges", "exchangeId", o.get("refId"))
                    : state.find("groupbuyProducts", "relationId", o.get("refId"));
            Map<String, Object> points = points(state, userId, text(item.get("entityId")));
            points.put("score", num(points.get("score")) - num(o.get("score")));
            if (coupon) {
                sell(state, item, userId, count);
            } else {
                item.put("soldCount", num(item.get("soldCount")) + count);
            }
        }
    }

    /** The user's points in the mall (their "members" row; for a non-member a row of 0, kept nowhere). */
    public static Map<String, Object> points(MallState state, String userId, String entityId) {
        Map<String, Object> row = PayEndpoints.account(state, userId, entityId, false);
        return row != null ? row : data("userId", userId, "entityId", entityId, "score", 0L);
    }

    // ---- helpers ----

    /** count more of the coupon are sold to the user: one ticket each. */
    static void sell(MallState state, Map<String, Object> c, String userId, int count) {
        c.put("soldCount", num(c.get("soldCount")) + count);
        List<Map<String, Object>> tickets = state.table("tickets");
        for (int i = 0; i < count; i++) {
            tickets.add(data("ticketId", 700001L + tickets.size(), "userId", userId, "exchangeId", c.get("exchangeId")));
        }
    }

    private static Map<String, Object> newOrder(Req req, String kind, String refId, int count, double amount,
                                                long score, int payType, long addressId) {
        Map<String, Object> item = kind.equals("exchange") ? req.state.find("exchanges", "exchangeId", refId)
                : req.state.find("groupbuyProducts", "relationId", refId);
        Map<String, Object> trade = PayEndpoints.newTrade(req.state, req.user().userId, text(item.get("entityId")), amount, "groupbuy");
        String orderId = text(trade.get("order_id"));
        trade.put("product", item.get(kind.equals("exchange") ? "name" : "productName"));
        trade.put("placedType", (long) payType);
        req.state.table("groupbuyOrders").add(data("order_id", orderId, "userId", req.user().userId, "kind", kind, "refId", refId,
                "count", (long) count, "amount", amount, "score", score, "payType", (long) payType,
                "addressId", addressId, "status", 0L));
        String prepayId = "wx-prepay-" + orderId;
        String ali = String.format("out_trade_no=\"%s\"&total_fee=\"%.2f\"", orderId, amount);
        // The sign is only a hash code of the order and prepay ids, and ali_pay carries no sign at
        // all, not the merchant-key signatures that WeChat Pay and Alipay check on a real order.
        Map<String, Object> info = data("order_id", orderId, "appid", "stub-app", "partnerid", "stub-partner",
                "prepayid", prepayId, "noncestr", Long.toHexString(System.nanoTime()),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay",
                "sign", Integer.toHexString((orderId + prepayId).hashCode()),
                "ali_pay", Base64.getEncoder().encodeToString(ali.getBytes(StandardCharsets.UTF_8)));
        return info;
    }

    private static Map<String, Object> couponView(MallState state, Map<String, Object> c) {
        Map<String, Object> v = new LinkedHashMap<>(c);
        List<Map<String, Object>> shops = shops(state, v.remove("shopIds"));
        v.put("shoplists", shops);
        if (!shops.isEmpty()) {
            v.put("shop", shops.get(0));
        }
        return v;
    }

    private static Map<String, Object> ticketView(MallState state, Map<String, Object> t) {
        Map<String, Object> c = state.find("exchanges", "exchangeId", t.get("exchangeId"));
        if (c == null) {
            return null;
        }
        Map<String, Object> v = couponView(state, c);
        v.put("ticket", data("ticketId", t.get("ticketId")));
        return v;
    }

    private static Map<String, Object> productView(MallState state, Map<String, Object> p) {
        Map<String, Object> v = new LinkedHashMap<>(p);
        v.put("shoplist", shops(state, v.remove("shopIds")));
        v.remove("deliveryAddress");
        return v;
    }

    private static List<Map<String, Object>> shops(MallState state, Object ids) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (ids instanceof List) {
            for (Object id : (List<?>) ids) {
                Map<String, Object> s = state.find("shops", "shopId", text(id));
                if (s != null) {
                    out.add(s);
                }
            }
        }
        return out;
    }

    /** The product's buy option for the pay mode: 1 points only, 2 money only, 3 both. */
    private static Map<String, Object> buyOption(Map<String, Object> p, int mode) {
        Object list = p.get("supportBuyList");
        if (list instanceof List) {
            for (Object o : (List<?>) list) {
                @SuppressWarnings("unchecked")
                Map<String, Object> b = (Map<String, Object>) o;
                boolean money = dbl(b.get("amount")) > 0;
                boolean score = num(b.get("score")) > 0;
                int m = money && !score ? 2 : !money && score ? 1 : 3;
                if (m == mode) {
                    return b;
                }
            }
        }
        return null;
    }

    private static boolean offers(Object payTypes, int type) {
        String name = type == 0 ? "weixin" : type == 1 ? "alipay" : null;
        return name != null && payTypes instanceof List && ((List<?>) payTypes).contains(name);
    }

    private static long left(Map<String, Object> row) {
        return num(row.get("count")) - num(row.get("soldCount"));
    }

    /** The entityId field, or null when absent or sent as the text "null". */
    private static String entityParam(Req req) {
        String id = req.param("entityId");
        return id == null || id.equals("null") ? null : id;
    }

    /** Seed numbers arrive as Long or Double; ids compare as text without ".0". */
    static String text(Object o) {
        if (o instanceof Double && ((Double) o) == Math.rint((Double) o)) {
            return String.valueOf(((Double) o).longValue());
        }
        return o == null ? null : String.valueOf(o);
    }

    private static long num(Object o) {
        return o instanceof Number ? ((Number) o).longValue() : 0;
    }

    private static double dbl(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : 0;
    }
}
