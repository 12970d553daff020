// Part of the stand-in for the mall's server, used by the tests and the start driver.
package stubserver;

import java.util.Map;

import stubserver.Routes.Access;

/**
 * Entities (malls type 0, brands type 1; the app's NewEntity) from the seed table "entities".
 * <pre>
 * /v1/entity/getNearestEntityByCoordinate.html location "{lng,lat}" → data.entity (nearest mall;
 *                                                  the first mall when location is absent or unreadable)
 * /v1/telderex/loadEntityList.html             toPage             → data.entityList (paged, 10 a page)
 * </pre>
 */
public final class EntityEndpoints {

    private EntityEndpoints() {
    }

    public static void register(Routes r) {
        r.add(Access.CLIENT, "/v1/entity/getNearestEntityByCoordinate.html", EntityEndpoints::nearest);
        r.add(Access.CLIENT, "/v1/telderex/loadEntityList.html",
                req -> Reply.page("entityList", req.state.entities(), req));
    }

    static Object nearest(Req req) {
        double[] at = lngLat(req.param("location"));
        Map<String, Object> best = null;
        double bestDist = Double.MAX_VALUE;
        for (Map<String, Object> e : req.state.entities()) {
            if (number(e.get("type")) != 0) {
                continue;
            }
            double d = at == null ? 0 : Math.pow(number(e.get("lng")) - at[0], 2) + Math.pow(number(e.get("lat")) - at[1], 2);
            if (best == null || d < bestDist) {
                best = e;
                bestDist = d;
            }
        }
        return best == null ? Reply.error(1003, "附近没有商场") : Reply.ok("entity", best);
    }

    /** "{120.500000,30.250000}" → {120.5, 30.25}; null when absent, unreadable or {0,0}. */
    static double[] lngLat(String location) {
        if (location == null) {
            return null;
        }
        String[] parts = location.replaceAll("[{}\\s]", "").split(",");
        try {
            double lng = Double.parseDouble(parts[0]);
            double lat = Double.parseDouble(parts[1]);
            return lng == 0 && lat == 0 ? null : new double[] {lng, lat};
        } catch (RuntimeException e) {
            return null;
        }
    }

    static double number(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : 0;
    }
}
