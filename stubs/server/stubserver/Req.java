// Part of the stand-in for the mall's server, used by the tests and the start driver.
package stubserver;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request as the endpoints see it: the path, the form fields (the app sends every field as
 * application/x-www-form-urlencoded UTF-8 in a POST body; query fields are merged in too), the
 * shared state, and the logged-in user when the request carries a live access_token.
 */
public final class Req {
    public final String path;
    public final Map<String, String> params;
    public final MallState state;
    /** Set by Routes when access_token names a live session; else null. */
    MallState.User user;
    MallState.Session session;

    Req(String path, Map<String, String> params, MallState state) {
        this.path = path;
        this.params = params;
        this.state = state;
    }

    /** The field, or null when absent or empty (the app drops empty fields anyway). */
    public String param(String name) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? null : v;
    }

    public String param(String name, String def) {
        String v = param(name);
        return v == null ? def : v;
    }

    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(param(name, "").trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The page the app asks for (field toPage, 1 when absent). */
    public int toPage() {
        return intParam("toPage", 1);
    }

    /** The logged-in user; never null on endpoints registered with Access.USER. */
    public MallState.User user() {
        return user;
    }

    public MallState.Session session() {
        return session;
    }

    /** Parses "a=1&b=%E4%B8%AD" into a map (later fields win). */
    static Map<String, String> parseForm(String body, Map<String, String> into) {
        if (body == null || body.isEmpty()) {
            return into;
        }
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return into;
    }

    /**
     * Reads a multipart/form-data body (file uploads): text fields go in as they are, a file field
     * goes in as its file name, with its size under "&lt;name&gt;.size".
     */
    static Map<String, String> parseMultipart(byte[] body, String contentType, Map<String, String> into) {
        String boundary = "--" + contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) {
                continue;
            }
            String head = part.substring(0, end);
            String value = part.substring(end + 4, Math.max(end + 4, part.length() - 2));
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            if (file.find()) {
                into.put(name.group(1), file.group(1));
                into.put(name.group(1) + ".size", String.valueOf(value.length()));
            } else {
                into.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return into;
    }

    static Map<String, String> newParams() {
        return new LinkedHashMap<>();
    }
}
