// Part of the stand-in for the mall's server, used by the tests and the start driver.
package stubserver;

import static stubserver.Reply.data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Routes.Access;

/**
 * Entry and home area: the home of a mall or brand, its notices, joining as a member, red
 * envelopes, and the member lists of the side menu.
 * <pre>
 * /v1/mall/mallHome.html, /v1/brand/brandHome.html, /v1/mall/mallIndexDetail.html   entityId, toPage
 *       → data {entity, recommends, exchanges (paged, 10 a page), grabTreasures{periodlist (the
 *               crowdfunding periods not yet announced), url}, activityUrl, ticket, wifi{wifiName,wifiPass}};
 *               entity.level/score are the caller's membership (-1 if none)
 * /v1/notice/getNoticeList.html          entityId              → data.noticelist (paged)
 * /v1/member/createMemberCard.html       entityId (logged in)  → data.member
 * /v1/brand/createMemberCard.html        entityId (logged in)  → data.entity (a Member)
 * /v1/telderex/loadRedEnvelope.html      (user optional)       → data {marketing, prize}; data {}
 *                                                                 when none is left for the user
 * /v1/telderex/gainRedEnvelope.html      marketingId (logged in) → data {gainUrl, controlName, event}
 * /v1/mall/getMemberMallInfo.html        (logged in)           → data.entityList: malls joined
 * /v1/brand/brandMemberList.html         (logged in)           → data.entityList: brands joined
 * </pre>
 * Seed tables: homeRecommends, exchanges (the coupons, CouponEndpoints'), homeNotices (rows carry
 * entityId), redEnvelopes {marketingId, entityId, activityName, picUrl, score, gainUrl, controlName},
 * members {userId, entityId, level, score, rate} (the membership and points every area reads; joining adds a row),
 * crowdPeriods (CrowdfundingEndpoints'). State table made here: redEnvelopeGains {userId, marketingId}.
 */
public final class HomeEndpoints {

    private HomeEndpoints() {
    }

    public static void register(Routes r) {
        r.add(Access.CLIENT, "/v1/mall/mallHome.html", HomeEndpoints::home);
        r.add(Access.CLIENT, "/v1/brand/brandHome.html", HomeEndpoints::home);
        r.add(Access.CLIENT, "/v1/mall/mallIndexDetail.html", HomeEndpoints::home);
        r.add(Access.CLIENT, "/v1/notice/getNoticeList.html",
                req -> Reply.page("noticelist", rowsOf(req.state, "homeNotices", req.param("entityId")), req));
        r.add(Access.USER, "/v1/member/createMemberCard.html", req -> join(req, "member"));
        r.add(Access.USER, "/v1/brand/createMemberCard.html", req -> join(req, "entity"));
        r.add(Access.CLIENT, "/v1/telderex/loadRedEnvelope.html", HomeEndpoints::loadRedEnvelope);
        r.add(Access.USER, "/v1/telderex/gainRedEnvelope.html", HomeEndpoints::gainRedEnvelope);
        r.add(Access.USER, "/v1/mall/getMemberMallInfo.html", req -> memberEntities(req, 0));
        r.add(Access.USER, "/v1/brand/brandMemberList.html", req -> memberEntities(req, 1));
    }

    static Object home(Req req) {
        Map<String, Object> entity = req.state.entity(req.param("entityId"));
        if (entity == null) {
            return Reply.error(1004, "商户不存在");
        }
        String id = String.valueOf(entity.get("id"));
        Map<String, Object> page = Reply.page("exchanges", rowsOf(req.state, "exchanges", id), req);
        @SuppressWarnings("unchecked")
        Map<String, Object> d = (Map<String, Object>) page.get("data");
        d.put("entity", withMembership(req, entity));
        d.put("recommends", rowsOf(req.state, "homeRecommends", id));
        List<Map<String, Object>> periods = new ArrayList<>();
        for (Map<String, Object> p : req.state.table("crowdPeriods")) {
            if (CrowdfundingEndpoints.num(p.get("lotteryStatus")) != 2) {
                periods.add(CrowdfundingEndpoints.view(req.state, p, req.user()));
            }
        }
        d.put("grabTreasures", data("periodlist", periods, "url", ""));
        d.put("ticket", 0);
        if (entity.get("activityUrl") != null) {
            d.put("activityUrl", entity.get("activityUrl"));
        }
        if (entity.get("wifi") != null) {
            d.put("wifi", entity.get("wifi"));
        }
        return page;
    }

    static Object join(Req req, String key) {
        Map<String, Object> entity = req.state.entity(req.param("entityId"));
        if (entity == null) {
            return Reply.error(1004, "商户不存在");
        }
        Map<String, Object> member = PayEndpoints.account(req.state, req.user().userId, String.valueOf(entity.get("id")), true);
        return Reply.ok(key, data("level", member.get("level"), "score", member.get("score"),
                "memberScore", member.get("score"), "entityId", entity.get("id"), "entityName", entity.get("name"),
                "type", entity.get("type"), "pic", entity.get("pic"), "logo", entity.get("logo")));
    }

    static Object loadRedEnvelope(Req req) {
        for (Map<String, Object> e : req.state.table("redEnvelopes")) {
            if (req.user() == null || !gained(req.state, req.user().userId, e.get("marketingId"))) {
                return Reply.ok(data(
                        "marketing", data("marketingId", e.get("marketingId"), "entityId", e.get("entityId"),
                                "activityName", e.get("activityName")),
                        "prize", data("picUrl", e.get("picUrl"), "score", e.get("score"))));
            }
        }
        return Reply.ok();
    }

    static Object gainRedEnvelope(Req req) {
        Map<String, Object> e = req.state.find("redEnvelopes", "marketingId", req.param("marketingId"));
        if (e == null) {
            return Reply.error(1005, "红包不存在");
        }
        String userId = req.user().userId;
        if (gained(req.state, userId, e.get("marketingId"))) {
            return Reply.error(1006, "您已经领取过这个红包了");
        }
        req.state.table("redEnvelopeGains").add(data("userId", userId, "marketingId", e.get("marketingId")));
        return Reply.ok(data("gainUrl", e.get("gainUrl"), "controlName", e.get("controlName")));
    }

    static Object memberEntities(Req req, int type) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> e : req.state.entities()) {
            if (EntityEndpoints.number(e.get("type")) == type
                    && PayEndpoints.account(req.state, req.user().userId, String.valueOf(e.get("id")), false) != null) {
                list.add(withMembership(req, e));
            }
        }
        return Reply.page("entityList", list, req);
    }

    /** A copy of the entity with the caller's level and score (level -1: not a member). */
    static Map<String, Object> withMembership(Req req, Map<String, Object> entity) {
        Map<String, Object> copy = new LinkedHashMap<>(entity);
        Map<String, Object> m = req.user() == null ? null
                : PayEndpoints.account(req.state, req.user().userId, String.valueOf(entity.get("id")), false);
        copy.put("level", m == null ? -1L : m.get("level"));
        copy.put("score", m == null ? 0L : m.get("score"));
        return copy;
    }

    static boolean gained(MallState st, String userId, Object marketingId) {
        for (Map<String, Object> g : st.table("redEnvelopeGains")) {
            if (userId.equals(g.get("userId")) && String.valueOf(marketingId).equals(String.valueOf(g.get("marketingId")))) {
                return true;
            }
        }
        return false;
    }

    /** Rows of the seed table whose entityId is the given one (all rows when id is null). */
    static List<Map<String, Object>> rowsOf(MallState st, String table, String entityId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : st.table(table)) {
            if (entityId == null || entityId.equals(String.valueOf(row.get("entityId")))) {
                rows.add(row);
            }
        }
        return rows;
    }
}
