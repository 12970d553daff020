// Part of the stand-in for the mall's server, used by the tests and the start driver.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The stand-in for the mall's HTTPS server: a JDK HttpsServer on 127.0.0.1:443 (or the loopback
 * address in -Dstub.address) answering every
 * host the app names (the hosts file given to the JVM maps them here), routed by path only.
 * Pictures the state names are answered with stubs/data/picture.png (one plain placeholder).
 * Key store: target/stub-tls/server.p12 (password changeit, alias stub) or system property
 * stub.keystore; seed: stubs/data/seed.json or system property stub.seed (both relative to the
 * working directory, the project root under Maven).
 */
public final class MallServer {

    private static HttpsServer server;
    private static MallState state;

    private MallServer() {
    }

    /** Starts the server once per JVM; later calls do nothing. */
    public static synchronized void start() {
        if (server != null) {
            return;
        }
        try {
            MallState st = new MallState(Paths.get(System.getProperty("stub.seed", "stubs/data/seed.json")));
            Routes routes = new Routes();
            SessionEndpoints.register(routes);
            EntityEndpoints.register(routes);
            CouponEndpoints.register(routes);
            DeviceEndpoints.register(routes);
            MineEndpoints.register(routes);
            PayEndpoints.register(routes);
            CrowdfundingEndpoints.register(routes);
            BookEndpoints.register(routes);
            VipEndpoints.register(routes);
            BrandEndpoints.register(routes);
            ParkEndpoints.register(routes);
            HomeEndpoints.register(routes);

            HttpsServer s = HttpsServer.create(new InetSocketAddress(System.getProperty("stub.address", "127.0.0.1"), 443), 50);
            s.setHttpsConfigurator(new HttpsConfigurator(sslContext(
                    Paths.get(System.getProperty("stub.keystore", "target/stub-tls/server.p12")))));
            s.createContext("/", ex -> serve(ex, routes, st));
            s.setExecutor(Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "stub-mall-server");
                t.setDaemon(true);
                return t;
            }));
            s.start();
            state = st;
            server = s;
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    /** The server's in-memory state (null before start). */
    public static synchronized MallState state() {
        return state;
    }

    private static SSLContext sslContext(Path keyStore) throws Exception {
        char[] pass = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keyStore)) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    private static void serve(HttpExchange ex, Routes routes, MallState st) throws IOException {
        // A picture the state names (https://img.mall.example/...) gets the placeholder picture.
        String path = ex.getRequestURI().getPath();
        byte[] picture = path.matches(".*\\.(png|jpg)") ? st.picture("https://" + ex.getRequestHeaders().getFirst("Host") + path) : null;
        if (picture != null) {
            ex.getResponseHeaders().set("Content-Type", "image/png");
            ex.sendResponseHeaders(200, picture.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(picture);
            }
            return;
        }
        Object answer;
        try {
            Map<String, String> params = Req.newParams();
            Req.parseForm(ex.getRequestURI().getRawQuery(), params);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                Req.parseMultipart(body, type, params);
            } else {
                Req.parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            answer = routes.dispatch(new Req(ex.getRequestURI().getPath(), params, st));
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = Reply.error(500, "服务器错误 " + e);
        }
        byte[] body = MallState.GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
