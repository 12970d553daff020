// Part of the stand-in for the mall's server, used by the tests and the start driver.
package stubserver;

import static stubserver.Reply.data;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import stubserver.Routes.Access;

/**
 * Table bookings: shops of a brand or mall, their desks (seed table "desks": shopId, deskId, name,
 * code, deskType, minPeople, maxPeople), the points a booking earns (seed table "bookShops":
 * shopId, orderScore), and the bookings made (table "bookings", rows as the app's BookRequest plus
 * userId, shopId, deskId).
 * <pre>
 * /v1/shop/near.html                brandId (a brand's or a mall's id)   → data.shoplist (paged)
 * /v1/book/placeBookRequest.html    entityId, shopId, repastDay(opt)     → data {orderScore, repastDay,
 *                                       desklist: the shop's desks not booked that day}; no repastDay →
 *                                       the next full hour after one hour from now
 * /v1/book/addBookRequest.html      entityId, shopId, repastDay, peopleNum, nickName, deskId, remark, sex
 *                                       (logged in) → data {} and a booking of status 1; refusals:
 *                                       3001 no such shop/desk, 3002 time past, 3003 people outside the
 *                                       desk's range, 3004 desk taken that day, 3005 no name
 * /v1/book/bookRequestList.html     entityId (logged in)                 → data.requestList (the user's
 *                                       bookings in that mall, newest first, paged)
 * /v1/book/cancelBookRequest.html   requestId (logged in)                → data {}, status 0; 3006 not
 *                                       the user's, 3007 not open (cancelled or done)
 * </pre>
 */
public final class BookEndpoints {

    private BookEndpoints() {
    }

    public static void register(Routes r) {
        r.add(Access.CLIENT, "/v1/shop/near.html", BookEndpoints::shopsNear);
        r.add(Access.CLIENT, "/v1/book/placeBookRequest.html", BookEndpoints::placeBook);
        r.add(Access.USER, "/v1/book/addBookRequest.html", BookEndpoints::addBook);
        r.add(Access.USER, "/v1/book/bookRequestList.html", BookEndpoints::bookList);
        r.add(Access.USER, "/v1/book/cancelBookRequest.html", BookEndpoints::cancelBook);
    }

    static Object shopsNear(Req req) {
        String id = req.param("brandId", req.param("entityId"));
        List<Map<String, Object>> shops = new ArrayList<>();
        for (Map<String, Object> s : req.state.shops()) {
            if (same(s.get("brandId"), id) || same(s.get("entityId"), id)) {
                shops.add(s);
            }
        }
        return Reply.page("shoplist", shops, req);
    }

    static Object placeBook(Req req) {
        MallState st = req.state;
        String shopId = req.param("shopId");
        if (st.find("shops", "shopId", shopId) == null) {
            return Reply.error(3001, "门店不存在");
        }
        long day = Long.parseLong(req.param("repastDay", "0"));
        if (day <= 0) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.HOUR_OF_DAY, 2);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            day = c.getTimeInMillis();
        }
        List<Map<String, Object>> free = new ArrayList<>();
        for (Map<String, Object> desk : st.table("desks")) {
            if (same(desk.get("shopId"), shopId) && taken(st, desk.get("deskId"), day) == null) {
                free.add(desk);
            }
        }
        Map<String, Object> scores = st.find("bookShops", "shopId", shopId);
        return Reply.ok(data("orderScore", scores == null ? 0 : scores.get("orderScore"),
                "repastDay", day, "desklist", free));
    }

    static Object addBook(Req req) {
        MallState st = req.state;
        Map<String, Object> shop = st.find("shops", "shopId", req.param("shopId"));
        Map<String, Object> desk = st.find("desks", "deskId", req.param("deskId"));
        if (shop == null || desk == null || !same(desk.get("shopId"), shop.get("shopId"))) {
            return Reply.error(3001, "门店或桌位不存在");
        }
        long day;
        try {
            day = Long.parseLong(req.param("repastDay", ""));
        } catch (NumberFormatException e) {
            day = 0;
        }
        if (day < System.currentTimeMillis()) {
            return Reply.error(3002, "就餐时间已过，请重新选择");
        }
        int people = req.intParam("peopleNum", 0);
        if (people < EntityEndpoints.number(desk.get("minPeople")) || people > EntityEndpoints.number(desk.get("maxPeople"))) {
            return Reply.error(3003, "就餐人数不符合该桌位");
        }
        if (taken(st, desk.get("deskId"), day) != null) {
            return Reply.error(3004, "该桌位当天已被预订");
        }
        String name = req.param("nickName");
        if (name == null || name.equals("null")) {
            return Reply.error(3005, "请填写联系人");
        }
        List<Map<String, Object>> bookings = st.table("bookings");
        String remark = req.param("remark", "");
        bookings.add(0, data("id", (long) bookings.size() + 1, "entityId", req.param("entityId"),
                "shopId", shop.get("shopId"), "shopName", shop.get("shopName"), "nickName", name,
                "sex", req.intParam("sex", 0), "peopleNum", people, "repastDayTime", day,
                "remark", remark.equals("null") ? "" : remark,
                "deskId", desk.get("deskId"), "deskName", desk.get("name"),
                "deskType", EntityEndpoints.number(desk.get("deskType")) == 1 ? "包厢" : "大厅",
                "status", 1, "userId", req.user().userId));
        return Reply.ok();
    }

    static Object bookList(Req req) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> b : req.state.table("bookings")) {
            if (same(b.get("userId"), req.user().userId) && same(b.get("entityId"), req.param("entityId"))) {
                mine.add(b);
            }
        }
        return Reply.page("requestList", mine, req);
    }

    static Object cancelBook(Req req) {
        Map<String, Object> b = req.state.find("bookings", "id", req.param("requestId"));
        if (b == null || !same(b.get("userId"), req.user().userId)) {
            return Reply.error(3006, "预订不存在");
        }
        if (EntityEndpoints.number(b.get("status")) != 1) {
            return Reply.error(3007, "该预订已取消或已完成");
        }
        b.put("status", 0);
        return Reply.ok();
    }

    /** The open booking of the desk on the same calendar day as time, or null. */
    static Map<String, Object> taken(MallState st, Object deskId, long time) {
        for (Map<String, Object> b : st.table("bookings")) {
            if (same(b.get("deskId"), deskId) && EntityEndpoints.number(b.get("status")) == 1
                    && sameDay((long) EntityEndpoints.number(b.get("repastDayTime")), time)) {
                return b;
            }
        }
        return null;
    }

    static boolean sameDay(long a, long b) {
        Calendar ca = Calendar.getInstance();
        ca.setTimeInMillis(a);
        Calendar cb = Calendar.getInstance();
        cb.setTimeInMillis(b);
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR) && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR);
    }

    /** Same value compared as numbers where both read as numbers (seed 3001 vs param "3001"), else as text. */
    static boolean same(Object a, Object b) {
        if (a == null || b == null) {
            return false;
        }
        try {
            return Double.parseDouble(String.valueOf(a)) == Double.parseDouble(String.valueOf(b));
        } catch (NumberFormatException e) {
            return String.valueOf(a).equals(String.valueOf(b));
        }
    }
}
