package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The location and push SDK's server (the SDK's ApiClient, base URL from the system property
 * "torromex.api.url" = this server's url() + "sdk/v4/"): device registration and updates, push
 * token, check-ins and departures, the geofences the server holds, and the SDK's error events.
 */
public final class SdkRoutes implements BackendServer.Routes {

    /** The SDK's state on the server. */
    public static final class Devices {
        /** Registered devices by install uuid; each holds its persona uuid and the values sent. */
        public final Map<String, JsonObject> byInstallUuid = new ConcurrentHashMap<>();
        /** Partner uuids by partner token. */
        public final Map<String, String> partners = new ConcurrentHashMap<>();
        /** Geofences: "id", box "N" "S" "E" "W", "action", "torromex", "minDuration", "modified". */
        public final List<JsonObject> geofences = new CopyOnWriteArrayList<>();
        /** Removed geofences: "id" and "removed" time. */
        public final List<JsonObject> removed = new CopyOnWriteArrayList<>();
        public final List<JsonObject> checkins = new CopyOnWriteArrayList<>();
        public final List<JsonObject> departures = new CopyOnWriteArrayList<>();
        /** Error events the SDK reported (its DSN, "torromex.sentry.dsn", pointed at sdk/v4/errors). */
        public final List<JsonObject> errors = new CopyOnWriteArrayList<>();
        public final String campaignUuid = UUID.randomUUID().toString();

        /** Adds a geofence to the ones the server hands out, as modified now. */
        public void addGeofence(JsonObject geofence) {
            geofence.addProperty("modified", System.currentTimeMillis());
            geofences.add(geofence);
        }

        /** The id of the first geofence whose box holds the point, or "". */
        String geofenceAt(double lat, double lon) {
            for (JsonObject g : geofences) {
                if (g.get("S").getAsDouble() < lat && lat < g.get("N").getAsDouble()
                        && g.get("W").getAsDouble() < lon && lon < g.get("E").getAsDouble()) {
                    return g.get("id").getAsString();
                }
            }
            return "";
        }
    }

    private static Map<String, Object> code(String code) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        return reply;
    }

    private static long since(BackendServer.Request request) {
        try {
            return Long.parseLong(request.query.getOrDefault("since", "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void register(BackendServer server) {
        Devices sdk = server.store.sdk;

        server.route("POST", "/sdk/v4/devices", request -> {
            String auth = request.header("Authorization");
            JsonObject device = request.json();
            if (auth == null || !auth.startsWith("Token ") || !device.has("install_uuid")) {
                return BackendServer.Reply.status(401, code("401"));
            }
            String installUuid = device.get("install_uuid").getAsString();
            device.addProperty("torromex_uuid", UUID.randomUUID().toString());
            sdk.byInstallUuid.put(installUuid, device);
            Map<String, Object> reply = code("201");
            reply.put("torromex_uuid", device.get("torromex_uuid").getAsString());
            reply.put("partner_uuid", sdk.partners.computeIfAbsent(auth.substring(6), t -> UUID.randomUUID().toString()));
            reply.put("campaign_uuid", sdk.campaignUuid);
            return BackendServer.Reply.status(201, reply);
        });

        // A device update merges the values sent; an empty body only reads the campaign back.
        server.route("PUT", "/sdk/v4/devices/{installUuid}", request -> {
            JsonObject device = sdk.byInstallUuid.get(request.pathParams.get("installUuid"));
            if (device == null) {
                return BackendServer.Reply.status(404, code("404"));
            }
            for (Map.Entry<String, JsonElement> value : request.json().entrySet()) {
                device.add(value.getKey(), value.getValue());
            }
            Map<String, Object> reply = code("200");
            reply.put("campaign_uuid", sdk.campaignUuid);
            reply.put("torromex_uuid", device.get("torromex_uuid").getAsString());
            return BackendServer.Reply.ok(reply);
        });

        server.route("PUT", "/sdk/v4/devices/{installUuid}/push_token", request -> {
            JsonObject device = sdk.byInstallUuid.get(request.pathParams.get("installUuid"));
            if (device == null || !request.json().has("push_token")) {
                return BackendServer.Reply.status(404, code("404"));
            }
            device.add("push_token", request.json().get("push_token"));
            return BackendServer.Reply.ok(code("200"));
        });

        // The server confirms where the device is from the position it sent.
        server.route("POST", "/sdk/v4/checkins", request -> {
            JsonObject checkin = request.json();
            if (!sdk.byInstallUuid.containsKey(String.valueOf(request.header("X-Install-Uuid"))) || !checkin.has("lat")) {
                return BackendServer.Reply.status(404, code("404"));
            }
            checkin.addProperty("install_uuid", request.header("X-Install-Uuid"));
            sdk.checkins.add(checkin);
            Map<String, Object> reply = code("201");
            reply.put("stop_sending", false);
            reply.put("poi_unique_uuid", sdk.geofenceAt(checkin.get("lat").getAsDouble(), checkin.get("lon").getAsDouble()));
            return BackendServer.Reply.status(201, reply);
        });

        server.route("POST", "/sdk/v4/departures", request -> {
            if (!sdk.byInstallUuid.containsKey(String.valueOf(request.header("X-Install-Uuid")))) {
                return BackendServer.Reply.status(404, code("404"));
            }
            JsonObject departure = request.json();
            departure.addProperty("install_uuid", request.header("X-Install-Uuid"));
            sdk.departures.add(departure);
            return BackendServer.Reply.status(201, code("201"));
        });

        server.route("GET", "/sdk/v4/geofences", request -> {
            long since = since(request);
            List<JsonObject> changed = new ArrayList<>();
            for (JsonObject g : sdk.geofences) {
                if (g.get("modified").getAsLong() > since) {
                    changed.add(g);
                }
            }
            return BackendServer.Reply.ok(changed);
        });

        server.route("GET", "/sdk/v4/geofences/removed", request -> {
            long since = since(request);
            List<JsonObject> removed = new ArrayList<>();
            for (JsonObject g : sdk.removed) {
                if (g.get("removed").getAsLong() > since) {
                    removed.add(g);
                }
            }
            return BackendServer.Reply.ok(removed);
        });

        server.route("POST", "/sdk/v4/errors", request -> {
            JsonObject event = request.json();
            if (!event.has("event_id") || !event.has("exception")) {
                return BackendServer.Reply.status(400, code("400"));
            }
            sdk.errors.add(event);
            return BackendServer.Reply.ok(code("200"));
        });
    }
}
