// Part of the stand-in for the mall's server, used by the tests and the start driver.
package stubserver;

import static stubserver.Reply.data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Routes.Access;

/**
 * Crowdfunding ("夺宝") area, from the seed tables crowdCategories, crowdClassifies, crowdHotWords,
 * crowdRecommends, crowdConfigs (the list's function row), crowdPeriods (each with its product; a full one draws
 * awardingTime seconds after it closes, at drawTime), crowdPartakes (who bought how many shares of
 * a period; numbers run from firstNum), crowdWallets (a user's coins; member points are the user's
 * "members" rows, the one record every area reads) and flauntOrders; orders are kept in the table crowdOrders.
 * <pre>
 * /v1/crowdfunding/crowdfundingList.html          categoryId(opt), toPage → without categoryId: data
 *     {categorylist, recommends, configlist, periodlist (first category, page 1)}; with it: data.periodlist
 *     (periods not yet announced, 10 a page)
 * /v1/crowdfunding/crowdfundingPeriodInfo.html    periodId (or relationId: its newest period) → data
 *     {period, memberlist, telderexCoin} (the last two for a logged-in user)
 * /v1/crowdfunding/grabTreasuresPay.html          (logged in) periodId, count, type (0 WeChat, 1 Alipay,
 *     2 member points of the member tradeEntityId, 4 coins), tradeEntityId → data = the order
 *     {order_id, WeChat or Alipay fields}; points and coins are taken at once and the order is paid
 * /v1/order/trade/result.html                     (logged in) orderId → data = the trade {order_id,
 *     status (0 unpaid, 1 paid), amount, period (with this order's count as buyQuantity and its numbers), share}
 * /v1/crowdfunding/crowdfundingUpdateAddress.html (logged in) orderId, addressId → data {}
 * /v1/crowdfunding/partakePeriodList.html         (logged in) type 1 running, 2 announced, 3 won → periodlist
 * /v1/crowdfunding/crowdfundPartakeRecordList.html periodId → periodlist (one entry a purchase, with user)
 * /v1/crowdfunding/crowdfundingPastAnnounceList.html relationId → periodlist (announced periods)
 * /v1/crowdfunding/flauntOrderList.html           productId(opt) → flauntOrderList (approved ones)
 * /v1/crowdfunding/shareFlauntOrder.html          (logged in) periodId, comment, imglist → flauntOrder (a Share)
 * /v1/crowdfunding/crowdfundingChangeStep.html    (logged in, the winner) periodId, step (3: addressId or mobile given;
 *     5: receipt confirmed) → data {}; the period's orderStep becomes the step
 * /v1/crowdfunding/loadEntityList.html            → configlist (classifies)
 * /v1/crowdfunding/mostSearchList.html            → mostSearchList (hot words)
 * /v1/crowdfunding/searchProductList.html         productName, classifyId (both opt) → periodlist
 * </pre>
 * Refusals: unknown period 1101, period no longer on sale 1102, wrong count 1103, too few points or
 * coins 1104, unknown order 1105, not the winner 1106, bad flaunt text 1107.
 */
public final class CrowdfundingEndpoints {

    private CrowdfundingEndpoints() {
    }

    public static void register(Routes r) {
        r.add(Access.CLIENT, "/v1/crowdfunding/crowdfundingList.html", CrowdfundingEndpoints::list);
        r.add(Access.CLIENT, "/v1/crowdfunding/crowdfundingPeriodInfo.html", CrowdfundingEndpoints::periodInfo);
        r.add(Access.USER, "/v1/crowdfunding/grabTreasuresPay.html", CrowdfundingEndpoints::pay);
        r.add(Access.USER, "/v1/crowdfunding/crowdfundingUpdateAddress.html", CrowdfundingEndpoints::updateAddress);
        r.add(Access.USER, "/v1/crowdfunding/partakePeriodList.html", CrowdfundingEndpoints::myPeriods);
        r.add(Access.CLIENT, "/v1/crowdfunding/crowdfundPartakeRecordList.html", CrowdfundingEndpoints::partakeRecords);
        r.add(Access.CLIENT, "/v1/crowdfunding/crowdfundingPastAnnounceList.html", CrowdfundingEndpoints::pastAnnounced);
        r.add(Access.CLIENT, "/v1/crowdfunding/flauntOrderList.html", CrowdfundingEndpoints::flauntOrders);
        r.add(Access.USER, "/v1/crowdfunding/shareFlauntOrder.html", CrowdfundingEndpoints::shareFlaunt);
        r.add(Access.USER, "/v1/crowdfunding/crowdfundingChangeStep.html", CrowdfundingEndpoints::changeStep);
        r.add(Access.CLIENT, "/v1/crowdfunding/loadEntityList.html",
                req -> Reply.page("configlist", req.state.table("crowdClassifies"), req));
        r.add(Access.CLIENT, "/v1/crowdfunding/mostSearchList.html",
                req -> Reply.page("mostSearchList", req.state.table("crowdHotWords"), req));
        r.add(Access.CLIENT, "/v1/crowdfunding/searchProductList.html", CrowdfundingEndpoints::search);
    }

    /** A payment notice: the order is paid (its shares are given out); false if unknown or already paid. */
    public static boolean markPaid(MallState state, String orderId) {
        synchronized (state) {
            Map<String, Object> order = state.find("crowdOrders", "order_id", orderId);
            if (order == null || num(order.get("status")) != 0) {
                return false;
            }
            settle(state, order);
            return true;
        }
    }

    // ---- browse ----

    static Object list(Req req) {
        List<Map<String, Object>> cats = req.state.table("crowdCategories");
        String categoryId = req.param("categoryId");
        boolean first = categoryId == null;
        if (first && !cats.isEmpty()) {
            categoryId = String.valueOf(cats.get(0).get("categoryId"));
        }
        List<Map<String, Object>> periods = new ArrayList<>();
        for (Map<String, Object> p : req.state.table("crowdPeriods")) {
            if (num(p.get("lotteryStatus")) != 2 && String.valueOf(p.get("categoryId")).equals(categoryId)) {
                periods.add(view(req.state, p, req.user()));
            }
        }
        Map<String, Object> reply = Reply.page("periodlist", periods, first ? 1 : req.toPage(), Reply.PAGE_SIZE);
        if (first) {
            @SuppressWarnings("unchecked")
            Map<String, Object> d = (Map<String, Object>) reply.get("data");
            d.put("categorylist", cats);
            d.put("recommends", req.state.table("crowdRecommends"));
            d.put("configlist", req.state.table("crowdConfigs"));
        }
        return reply;
    }

    static Object periodInfo(Req req) {
        Map<String, Object> p = period(req.state, req.param("periodId"));
        if (p == null && req.param("relationId") != null) {
            for (Map<String, Object> row : req.state.table("crowdPeriods")) {
                if (req.param("relationId").equals(String.valueOf(product(row).get("relationId")))
                        && (p == null || num(row.get("createTime")) > num(p.get("createTime")))) {
                    p = row;
                }
            }
        }
        if (p == null) {
            return Reply.error(1101, "该期不存在");
        }
        Map<String, Object> d = data("period", view(req.state, p, req.user()));
        if (req.user() != null) {
            List<Map<String, Object>> members = new ArrayList<>();
            for (Map<String, Object> m : req.state.table("members")) {
                Map<String, Object> e = req.user().userId.equals(String.valueOf(m.get("userId")))
                        ? req.state.entity(String.valueOf(m.get("entityId"))) : null;
                if (e != null) {
                    members.add(data("entityId", e.get("id"), "entityName", e.get("name"), "memberScore", m.get("score"),
                            "rate", m.get("rate")));
                }
            }
            d.put("memberlist", members);
        }
        Map<String, Object> wallet = req.user() == null ? null : req.state.find("crowdWallets", "userId", req.user().userId);
        if (wallet != null) {
            d.put("telderexCoin", data("memberScore", wallet.get("coin"), "rate", wallet.get("coinRate")));
        }
        return Reply.ok(d);
    }

    static Object search(Req req) {
        String name = req.param("productName");
        String classifyId = req.param("classifyId");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> p : req.state.table("crowdPeriods")) {
            if (num(p.get("lotteryStatus")) == 2
                    || name != null && !String.valueOf(product(p).get("productName")).contains(name)
                    || classifyId != null && !classifyId.equals(String.valueOf(p.get("categoryId")))) {
                continue;
            }
            found.add(view(req.state, p, req.user()));
        }
        return Reply.page("periodlist", found, req);
    }

    static Object pastAnnounced(Req req) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> p : req.state.table("crowdPeriods")) {
            if (num(p.get("lotteryStatus")) == 2 && (req.param("relationId") == null
                    || req.param("relationId").equals(String.valueOf(product(p).get("relationId"))))) {
                found.add(view(req.state, p, null));
            }
        }
        return Reply.page("periodlist", found, req);
    }

    static Object partakeRecords(Req req) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> t : req.state.table("crowdPartakes")) {
            if (String.valueOf(t.get("periodId")).equals(req.param("periodId"))) {
                MallState.User u = req.state.user(String.valueOf(t.get("userId")));
                found.add(0, data("periodId", t.get("periodId"), "buyQuantity", t.get("buyQuantity"),
                        "partakeTime", t.get("partakeTime"),
                        "user", u != null ? u : data("userId", t.get("userId"), "nickName", "用户" + t.get("userId"))));
            }
        }
        return Reply.page("periodlist", found, req);
    }

    static Object flauntOrders(Req req) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> f : req.state.table("flauntOrders")) {
            if (num(f.get("status")) == 3 && (req.param("productId") == null
                    || req.param("productId").equals(String.valueOf(f.get("productId"))))) {
                found.add(f);
            }
        }
        return Reply.page("flauntOrderList", found, req);
    }

    // ---- buy ----

    static Object pay(Req req) {
        MallState st = req.state;
        Map<String, Object> p = period(st, req.param("periodId"));
        if (p == null) {
            return Reply.error(1101, "该期不存在");
        }
        if (num(p.get("lotteryStatus")) != 0) {
            return Reply.error(1102, "本期已结束，请参与新一期");
        }
        int count = req.intParam("count", 0);
        long left = num(p.get("needUserNum")) - num(p.get("buyUserNum"));
        long step = Math.max(1, num(product(p).get("buyCountRate")));
        if (count <= 0 || count % step != 0 || count > left) {
            return Reply.error(1103, "购买份数有误，剩余" + left + "份，须为" + step + "的倍数");
        }
        int type = req.intParam("type", -1);
        double amount = ((Number) p.get("cost")).doubleValue() * count;
        Map<String, Object> order = data("order_id", "CF" + (100001 + st.table("crowdOrders").size()),
                "userId", req.user().userId, "periodId", p.get("periodId"), "count", (long) count,
                "type", (long) type, "amount", amount, "status", 0L);
        if (type == 2 || type == 4) {
            Map<String, Object> wallet = st.find("crowdWallets", "userId", req.user().userId);
            Map<String, Object> account = type == 4 ? wallet : PayEndpoints.account(st, req.user().userId, req.param("tradeEntityId"), false);
            String field = type == 4 ? "coin" : "score";
            double need = amount * num(account == null ? null : account.get(type == 4 ? "coinRate" : "rate"));
            if (account == null || num(account.get(field)) < need) {
                return Reply.error(1104, type == 4 ? "榴莲币不足" : "积分不足");
            }
            account.put(field, num(account.get(field)) - (long) Math.ceil(need));
            st.table("crowdOrders").add(order);
            settle(st, order);
        } else if (type == 0 || type == 1) {
            st.table("crowdOrders").add(order);
        } else {
            return Reply.error(1103, "不支持的支付方式");
        }
        Map<String, Object> d = data("order_id", order.get("order_id"));
        if (type == 0) {
            d.putAll(data("appid", "wx-stand-in", "partnerid", "1000000001", "prepayid", "prepay-" + order.get("order_id"),
                    "noncestr", "n" + order.get("order_id"), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "package", "Sign=WXPay", "sign", "stand-in"));
        } else if (type == 1) {
            // Alipay's mobile SDK expects a full parameter string signed by the merchant. This one
            // carries only out_trade_no and total_fee and has no signature, so Alipay cannot take
            // it as a payment order. A type 1 order, like type 0, is settled only through
            // markPaid.
            String ali = "out_trade_no=\"" + order.get("order_id") + "\"&total_fee=\"" + amount + "\"";
            d.put("ali_pay", java.util.Base64.getEncoder().encodeToString(ali.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        }
        return Reply.ok(d);
    }

    static Object tradeResult(Req req) {
        Map<String, Object> order = req.state.find("crowdOrders", "order_id", req.param("orderId"));
        if (order == null) {
            return PayEndpoints.result(req); // the path serves every trade: the others are the cashier's
        }
        if (!req.user().userId.equals(order.get("userId"))) {
            return Reply.error(1105, "订单不存在");
        }
        Map<String, Object> p = view(req.state, period(req.state, String.valueOf(order.get("periodId"))), null);
        p.put("buyQuantity", order.get("count"));
        p.put("crowdSequenceArray", numbers(order.get("firstNum"), order.get("firstNum") == null ? 0 : num(order.get("count"))));
        Map<String, Object> d = data("order_id", order.get("order_id"), "status", order.get("status"),
                "amount", order.get("amount"), "period", p,
                "resultTips", num(order.get("status")) == 1 ? "夺宝号码已发放，请等待揭晓" : "",
                "share", data("title", "我在夺宝：" + product(p).get("productName"),
                        "shareUrl", "https://front.shop.example/crowd/share/" + order.get("periodId") + ".html",
                        "picUrl", product(p).get("img"), "awardCnt", 1L));
        if (order.get("addressId") != null) {
            d.put("orderAddress", data("addressId", order.get("addressId")));
        }
        return Reply.ok(d);
    }

    static Object updateAddress(Req req) {
        Map<String, Object> order = req.state.find("crowdOrders", "order_id", req.param("orderId"));
        if (order == null || !req.user().userId.equals(order.get("userId"))) {
            return Reply.error(1105, "订单不存在");
        }
        order.put("addressId", req.param("addressId"));
        return Reply.ok();
    }

    // ---- my records and prizes ----

    static Object myPeriods(Req req) {
        String me = req.user().userId;
        int type = req.intParam("type", 1);
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> p : req.state.table("crowdPeriods")) {
            Map<String, Object> v = view(req.state, p, req.user());
            if (num(v.get("myBuyQuantity")) == 0) {
                continue;
            }
            long status = num(p.get("lotteryStatus"));
            boolean won = status == 2 && me.equals(winner(p));
            if (type == 1 && status != 2 || type == 2 && status == 2 || type == 3 && won) {
                found.add(v);
            }
        }
        return Reply.page("periodlist", found, req);
    }

    static Object changeStep(Req req) {
        Map<String, Object> p = period(req.state, req.param("periodId"));
        if (p == null || !req.user().userId.equals(winner(p))) {
            return Reply.error(1106, "您不是本期的获奖者");
        }
        int step = req.intParam("step", 0);
        if (step == 3) {
            if (req.param("addressId") == null && req.param("mobile") == null) {
                return Reply.error(1106, "请填写收货信息");
            }
            p.put("orderStep", 3L);
            p.put("addressId", req.param("addressId"));
            p.put("rechargeMobile", req.param("mobile"));
        } else if (step == 5) {
            p.put("orderStep", 5L);
        } else {
            return Reply.error(1106, "无效的操作");
        }
        return Reply.ok();
    }

    static Object shareFlaunt(Req req) {
        Map<String, Object> p = period(req.state, req.param("periodId"));
        if (p == null || !req.user().userId.equals(winner(p))) {
            return Reply.error(1106, "您不是本期的获奖者");
        }
        String comment = req.param("comment", "");
        if (comment.length() < 10 || comment.length() > 50) {
            return Reply.error(1107, "晒单内容须为10-50个字");
        }
        List<String> imgs = new ArrayList<>();
        for (String s : req.param("imglist", "").split(",")) {
            if (!s.trim().isEmpty()) {
                imgs.add(s.trim());
            }
        }
        Map<String, Object> prod = product(p);
        req.state.table("flauntOrders").add(data("periodId", num(p.get("periodId")), "productId", prod.get("productId"),
                "productName", prod.get("productName"), "productImg", prod.get("img"), "comment", comment,
                "gmtCreate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()),
                "user", req.user(), "imgList", imgs, "status", 2L));
        p.put("flauntOrderStatus", 1L); // the app reads 1 as flaunted
        return Reply.ok("flauntOrder", data("title", "我在夺宝中了" + prod.get("productName"),
                "shareUrl", "https://front.shop.example/crowd/flaunt/" + p.get("periodId") + ".html",
                "picUrl", prod.get("img"), "awardCnt", 0L));
    }

    // ---- helpers ----

    /** Gives the paid order its numbers and shares; a full period goes to the draw. */
    static void settle(MallState st, Map<String, Object> order) {
        Map<String, Object> p = period(st, String.valueOf(order.get("periodId")));
        long count = num(order.get("count"));
        long first = 10000001 + num(p.get("buyUserNum"));
        order.put("status", 1L);
        order.put("firstNum", first);
        st.table("crowdPartakes").add(data("periodId", p.get("periodId"), "userId", order.get("userId"),
                "buyQuantity", count, "firstNum", first, "partakeTime", System.currentTimeMillis()));
        p.put("buyUserNum", num(p.get("buyUserNum")) + count);
        if (num(p.get("buyUserNum")) >= num(p.get("needUserNum"))) {
            p.put("lotteryStatus", 1L);
            p.put("closingTime", System.currentTimeMillis());
            p.put("drawTime", System.currentTimeMillis() + num(p.get("awardingTime")) * 1000);
        }
    }

    /** The period as the app reads it, with progress and, for a user, that user's shares and numbers. */
    static Map<String, Object> view(MallState st, Map<String, Object> p, MallState.User user) {
        draw(st, p);
        Map<String, Object> v = new LinkedHashMap<>(p);
        v.put("percent", (float) num(p.get("buyUserNum")) * 100f / Math.max(1, num(p.get("needUserNum"))));
        if (p.get("drawTime") != null) {
            v.put("awardingTime", Math.max(0, num(p.get("drawTime")) - System.currentTimeMillis()) / 1000);
        }
        if (winner(p) != null) {
            long won = 0;
            for (Map<String, Object> t : st.table("crowdPartakes")) {
                if (String.valueOf(t.get("periodId")).equals(String.valueOf(p.get("periodId")))
                        && winner(p).equals(String.valueOf(t.get("userId")))) {
                    won += num(t.get("buyQuantity"));
                }
            }
            v.put("buyQuantity", won);
        }
        if (user != null) {
            long mine = 0;
            long lastTime = 0;
            List<String> nums = new ArrayList<>();
            for (Map<String, Object> t : st.table("crowdPartakes")) {
                if (String.valueOf(t.get("periodId")).equals(String.valueOf(p.get("periodId")))
                        && user.userId.equals(String.valueOf(t.get("userId")))) {
                    mine += num(t.get("buyQuantity"));
                    nums.addAll(numbers(t.get("firstNum"), num(t.get("buyQuantity"))));
                    lastTime = Math.max(lastTime, num(t.get("partakeTime")));
                }
            }
            v.put("myBuyQuantity", mine);
            v.put("crowdSequenceArray", nums);
            v.put("partakeTime", lastTime);
            if (user.userId.equals(winner(p)) && p.get("addressId") != null) {
                v.put("orderAddress", st.find("addresses", "addressId", p.get("addressId")));
            }
        }
        return v;
    }

    /** Once its draw moment has passed, a period waiting for its draw gets a lucky number among those sold, and its buyer wins. */
    static void draw(MallState st, Map<String, Object> p) {
        if (num(p.get("lotteryStatus")) != 1 || num(p.get("drawTime")) > System.currentTimeMillis()) {
            return;
        }
        List<Map<String, Object>> sold = new ArrayList<>();
        long total = 0;
        for (Map<String, Object> t : st.table("crowdPartakes")) {
            if (String.valueOf(t.get("periodId")).equals(String.valueOf(p.get("periodId")))) {
                sold.add(t);
                total += num(t.get("buyQuantity"));
            }
        }
        long pick = (long) (Math.random() * total);
        for (Map<String, Object> t : sold) {
            if (pick < num(t.get("buyQuantity"))) {
                MallState.User u = st.user(String.valueOf(t.get("userId")));
                p.put("luckyNum", String.valueOf(num(t.get("firstNum")) + pick));
                p.put("user", data("userId", u.userId, "nickName", u.nickName, "portrait", u.portrait, "mobile", u.mobile));
                p.put("lotteryStatus", 2L);
                p.put("orderStep", 1L);
                return;
            }
            pick -= num(t.get("buyQuantity"));
        }
    }

    static List<String> numbers(Object firstNum, long count) {
        List<String> nums = new ArrayList<>();
        for (long i = 0; i < count; i++) {
            nums.add(String.valueOf(num(firstNum) + i));
        }
        return nums;
    }

    static Map<String, Object> period(MallState st, String periodId) {
        return periodId == null ? null : st.find("crowdPeriods", "periodId", periodId);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> product(Map<String, Object> p) {
        Object prod = p.get("product");
        return prod instanceof Map ? (Map<String, Object>) prod : new LinkedHashMap<>();
    }

    @SuppressWarnings("unchecked")
    static String winner(Map<String, Object> p) {
        Object u = p.get("user");
        return u instanceof Map ? String.valueOf(((Map<String, Object>) u).get("userId")) : null;
    }

    static long num(Object o) {
        if (o instanceof Number) {
            return ((Number) o).longValue();
        }
        try {
            return o == null ? 0 : Long.parseLong(String.valueOf(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
