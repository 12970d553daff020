// Part of the stand-in for the mall's server, used by the tests and the start driver.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The server's memory: seed data (stubs/data/seed.json, or the file named by system property
 * stub.seed) plus everything the session endpoints create (client tokens, SMS codes, sessions).
 * Endpoints run under this object's lock (see Routes); tests may call in directly via
 * MallServer.state() and should synchronize on it when changing things while requests run.
 */
public final class MallState {

    /** A user as the app reads it (domain LiuLianUserInfo); transient fields stay on the server. */
    public static final class User {
        public String userId;
        public String nickName;
        public String mobile;
        public String portrait = "";
        public int sex;
        public long birthdayTime;
        public String invoice = "";
        public String carNo = "";
        /** Push id bound by /v1/client/bindPushIdUser.html. */
        public transient String pushId;
        /** Referral code given at first login. */
        public transient String referrer;
    }

    /** One login: the token pair, its user and its end (absolute epoch ms). */
    public static final class Session {
        public final String accessToken;
        public final String refreshToken;
        public final String userId;
        public long expiresAt;
        /** Set by logout; the tokens are then refused with 2010. */
        public boolean ended;

        Session(String accessToken, String refreshToken, String userId, long expiresAt) {
            this.accessToken = accessToken;
            this.refreshToken = refreshToken;
            this.userId = userId;
            this.expiresAt = expiresAt;
        }

        public boolean isLive() {
            return !ended && expiresAt > System.currentTimeMillis();
        }
    }

    static final Gson GSON = new GsonBuilder()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
            .disableHtmlEscaping()
            .create();

    public static final long DEFAULT_TOKEN_LIFETIME_MS = 2 * 60 * 60 * 1000L;

    /** Lifetime of a new access token in ms; set it small (or negative) to test expiry. */
    public volatile long tokenLifetimeMs = DEFAULT_TOKEN_LIFETIME_MS;

    /** Seed tables other than users, by name (e.g. "entities", "shops"); rows are plain maps. */
    public final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    public final Map<String, User> users = new LinkedHashMap<>();
    public final Set<String> clientTokens = new HashSet<>();
    /** Last SMS code sent, by phone number. */
    public final Map<String, String> smsCodes = new HashMap<>();
    public final Map<String, Session> sessionsByAccess = new HashMap<>();
    public final Map<String, Session> sessionsByRefresh = new HashMap<>();

    private final Path seedFile;
    private final SecureRandom random = new SecureRandom();
    private long nextUserId;

    MallState(Path seedFile) {
        this.seedFile = seedFile;
        reset();
    }

    /** Back to the seed: reloads seed.json, forgets all tokens, codes and sessions, default lifetime. */
    public synchronized void reset() {
        tokenLifetimeMs = DEFAULT_TOKEN_LIFETIME_MS;
        tables.clear();
        users.clear();
        clientTokens.clear();
        smsCodes.clear();
        sessionsByAccess.clear();
        sessionsByRefresh.clear();
        JsonObject seed;
        try (Reader r = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            seed = GSON.fromJson(r, JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed " + seedFile.toAbsolutePath(), e);
        }
        nextUserId = 10000;
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getKey().equals("users")) {
                for (JsonElement u : e.getValue().getAsJsonArray()) {
                    User user = GSON.fromJson(u, User.class);
                    users.put(user.userId, user);
                    nextUserId = Math.max(nextUserId, Long.parseLong(user.userId));
                }
            } else if (e.getValue().isJsonArray()) {
                tables.put(e.getKey(), GSON.fromJson(e.getValue(),
                        new TypeToken<ArrayList<Map<String, Object>>>() { }.getType()));
            }
        }
    }

    // ---- seed tables ----

    /** The named table (created empty if the seed has none). */
    public synchronized List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Malls (type 0) and brands (type 1), as the app's NewEntity. */
    public List<Map<String, Object>> entities() {
        return table("entities");
    }

    public List<Map<String, Object>> shops() {
        return table("shops");
    }

    /** The row of the named table whose field equals value (compared as text), or null. */
    public synchronized Map<String, Object> find(String table, String field, Object value) {
        for (Map<String, Object> row : table(table)) {
            Object v = row.get(field);
            if (v != null && String.valueOf(v).equals(String.valueOf(value))) {
                return row;
            }
        }
        return null;
    }

    public Map<String, Object> entity(String id) {
        return find("entities", "id", id);
    }

    /**
     * The placeholder picture (picture.png next to the seed) when a table row names this picture
     * URL, at any depth; null otherwise.
     */
    public synchronized byte[] picture(String url) throws IOException {
        return names(tables, url) ? Files.readAllBytes(seedFile.resolveSibling("picture.png")) : null;
    }

    private static boolean names(Object value, String url) {
        if (value instanceof Map) {
            value = ((Map<?, ?>) value).values();
        }
        if (value instanceof Iterable) {
            for (Object v : (Iterable<?>) value) {
                if (names(v, url)) {
                    return true;
                }
            }
        }
        return url.equals(value);
    }

    // ---- users ----

    public synchronized User user(String userId) {
        return userId == null ? null : users.get(userId);
    }

    public synchronized User userByPhone(String phone) {
        for (User u : users.values()) {
            if (phone != null && phone.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    /** A new user for a phone number seen for the first time. */
    public synchronized User addUser(String phone) {
        User u = new User();
        u.userId = String.valueOf(++nextUserId);
        u.mobile = phone;
        u.nickName = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        users.put(u.userId, u);
        return u;
    }

    // ---- tokens ----

    public synchronized String issueClientToken() {
        String t = newToken();
        clientTokens.add(t);
        return t;
    }

    public synchronized boolean isClientToken(String token) {
        return token != null && clientTokens.contains(token);
    }

    /** Makes, remembers and returns a fresh 6-digit code for the phone. */
    public synchronized String newSmsCode(String phone) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        return code;
    }

    /** The last code "sent" to the phone, or null (tests read it here). */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** A new session for the user, living tokenLifetimeMs from now. */
    public synchronized Session login(User user) {
        Session s = new Session(newToken(), newToken(), user.userId, System.currentTimeMillis() + tokenLifetimeMs);
        sessionsByAccess.put(s.accessToken, s);
        sessionsByRefresh.put(s.refreshToken, s);
        return s;
    }

    /** The session an access token was issued for (live or not), or null if never issued. */
    public synchronized Session session(String accessToken) {
        return accessToken == null ? null : sessionsByAccess.get(accessToken);
    }

    /**
     * Starts a new session for the refresh token's user; null if the token is unknown or ended. The
     * refresh token is used up; the old access token lives on until it expires, so requests sent
     * with it while the refresh runs are still answered.
     */
    public synchronized Session refresh(String refreshToken) {
        Session old = refreshToken == null ? null : sessionsByRefresh.get(refreshToken);
        if (old == null || old.ended || user(old.userId) == null) {
            return null;
        }
        sessionsByRefresh.remove(refreshToken);
        return login(user(old.userId));
    }

    /** Ends the session of the access token, if any. */
    public synchronized void logout(String accessToken) {
        Session s = session(accessToken);
        if (s != null) {
            end(s);
        }
    }

    private void end(Session s) {
        s.ended = true;
        sessionsByRefresh.remove(s.refreshToken);
    }

    private String newToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }
}
