package torromex.sdk.core;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A local SDK server for the tests: registers devices, takes device updates, check-ins and
 * departures, and serves the geofences it was given. ApiClient reaches it through the
 * "torromex.api.url" setting.
 */
final class SdkServer {
    static final class Request {
        final String method;
        final String path;
        final String authorization;
        final String body;

        Request(String method, String path, String authorization, String body) {
            this.method = method;
            this.path = path;
            this.authorization = authorization;
            this.body = body;
        }
    }

    final List<Request> requests = new CopyOnWriteArrayList<>();
    final JSONArray geofences = new JSONArray();
    private final HttpServer server;

    SdkServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        System.setProperty("torromex.api.url", "http://localhost:" + server.getAddress().getPort() + "/v4/");
    }

    /**
     * The SDK keeps its stores in static singletons holding the context they were first given;
     * each test starts with fresh ones.
     */
    static void resetSingletons() throws Exception {
        String[] classes = {"d.d.a.settings.PreferenceStore", "d.d.a.settings.EventStore", "d.d.a.settings.LocationStore",
                "d.d.a.settings.GeofenceStore", "d.d.a.cache.KeyValuesDao", "d.d.a.cache.KeyValuesDbHelper",
                "app.geofence.GeofenceStore", "app.geofence.GeofenceDbHelper",
                "com.torromex.flowsensesdk.LocationService.PeriodicLocationScheduler"};
        for (String name : classes) {
            java.lang.reflect.Field field = Class.forName(name).getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    void stop() {
        System.clearProperty("torromex.api.url");
        server.stop(0);
    }

    Request find(String method, String pathStart) {
        for (Request request : requests) {
            if (request.method.equals(method) && request.path.startsWith(pathStart)) {
                return request;
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws java.io.IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().toString().substring("/v4/".length());
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int read;
        while ((read = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, read);
        }
        String body = buffer.toString("UTF-8");
        requests.add(new Request(method, path, exchange.getRequestHeaders().getFirst("Authorization"), body));

        String response;
        int status = 200;
        try {
            if (method.equals("POST") && path.equals("devices")) {
                JSONObject device = new JSONObject(body);
                response = new JSONObject().put("code", "201")
                        .put("torromex_uuid", "persona-" + device.getString("install_uuid"))
                        .put("partner_uuid", "partner-" + exchange.getRequestHeaders().getFirst("Authorization").substring(6))
                        .put("campaign_uuid", "campaign-1").toString();
            } else if (method.equals("PUT") && path.startsWith("devices/")) {
                response = new JSONObject().put("code", "200").put("campaign_uuid", "campaign-1")
                        .put("torromex_uuid", "persona-" + path.substring("devices/".length())).toString();
            } else if (method.equals("POST") && path.equals("checkins")) {
                JSONObject actions = new JSONObject(body).getJSONObject("actions");
                String inside = actions.keys().hasNext() ? actions.getJSONArray(actions.keys().next()).getString(0) : "";
                response = new JSONObject().put("code", "201").put("stop_sending", false).put("poi_unique_uuid", inside).toString();
            } else if (method.equals("POST") && path.equals("departures")) {
                response = new JSONObject().put("code", "201").toString();
            } else if (method.equals("GET") && path.startsWith("geofences/removed")) {
                response = "[]";
            } else if (method.equals("GET") && path.startsWith("geofences")) {
                response = geofences.toString();
            } else {
                status = 404;
                response = new JSONObject().put("code", "404").toString();
            }
        } catch (Exception e) {
            status = 400;
            response = "{\"code\":\"400\"}";
        }
        byte[] bytes = response.getBytes("UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
