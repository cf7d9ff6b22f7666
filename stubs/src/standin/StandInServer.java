/*
 * Stand-in server (stubs/): replaces the servers this app talks to, which cannot be had here.
 * One HTTP port serves the TongLe SOAP service (/TongLe/Service.asmx), its pay and refund pages
 * (/pay/), the download folder (/download/) and the health module's XML API (/jkezapp/).
 * State lives in memory, seeded from stubs/data/seed/*.json; every answer is computed from it.
 * Start: java -cp target/classes standin.StandInServer [port]
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class StandInServer {

    /** The one setting that points the app at this server: "host:port". */
    public static final String HOST_PROPERTY = "standin.host";

    private static StandInServer running;

    public final Store store;
    private final HttpServer http;

    private StandInServer(int port, Store store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        TongleService tongle = new TongleService(store);
        http.createContext("/TongLe/Service.asmx", tongle::soap);
        http.createContext("/pay/", tongle::pay);
        http.createContext("/download/", tongle::download);
        http.createContext("/files/", tongle::download);
        http.createContext("/jkezapp/", new JkezApi(store)::handle);
        http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Starts the server once in this JVM (port 0 = a free port) and points the app's host setting at it. */
    public static synchronized StandInServer start(int port) throws IOException {
        if (running == null) {
            running = new StandInServer(port, Store.seeded());
            // the message socket (TongleHealth) listens on the HTTP port + 1; with a free port, try again until both are free
            for (int i = 0; !TongleHealth.startSocket(running.store, running.port() + 1) && port == 0 && i < 20; i++) {
                running.http.stop(0);
                running = new StandInServer(port, running.store);
            }
            System.setProperty(HOST_PROPERTY, "127.0.0.1:" + running.port());
        }
        return running;
    }

    public void stop() {
        http.stop(0);
        synchronized (StandInServer.class) {
            running = null;
        }
    }

    public static void main(String[] args) throws IOException {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server on 127.0.0.1:" + s.port());
    }

    // ---- small helpers shared by the services ----

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Parses "a=b&c=d" (URL-encoded or raw) into a map. */
    static Map<String, String> form(String query) {
        Map<String, String> map = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) return map;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                v = URLDecoder.decode(v, "UTF-8");
            } catch (Exception ignored) {
                // raw text that is not URL-encoded stays as it is
            }
            map.put(k.trim(), v.trim());
        }
        return map;
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    static void log(String line) {
        System.out.println("[stand-in] " + line);
    }
}
