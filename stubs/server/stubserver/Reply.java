// Part of the stand-in for the mall's server, used by the tests and the start driver.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the answer envelope the app parses (config/GsonRequest.parseResponse, BaseNetError):
 * {"code":0,"info":"","sonCode":-1,"data":{"page":{"toPage":P,"totalPage":N},"<key>":...}}.
 * The app reads data.<key> when its request names a key (getCacheKey), else the whole data object.
 */
public final class Reply {
    public static final int PAGE_SIZE = 10;

    private Reply() {
    }

    /** Success with the given data object; a page object {1,1} is added unless data has one. */
    public static Map<String, Object> ok(Map<String, Object> data) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("page", pageObject(1, 1));
        d.putAll(data);
        return envelope(0, "", -1, d);
    }

    /** Success with an empty data object (page only). */
    public static Map<String, Object> ok() {
        return ok(new LinkedHashMap<>());
    }

    /** Success with one value under data.<key>. */
    public static Map<String, Object> ok(String key, Object value) {
        return ok(data(key, value));
    }

    /** Success with page toPage (1-based) of the list under data.<key>, and the page object. */
    public static Map<String, Object> page(String key, List<?> list, int toPage, int pageSize) {
        int totalPage = Math.max(1, (list.size() + pageSize - 1) / pageSize);
        int p = Math.max(1, toPage);
        int from = Math.min(list.size(), (p - 1) * pageSize);
        int to = Math.min(list.size(), from + pageSize);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("page", pageObject(p, totalPage));
        d.put(key, new ArrayList<>(list.subList(from, to)));
        return envelope(0, "", -1, d);
    }

    /** Same, with the page the app asked for (param toPage) and {@link #PAGE_SIZE}. */
    public static Map<String, Object> page(String key, List<?> list, Req req) {
        return page(key, list, req.toPage(), PAGE_SIZE);
    }

    /** Failure: the app shows info and acts on code (see Routes for the session codes). */
    public static Map<String, Object> error(int code, String info) {
        return envelope(code, info, -1, null);
    }

    public static Map<String, Object> error(int code, int sonCode, String info) {
        return envelope(code, info, sonCode, null);
    }

    /** Ordered map from key/value pairs: data("a", 1, "b", "x"). */
    public static Map<String, Object> data(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    private static Map<String, Object> pageObject(int toPage, int totalPage) {
        return data("toPage", toPage, "totalPage", totalPage);
    }

    private static Map<String, Object> envelope(int code, String info, int sonCode, Map<String, Object> data) {
        Map<String, Object> m = data("code", code, "info", info, "sonCode", sonCode);
        if (data != null) {
            m.put("data", data);
        }
        return m;
    }
}
