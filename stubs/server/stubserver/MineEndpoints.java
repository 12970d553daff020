// Part of the stand-in for the mall's server, used by the tests and the start driver.
package stubserver;

import static stubserver.Reply.data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Routes.Access;

/**
 * "Mine" area: the user's page config, profile update and avatar upload, addresses, member cards
 * and the durian-coin bill. Seed tables: userConfigs {img, title, event}, members {userId,
 * entityId, level, score, rate} (the membership and points every area reads and writes), addresses {addressId, userId, userName, mobile, address, tacit},
 * coinRecords {userId, name, type, createTime, score}. All endpoints need a logged-in user.
 * <pre>
 * /v1/user/userConfigList.html              → data {configlist, memberlist (Member), user,
 *                                              telderexCoin (sum of the user's coin records), scoreRecharge}
 * /v1/user/update.html   nickName, sex, birthday (epoch ms), invoice, portrait (each optional)
 *                                            → data {} ; an all-blank nickName → 1101
 * /v1/upload/updateImgFile.html  multipart attachment (file), attachmentFileName
 *                                            → data.path (the stored image's address); no file → 1102
 * /v1/address/loadAddresslist.html          → data.addresslist (the user's, default first)
 * /v1/address/alterAddress.html  userName, mobile, address, tacit, addressId (absent: new)
 *                                            → data.address ; missing field → 1103, unknown id → 1104
 * /v1/address/deleteAddress.html addressId  → data {} ; unknown id → 1104
 * /v1/mine/getMyMemberCardList.html         → data.entityMemberList (NewEntity with level, score)
 * /v1/telderex/getCoinExchangeRecordList.html toPage → data {page, memberScore, scores (paged, newest first)}
 * </pre>
 */
public final class MineEndpoints {

    private MineEndpoints() {
    }

    public static void register(Routes r) {
        r.add(Access.USER, "/v1/user/userConfigList.html", MineEndpoints::userConfig);
        r.add(Access.USER, "/v1/user/update.html", MineEndpoints::updateUser);
        r.add(Access.USER, "/v1/upload/updateImgFile.html", MineEndpoints::uploadImage);
        r.add(Access.USER, "/v1/address/loadAddresslist.html", MineEndpoints::addressList);
        r.add(Access.USER, "/v1/address/alterAddress.html", MineEndpoints::saveAddress);
        r.add(Access.USER, "/v1/address/deleteAddress.html", MineEndpoints::deleteAddress);
        r.add(Access.USER, "/v1/mine/getMyMemberCardList.html", MineEndpoints::memberCards);
        r.add(Access.USER, "/v1/telderex/getCoinExchangeRecordList.html", MineEndpoints::coinRecords);
    }

    static Object userConfig(Req req) {
        List<Map<String, Object>> members = new ArrayList<>();
        for (Map<String, Object> card : rowsOf(req, "members")) {
            Map<String, Object> e = req.state.entity(String.valueOf(card.get("entityId")));
            if (e != null) {
                members.add(data("entityId", e.get("id"), "entityName", e.get("name"), "type", e.get("type"),
                        "pic", e.get("pic"), "logo", e.get("logo"), "level", card.get("level"),
                        "score", card.get("score"), "memberScore", card.get("score"), "rate", card.get("rate")));
            }
        }
        return Reply.ok(data("configlist", req.state.table("userConfigs"), "memberlist", members,
                "user", req.user(), "telderexCoin", coinBalance(req), "scoreRecharge", 0));
    }

    static Object updateUser(Req req) {
        MallState.User u = req.user();
        String nick = req.param("nickName");
        if (nick != null && nick.trim().isEmpty()) {
            return Reply.error(1101, "昵称不能为空");
        }
        if (nick != null) {
            u.nickName = nick;
        }
        u.sex = req.intParam("sex", u.sex);
        if (req.param("birthday") != null) {
            u.birthdayTime = Long.parseLong(req.param("birthday"));
        }
        u.invoice = req.param("invoice", u.invoice);
        u.portrait = req.param("portrait", u.portrait);
        return Reply.ok();
    }

    static Object uploadImage(Req req) {
        String file = req.param("attachment");
        if (file == null) {
            return Reply.error(1102, "没有收到图片");
        }
        List<Map<String, Object>> uploads = req.state.table("uploads");
        String path = "https://img.mall.example/upload/" + (uploads.size() + 1) + "-" + file;
        uploads.add(data("userId", req.user().userId, "path", path, "size", req.intParam("attachment.size", 0)));
        return Reply.ok("path", path);
    }

    static Object addressList(Req req) {
        List<Map<String, Object>> list = new ArrayList<>(rowsOf(req, "addresses"));
        list.sort((a, b) -> Double.compare(EntityEndpoints.number(b.get("tacit")), EntityEndpoints.number(a.get("tacit"))));
        return Reply.ok("addresslist", list);
    }

    static Object saveAddress(Req req) {
        String name = req.param("userName");
        String mobile = req.param("mobile");
        String address = req.param("address");
        if (name == null || mobile == null || address == null) {
            return Reply.error(1103, "请填写完整的收货信息");
        }
        Map<String, Object> row;
        if (req.param("addressId") == null) {
            long next = 1;
            for (Map<String, Object> a : req.state.table("addresses")) {
                next = Math.max(next, (long) EntityEndpoints.number(a.get("addressId")) + 1);
            }
            row = new LinkedHashMap<>(data("addressId", next, "userId", req.user().userId));
            req.state.table("addresses").add(row);
        } else {
            row = ownAddress(req);
            if (row == null) {
                return Reply.error(1104, "地址不存在");
            }
        }
        int tacit = req.intParam("tacit", 0);
        if (tacit == 1) {
            for (Map<String, Object> a : rowsOf(req, "addresses")) {
                a.put("tacit", 0);
            }
        }
        row.put("userName", name);
        row.put("mobile", mobile);
        row.put("address", address);
        row.put("tacit", tacit);
        return Reply.ok("address", row);
    }

    static Object deleteAddress(Req req) {
        Map<String, Object> row = ownAddress(req);
        if (row == null) {
            return Reply.error(1104, "地址不存在");
        }
        req.state.table("addresses").remove(row);
        return Reply.ok();
    }

    static Object memberCards(Req req) {
        List<Map<String, Object>> cards = new ArrayList<>();
        for (Map<String, Object> card : rowsOf(req, "members")) {
            Map<String, Object> e = req.state.entity(String.valueOf(card.get("entityId")));
            if (e != null) {
                Map<String, Object> c = new LinkedHashMap<>(e);
                c.put("level", card.get("level"));
                c.put("score", card.get("score"));
                cards.add(c);
            }
        }
        return Reply.ok("entityMemberList", cards);
    }

    static Object coinRecords(Req req) {
        List<Map<String, Object>> records = new ArrayList<>(rowsOf(req, "coinRecords"));
        records.sort((a, b) -> Double.compare(EntityEndpoints.number(b.get("createTime")), EntityEndpoints.number(a.get("createTime"))));
        Map<String, Object> answer = Reply.page("scores", records, req);
        @SuppressWarnings("unchecked")
        Map<String, Object> d = (Map<String, Object>) answer.get("data");
        d.put("memberScore", coinBalance(req));
        return answer;
    }

    /** The durian coins of the request's user: the sum of their coin records. */
    static long coinBalance(Req req) {
        long sum = 0;
        for (Map<String, Object> r : rowsOf(req, "coinRecords")) {
            sum += (long) EntityEndpoints.number(r.get("score"));
        }
        return sum;
    }

    private static Map<String, Object> ownAddress(Req req) {
        for (Map<String, Object> a : rowsOf(req, "addresses")) {
            if (String.valueOf((long) EntityEndpoints.number(a.get("addressId"))).equals(req.param("addressId"))) {
                return a;
            }
        }
        return null;
    }

    /** The rows of the named table that belong to the request's user. */
    private static List<Map<String, Object>> rowsOf(Req req, String table) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : req.state.table(table)) {
            if (req.user().userId.equals(String.valueOf(row.get("userId")))) {
                rows.add(row);
            }
        }
        return rows;
    }
}
