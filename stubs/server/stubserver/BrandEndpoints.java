// Part of the stand-in for the mall's server, used by the tests and the start driver.
package stubserver;

import static stubserver.Reply.data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Routes.Access;

/**
 * Brand area: a brand's home, its shops, its message wall, the desks of a shop and manual payment.
 * <pre>
 * /v1/brand/brandIndexDetail.html  entityId, toPage → data {entity (level -1 unless the caller is a
 *                                   member), recommends, exchanges (2 a page), activityUrl}
 * /v1/brand/getBrandShop.html      entityId        → data.shoplist: shops whose brandId is entityId
 * /v1/appraise/appraiseList.html   entityId, toPage → data.content: the wall, newest first (10 a page)
 * /v1/appraise/appraise.html       entityId, content (logged in) → data {}; 10–50 characters, else 1102
 * /v1/shop/getShopDesk.html        shopId          → data.desks: [{groupName, desks}] by desk type
 * /v1/order/pay/manualwxplace.html, manualaliplace.html  shopId, amount, deskId, entityId
 *                                   → data: a PayOrderInfo (order_id, WeChat fields or ali_pay);
 *                                   the order is kept unpaid in table manualOrders until {@link #markPaid},
 *                                   and is a trade of kind "manual" with the same order_id (see PayEndpoints)
 * </pre>
 * Seed tables: entities, shops (support_pay_type, deskState, wifiName, wifiPass), desks {deskId,
 * shopId, name, deskType, ...}, exchanges (the coupons, CouponEndpoints') and brandRecommends (rows
 * carry entityId), brandAppraises {entityId, content, createTime}, members {userId, entityId, level,
 * score} (HomeEndpoints'). State: manualOrders.
 */
public final class BrandEndpoints {

    static final int EXCHANGE_PAGE = 2;

    private BrandEndpoints() {
    }

    public static void register(Routes r) {
        r.add(Access.CLIENT, "/v1/brand/brandIndexDetail.html", BrandEndpoints::indexDetail);
        r.add(Access.CLIENT, "/v1/brand/getBrandShop.html",
                req -> Reply.page("shoplist", shopsOf(req.state, req.param("entityId")), req));
        r.add(Access.CLIENT, "/v1/appraise/appraiseList.html", BrandEndpoints::appraiseList);
        r.add(Access.USER, "/v1/appraise/appraise.html", BrandEndpoints::appraise);
        r.add(Access.CLIENT, "/v1/shop/getShopDesk.html", BrandEndpoints::desks);
        r.add(Access.CLIENT, "/v1/order/pay/manualwxplace.html", req -> manualPlace(req, "weixin"));
        r.add(Access.CLIENT, "/v1/order/pay/manualaliplace.html", req -> manualPlace(req, "alipay"));
        PayEndpoints.onPaid("manual", (st, t) -> st.find("manualOrders", "order_id", t.get("order_id")).put("status", 1L));
    }

    /** Marks a manual order paid, as the payment notice would; false if there is no such unpaid order. */
    public static boolean markPaid(MallState st, String orderId) {
        synchronized (st) {
            Map<String, Object> order = st.find("manualOrders", "order_id", orderId);
            return order != null && PayEndpoints.paid(st, orderId, "alipay".equals(order.get("payType")) ? 1 : 0);
        }
    }

    static Object indexDetail(Req req) {
        Map<String, Object> entity = req.state.entity(req.param("entityId"));
        if (entity == null) {
            return Reply.error(1004, "商户不存在");
        }
        String id = String.valueOf(entity.get("id"));
        Map<String, Object> page = Reply.page("exchanges", rows(req.state, "exchanges", id), req.toPage(), EXCHANGE_PAGE);
        @SuppressWarnings("unchecked")
        Map<String, Object> d = (Map<String, Object>) page.get("data");
        d.put("entity", HomeEndpoints.withMembership(req, entity));
        d.put("recommends", rows(req.state, "brandRecommends", id));
        if (entity.get("activityUrl") != null) {
            d.put("activityUrl", entity.get("activityUrl"));
        }
        return page;
    }

    static Object appraiseList(Req req) {
        List<Map<String, Object>> wall = rows(req.state, "brandAppraises", req.param("entityId"));
        wall.sort((a, b) -> Double.compare(EntityEndpoints.number(b.get("createTime")), EntityEndpoints.number(a.get("createTime"))));
        return Reply.page("content", wall, req);
    }

    static Object appraise(Req req) {
        String content = req.param("content", "").trim();
        if (req.state.entity(req.param("entityId")) == null) {
            return Reply.error(1004, "商户不存在");
        }
        if (content.length() < 10 || content.length() > 50) {
            return Reply.error(1102, "留言需要10到50个字");
        }
        req.state.table("brandAppraises").add(data("entityId", req.param("entityId"), "content", content,
                "userId", req.user().userId, "createTime", System.currentTimeMillis()));
        return Reply.ok();
    }

    static Object desks(Req req) {
        Map<String, List<Map<String, Object>>> groups = new LinkedHashMap<>();
        for (Map<String, Object> desk : rows(req.state, "desks", null)) {
            if (String.valueOf(desk.get("shopId")).equals(req.param("shopId"))) {
                String name = EntityEndpoints.number(desk.get("deskType")) == 0 ? "大厅" : "包厢";
                groups.computeIfAbsent(name, k -> new ArrayList<>()).add(desk);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        groups.forEach((name, desks) -> list.add(data("groupName", name, "desks", desks)));
        return Reply.ok("desks", list);
    }

    static Object manualPlace(Req req, String payType) {
        MallState st = req.state;
        Map<String, Object> shop = st.find("shops", "shopId", req.param("shopId"));
        if (shop == null) {
            return Reply.error(3001, "门店不存在");
        }
        Object types = shop.get("support_pay_type");
        if (!(types instanceof List) || !((List<?>) types).contains(payType)) {
            return Reply.error(3002, "该门店不支持此支付方式");
        }
        double amount;
        try {
            amount = Double.parseDouble(req.param("amount", "0"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (!(amount > 0)) {
            return Reply.error(3003, "请输入正确的金额");
        }
        String userId = req.user() == null ? null : req.user().userId;
        Map<String, Object> trade = PayEndpoints.newTrade(st, userId, req.param("entityId"), amount, "manual");
        trade.putAll(data("shop_id", String.valueOf(shop.get("shopId")), "shop_name", shop.get("shopName"), "logo", shop.get("logo"),
                "desk_id", req.param("deskId"), "placedType", payType.equals("weixin") ? 0 : 1));
        String orderId = (String) trade.get("order_id");
        st.table("manualOrders").add(data("order_id", orderId, "shopId", req.param("shopId"),
                "deskId", req.param("deskId"), "entityId", req.param("entityId"), "amount", amount,
                "payType", payType, "userId", userId, "status", 0L));
        return Reply.ok(payInfo(orderId, payType, amount));
    }

    /** The answer the app hands to the WeChat or Alipay library for this order. */
    static Map<String, Object> payInfo(String orderId, String payType, double amount) {
        // Both answers carry the fixed sign "stub" in place of the signature, made with the
        // merchant's key, that WeChat Pay and Alipay check on a real order.
        if (payType.equals("alipay")) {
            String order = "out_trade_no=\"" + orderId + "\"&total_fee=\""
                    + String.format(java.util.Locale.ROOT, "%.2f", amount) + "\"&sign=\"stub\"";
            // The app Base64-decodes ali_pay before handing it to the Alipay library.
            return data("order_id", orderId, "ali_pay",
                    java.util.Base64.getEncoder().encodeToString(order.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        }
        return data("order_id", orderId, "appid", "YOUR_WX_APP_ID", "partnerid", "1900000109",
                "prepayid", "wx" + orderId, "noncestr", "n" + orderId, "timestamp",
                String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay", "sign", "stub");
    }

    /** Rows of the table whose entityId is the given one (all rows when id is null), as copies. */
    static List<Map<String, Object>> rows(MallState st, String table, String entityId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : st.table(table)) {
            if (entityId == null || entityId.equals(String.valueOf(row.get("entityId")))) {
                list.add(new LinkedHashMap<>(row));
            }
        }
        return list;
    }

    static List<Map<String, Object>> shopsOf(MallState st, String brandId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> s : st.shops()) {
            if (String.valueOf(s.get("brandId")).equals(brandId)) {
                list.add(s);
            }
        }
        return list;
    }
}
