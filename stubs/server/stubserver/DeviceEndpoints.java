// Part of the stand-in for the mall's server, used by the tests and the start driver.
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.Routes.Access;

/**
 * Devices area: the advert tied to an iBeacon (seed table "beaconAdverts"; push-id binding is in
 * SessionEndpoints).
 * <pre>
 * /v1/ibeacon/getIbeaconAdver.html  uuid, major, minor → data {adver_id, type, content, target, entityId}
 *                                     (IbeaconAdver: type 1 mall, 2 brand, 3 coupon, 4 web page);
 *                                     no advert for that beacon → 1004 "该位置暂无推荐"
 * </pre>
 * The uuid is compared without regard to case; major and minor as numbers.
 */
public final class DeviceEndpoints {

    private DeviceEndpoints() {
    }

    public static void register(Routes r) {
        r.add(Access.CLIENT, "/v1/ibeacon/getIbeaconAdver.html", DeviceEndpoints::beaconAdvert);
    }

    static Object beaconAdvert(Req req) {
        String uuid = req.param("uuid", "");
        int major = req.intParam("major", -1);
        int minor = req.intParam("minor", -1);
        for (Map<String, Object> row : req.state.table("beaconAdverts")) {
            if (uuid.equalsIgnoreCase(String.valueOf(row.get("uuid")))
                    && EntityEndpoints.number(row.get("major")) == major
                    && EntityEndpoints.number(row.get("minor")) == minor) {
                Map<String, Object> adver = new LinkedHashMap<>(row);
                adver.remove("uuid");
                adver.remove("major");
                adver.remove("minor");
                return Reply.ok(adver);
            }
        }
        return Reply.error(1004, "该位置暂无推荐");
    }
}
