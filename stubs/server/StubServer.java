/*
 * Stand-in (stubs/): the company / app server the app talks to over HTTP, plain Java (com.sun.net.httpserver) on
 * 127.0.0.1 at a free port, in-process, with its state in memory (Store). Started by the tests and the start
 * command; start() also sets the system property "qxda.server" (the app's setting for its fixed addresses, read by
 * DefaultServerProvider) to this server's base URL unless it is already set. Other stub code adds endpoints
 * with route(). The app-server endpoints themselves are in AppServerRoutes.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

public class StubServer {
    /** The system property that points the app's fixed addresses at a server (see DefaultServerProvider). */
    public static final String SETTING = "qxda.server";
    public static final Gson GSON = new Gson();

    private static StubServer running;

    public final Store store;
    private final HttpServer server;

    private StubServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        store = new Store("127.0.0.1:" + server.getAddress().getPort());
    }

    /** Starts the server once; later calls return the running one. */
    public static synchronized StubServer start() {
        if (running == null) {
            try {
                StubServer s = new StubServer();
                s.server.start();
                running = s;
                AppServerRoutes.install(s);
                stubs.server.im.ImRoutes.install(s);
                GroupRoutes.install(s);
            } catch (IOException e) {
                throw new IllegalStateException("stub server did not start", e);
            }
            if (System.getProperty(SETTING) == null) {
                System.setProperty(SETTING, running.baseUrl());
            }
        }
        return running;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** Adds a handler for every path starting with pathPrefix. */
    public void route(String pathPrefix, HttpHandler h) {
        server.createContext(pathPrefix, exchange -> {
            try {
                h.handle(exchange);
            } catch (RuntimeException e) {
                send(exchange, 500, error(500, String.valueOf(e)));
            } finally {
                exchange.close();
            }
        });
    }

    // ---- JSON helpers ----

    public static byte[] readBytes(HttpExchange ex) throws IOException {
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** The request's parameters as a JSON object: the JSON body, or a form body, plus the query string. */
    public static JsonObject params(HttpExchange ex) throws IOException {
        String text = new String(readBytes(ex), StandardCharsets.UTF_8).trim();
        JsonObject o = new JsonObject();
        if (text.startsWith("{")) {
            o = JsonParser.parseString(text).getAsJsonObject();
        } else if (!text.isEmpty()) {
            addForm(o, text);
        }
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            addForm(o, query);
        }
        return o;
    }

    private static void addForm(JsonObject o, String form) {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                o.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /** A string member of a JSON object, or "" when absent. */
    public static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The caller: the user whose token is in the "authToken" header (the session) or the "token" header. */
    public Store.User caller(HttpExchange ex) {
        String token = ex.getRequestHeaders().getFirst("authToken");
        if (token == null) {
            token = ex.getRequestHeaders().getFirst("token");
        }
        return store.userByToken(token);
    }

    public static void send(HttpExchange ex, int status, Object body) throws IOException {
        byte[] bytes = (body instanceof String ? (String) body : GSON.toJson(body)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The app server's answer envelope: {"code": 0, "message": "success", "result": data}. */
    public static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("message", "success");
        o.add("result", GSON.toJsonTree(data));
        return o;
    }

    public static JsonObject error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }
}
