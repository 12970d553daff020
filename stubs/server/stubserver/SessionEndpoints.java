// Part of the stand-in for the mall's server, used by the tests and the start driver.
package stubserver;

import static stubserver.Reply.data;

import java.util.Map;

import stubserver.Routes.Access;

/**
 * Session area: client token, SMS login, token refresh, logout, user info, push-id binding.
 *
 * Form fields read (besides the common client_token / access_token / toPage):
 * <pre>
 * /v1/client/check.html            (none)                    → data.client_token (string)
 * /v1/user/sendPhoneVerifyCode.html phone                    → data {} ; bad phone → 1001
 * /v1/user/verifyPhone.html         phone, code, referrer(opt) → data {access_token, refresh_token,
 *                                       token_type:"bearer", expires_in (absolute epoch ms), user{...}}
 *                                       wrong/missing code → 1002 "验证码错误"
 * /v1/token/refresh.html            refresh_token            → data {access_token, refresh_token,
 *                                       token_type, expires_in}; unknown/used/logged out → 2010
 * /v1/login/logout.html             access_token (if any)    → data {} always (never 2008/2010,
 *                                       since the app logs out again on those)
 * /v1/user/getUser.html             (logged in)              → data.user
 * /v1/client/bindPushIdUser.html    pushId (logged in)       → data {}
 * </pre>
 * user = {userId, nickName, mobile, portrait, sex, birthdayTime, invoice, carNo} (LiuLianUserInfo).
 * A phone seen for the first time becomes a new user at verifyPhone. Each code works once.
 */
public final class SessionEndpoints {

    private SessionEndpoints() {
    }

    public static void register(Routes r) {
        r.add(Access.OPEN, "/v1/client/check.html", SessionEndpoints::clientCheck);
        r.add(Access.CLIENT, "/v1/user/sendPhoneVerifyCode.html", SessionEndpoints::sendCode);
        r.add(Access.CLIENT, "/v1/user/verifyPhone.html", SessionEndpoints::verifyPhone);
        r.add(Access.CLIENT, "/v1/token/refresh.html", SessionEndpoints::refresh);
        r.add(Access.CLIENT, "/v1/login/logout.html", SessionEndpoints::logout);
        r.add(Access.USER, "/v1/user/getUser.html", req -> Reply.ok("user", req.user()));
        r.add(Access.USER, "/v1/client/bindPushIdUser.html", SessionEndpoints::bindPush);
    }

    static Object clientCheck(Req req) {
        return Reply.ok("client_token", req.state.issueClientToken());
    }

    static Object sendCode(Req req) {
        String phone = req.param("phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return Reply.error(1001, "手机号码无效");
        }
        req.state.newSmsCode(phone);
        return Reply.ok();
    }

    static Object verifyPhone(Req req) {
        MallState st = req.state;
        String phone = req.param("phone");
        String code = req.param("code");
        if (phone == null || code == null || !code.equals(st.smsCode(phone))) {
            return Reply.error(1002, "验证码错误");
        }
        st.smsCodes.remove(phone);
        MallState.User user = st.userByPhone(phone);
        if (user == null) {
            user = st.addUser(phone);
            user.referrer = req.param("referrer");
        }
        Map<String, Object> d = tokenData(st.login(user));
        d.put("user", user);
        return Reply.ok(d);
    }

    static Object refresh(Req req) {
        MallState.Session s = req.state.refresh(req.param("refresh_token"));
        if (s == null) {
            return Reply.error(2010, "登录已失效，请重新登录");
        }
        return Reply.ok(tokenData(s));
    }

    static Object logout(Req req) {
        req.state.logout(req.param("access_token"));
        return Reply.ok();
    }

    static Object bindPush(Req req) {
        req.user().pushId = req.param("pushId");
        return Reply.ok();
    }

    /** The token fields of auth/LoginToken; expires_in is the absolute end in epoch ms. */
    static Map<String, Object> tokenData(MallState.Session s) {
        return data("access_token", s.accessToken, "refresh_token", s.refreshToken,
                "token_type", "bearer", "expires_in", s.expiresAt);
    }
}
