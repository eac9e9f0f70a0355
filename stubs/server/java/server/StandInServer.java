package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in for the app's back end: an HTTP server on 127.0.0.1 whose endpoints compute each answer
 * from the data (seeded from stubs/server/data/*.json, kept in memory) and the request. Point the app
 * at it with -Dteacher.api.host=http://127.0.0.1:PORT (see app.api.ApiUrls).
 *
 * Endpoints are registered by path, "{name}" standing for one path segment (Call.pathParam): the
 * shared ones by SharedRoutes, the others by the Routes classes listed in start(), each of which
 * registers the classes it names; the files under data/files are served at their own paths.
 * A request no endpoint takes is answered with HTTP 404 (the app's onError), and logged.
 */
public class StandInServer {

    /** Where the seed data is, unless given: the property teacher.server.data, else stubs/server/data. */
    public static File defaultDataDir() {
        return new File(System.getProperty("teacher.server.data", "stubs/server/data"));
    }

    /** java server.StandInServer [port [dataDir]]: port 0 or none takes a free one; prints the port. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        File dataDir = args.length > 1 ? new File(args[1]) : defaultDataDir();
        StandInServer server = start(port, dataDir);
        System.out.println("stand-in back end listening on " + server.url() + " (port " + server.port() + ")");
        System.out.println("run the app with -Dteacher.api.host=" + server.url());
    }

    public static StandInServer startOnFreePort() throws IOException {
        return start(0, defaultDataDir());
    }

    public static StandInServer start(int port, File dataDir) throws IOException {
        StandInServer server = new StandInServer(new Data(dataDir));
        new SharedRoutes().register(server);
        Routes[] groups = {new MainActivityRoutes(), new SignInRoutes(), new HomeRoutes(), new CourseTabRoutes(),
                new DeliveryRoutes(), new MyCourseRoutes(), new LiveRoomRoutes(), new ReplayRoutes(),
                new QuestionBankRoutes(), new PracticeReviewRoutes(), new QuestionSearchRoutes(), new InterviewBankRoutes(),
                new PastPaperRoutes(), new ChallengeRoutes()};
        for (Routes routes : groups) {
            routes.register(server);
        }
        server.serveFiles(new File(dataDir, "files"), "");
        server.listen(port);
        return server;
    }

    public static void log(String message) {
        System.out.println("[stand-in] " + message);
    }

    private static final Gson GSON = new Gson();

    private final Data data;
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;

    private StandInServer(Data data) {
        this.data = data;
    }

    public Data data() {
        return data;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT, the value for the setting teacher.api.host. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    public void get(String path, Endpoint endpoint) {
        route("GET", path, endpoint);
    }

    public void post(String path, Endpoint endpoint) {
        route("POST", path, endpoint);
    }

    public void delete(String path, Endpoint endpoint) {
        route("DELETE", path, endpoint);
    }

    /** Registers endpoint for method and path; a second endpoint for the same pair is refused. */
    public synchronized void route(String method, String path, Endpoint endpoint) {
        Route route = new Route(method, path, endpoint);
        for (Route r : routes) {
            if (r.method.equals(method) && r.path.equals(path)) {
                throw new IllegalStateException("two endpoints for " + method + " " + path);
            }
        }
        routes.add(route);
    }

    /**
     * Every file under data/files is answered as it is at its own path (data/files/area.json at
     * /area.json): the fixed file URLs of ApiUrls, downloads.
     */
    private void serveFiles(File dir, String path) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (final File file : files) {
            String filePath = path + "/" + file.getName();
            if (file.isDirectory()) {
                serveFiles(file, filePath);
            } else {
                get(filePath, call -> Files.readAllBytes(file.toPath()));
            }
        }
    }

    private void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        // No executor: one thread answers the requests one after the other, so endpoints share the data safely.
        http.createContext("/", this::handle);
        http.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            Route route = null;
            Map<String, String> pathParams = null;
            synchronized (this) {
                for (Route r : routes) {
                    pathParams = r.match(method, path);
                    if (pathParams != null) {
                        route = r;
                        break;
                    }
                }
            }
            if (route == null) {
                log("no endpoint for " + method + " " + path);
                JsonObject refusal = new JsonObject();
                refusal.addProperty("code", 404);
                refusal.addProperty("msg", "no endpoint for " + method + " " + path);
                send(exchange, 404, refusal.toString());
                return;
            }
            Object answer;
            try {
                answer = route.endpoint.answer(new Call(exchange, data, pathParams));
            } catch (Exception e) {
                log(method + " " + path + " failed: " + e);
                e.printStackTrace(System.out);
                send(exchange, 500, "{\"code\":500,\"msg\":\"" + e.getClass().getSimpleName() + "\"}");
                return;
            }
            if (answer instanceof byte[]) {
                String type = URLConnection.guessContentTypeFromName(path);
                send(exchange, 200, type == null ? "application/octet-stream" : type, (byte[]) answer);
                return;
            }
            String text = answer instanceof String ? (String) answer
                    : answer instanceof JsonElement ? answer.toString() : GSON.toJson(answer);
            send(exchange, 200, text);
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String text) throws IOException {
        send(exchange, status, "application/json;charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static class Route {
        final String method;
        final String path;
        final String[] segments;
        final Endpoint endpoint;

        Route(String method, String path, Endpoint endpoint) {
            this.method = method;
            this.path = path;
            this.segments = path.split("/");
            this.endpoint = endpoint;
        }

        /** The {name} values when method and path fit this route, else null. */
        Map<String, String> match(String method, String path) {
            if (!this.method.equals(method)) {
                return null;
            }
            String[] parts = path.split("/");
            if (parts.length != segments.length) {
                return null;
            }
            Map<String, String> values = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                String s = segments[i];
                if (s.startsWith("{") && s.endsWith("}")) {
                    values.put(s.substring(1, s.length() - 1), parts[i]);
                } else if (!s.equals(parts[i])) {
                    return null;
                }
            }
            return values;
        }
    }
}
