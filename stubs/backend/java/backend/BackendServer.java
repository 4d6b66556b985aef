package backend;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend (what remote config's base_url and ame_plus_url name): a small
 * in-memory HTTP server on localhost. Its answers come from what the requests carry and from the
 * state that earlier requests left in {@link Store}; nothing is answered from a fixed table.
 * Each area registers its endpoints in a Routes class listed in {@link #ROUTES}.
 */
public final class BackendServer {

    /** One area's endpoints. */
    public interface Routes {
        void register(BackendServer server);
    }

    /** Answers one request. */
    public interface Handler {
        Reply handle(Request request) throws Exception;
    }

    private static final Routes[] ROUTES = {
            new AuthRoutes(),
            new SdkRoutes(),
            new MainRoutes(),
            new TicketsRoutes(),
            new SignUpRoutes(),
            new RechargeRoutes(),
            // Before PaymentRoutes: its cash-out rule goes ahead of the published rules' {type}.
            new MoneyRoutes(),
            new PaymentRoutes(),
            new AccountRoutes(),
    };

    public static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create();

    public final Store store = new Store();

    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;

    public void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    /** Starts on the loopback address; port 0 picks a free one. */
    public BackendServer start(int port) throws IOException {
        for (Routes r : ROUTES) {
            r.register(this);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::dispatch);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        return this;
    }

    /** The base URL the app's Retrofit clients take, ending in a slash. */
    public String url() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = new Request(exchange);
            reply = Reply.error(404, "not_found", "Nenhum endpoint para " + request.method + " " + request.path);
            for (Route route : routes) {
                Map<String, String> params = route.match(request.method, request.path);
                if (params != null) {
                    request.pathParams.putAll(params);
                    reply = route.handler.handle(request);
                    break;
                }
            }
        } catch (Exception e) {
            reply = Reply.error(500, "server_error", String.valueOf(e.getMessage()));
        }
        byte[] body = reply.bytes != null ? reply.bytes
                : reply.body == null ? new byte[0] : reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        reply.headers.forEach((name, value) -> exchange.getResponseHeaders().set(name, value));
        exchange.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /** Runs the stand-in on its own: java backend.BackendServer [port]. */
    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("backend stand-in at " + server.url());
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            StringBuffer regex = new StringBuffer();
            while (m.find()) {
                names.add(m.group(1));
                m.appendReplacement(regex, "([^/]+)");
            }
            m.appendTail(regex);
            this.pattern = Pattern.compile(regex.toString());
        }

        Map<String, String> match(String method, String path) {
            if (!this.method.equals(method)) {
                return null;
            }
            Matcher m = pattern.matcher(path);
            if (!m.matches()) {
                return null;
            }
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < names.size(); i++) {
                params.put(names.get(i), m.group(i + 1));
            }
            return params;
        }
    }

    /** What a request carries: method, path, query, headers, form fields and JSON body. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> pathParams = new HashMap<>();
        public final String body;
        private final HttpExchange exchange;

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            // The app's Retrofit paths start with a slash or not; a doubled slash means the same.
            this.path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
            this.query = decode(exchange.getRequestURI().getRawQuery());
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                in.transferTo(buffer);
                this.body = buffer.toString(StandardCharsets.UTF_8);
            }
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        public Map<String, String> form() {
            return decode(body);
        }

        public JsonObject json() {
            return body.isEmpty() ? new JsonObject() : GSON.fromJson(body, JsonObject.class);
        }

        private static Map<String, String> decode(String raw) {
            Map<String, String> map = new HashMap<>();
            if (raw == null || raw.isEmpty()) {
                return map;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                // A repeated key (status=A&status=B) keeps every value, joined by commas.
                map.merge(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8), (a, b) -> a + "," + b);
            }
            return map;
        }
    }

    /** Status and JSON body of an answer. */
    public static final class Reply {
        public final int status;
        public final String body;
        /** A body that is not JSON (an image), sent with its content type. */
        public final byte[] bytes;
        public final String contentType;
        /** Headers an endpoint adds to its answer (a session id the app reads back). */
        public final Map<String, String> headers = new HashMap<>();

        private Reply(int status, String body) {
            this(status, body, null, "application/json; charset=utf-8");
        }

        private Reply(int status, String body, byte[] bytes, String contentType) {
            this.status = status;
            this.body = body;
            this.bytes = bytes;
            this.contentType = contentType;
        }

        public static Reply bytes(String contentType, byte[] bytes) {
            return new Reply(200, null, bytes, contentType);
        }

        public static Reply ok(Object body) {
            return new Reply(200, body == null ? null : GSON.toJson(body));
        }

        public static Reply status(int status, Object body) {
            return new Reply(status, body == null ? null : GSON.toJson(body));
        }

        /** A body sent as it is (a file the app downloads). */
        public static Reply text(int status, String body) {
            return new Reply(status, body);
        }

        public static Reply error(int status, String error, String message) {
            JsonObject body = new JsonObject();
            body.addProperty("error", error);
            body.addProperty("message", message);
            // The app's ApiErrorResponse reads the message under OAuth's error_description.
            body.addProperty("error_description", message);
            return new Reply(status, GSON.toJson(body));
        }
    }
}
