// Part of the stand-in for the mall's server, used by the tests and the start driver.
package stubserver;

import java.util.HashMap;
import java.util.Map;

/**
 * Path → endpoint registry (all hosts alike), with the session checks the app expects
 * (request/SessionErrorChecker, config/DefaultErrorHandler, BaseActivity.onFailure):
 * <ul>
 * <li>2005: client_token missing or not issued by this server (app clears it, fetches a new one).
 *     Only {@link Access#OPEN} endpoints (client check) skip this.</li>
 * <li>2008: {@link Access#USER} endpoint without access_token, or with one never issued
 *     (app logs out and opens the login screen).</li>
 * <li>2010: {@link Access#USER} endpoint with an access_token that was issued but has since
 *     expired or been logged out (same reaction).</li>
 * </ul>
 * 2002 and sonCode 2009 are not produced. Unknown path → code 404.
 * Handlers run one at a time (under the state's lock), so they need no locking of their own.
 */
public final class Routes {

    public enum Access {
        /** No client_token needed (client check only). */
        OPEN,
        /** A client_token issued by this server. */
        CLIENT,
        /** A client_token plus a live access_token. */
        USER
    }

    private static final class Route {
        final Access access;
        final Endpoint endpoint;

        Route(Access access, Endpoint endpoint) {
            this.access = access;
            this.endpoint = endpoint;
        }
    }

    private final Map<String, Route> routes = new HashMap<>();

    public Routes add(Access access, String path, Endpoint endpoint) {
        routes.put(path, new Route(access, endpoint));
        return this;
    }

    Object dispatch(Req req) {
        Route route = routes.get(req.path);
        if (route == null) {
            return Reply.error(404, "未知接口 " + req.path);
        }
        MallState state = req.state;
        synchronized (state) {
            if (route.access != Access.OPEN && !state.isClientToken(req.param("client_token"))) {
                return Reply.error(2005, "客户端未授权");
            }
            String accessToken = req.param("access_token");
            MallState.Session s = state.session(accessToken);
            if (s != null && s.isLive()) {
                req.session = s;
                req.user = state.user(s.userId);
            }
            if (route.access == Access.USER && req.user == null) {
                return s == null ? Reply.error(2008, "请先登录") : Reply.error(2010, "登录已失效，请重新登录");
            }
            return route.endpoint.handle(req);
        }
    }
}
