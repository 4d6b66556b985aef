/*
 * Sends JSON requests to the base URL taken from a system property, adding the partner token as an
 * Authorization header and the install id as X-Install-Uuid when given. Each public method names
 * an HTTP method and a path and goes through request, which returns the body text or null. The two
 * geofence readers also put a since value from the default SharedPreferences into the query and
 * convert the reply with toList.
 */
package app.sync;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * The SDK's HTTP client. Calls block, so the tasks of this package call it from doInBackground.
 * Each call returns the response body, or null when the server could not be reached; the callers
 * read the "code" field of the body.
 */
public class ApiClient {

    // The server's base URL, set by the system property "torromex.api.url"; without it no request
    // is sent and every call fails, so the tasks keep their values for a retry.
    private final String baseUrl;

    public ApiClient() {
        String url = System.getProperty("torromex.api.url");
        // A trailing slash is added once: a base ending in /api with the path devices gives
        // /api/devices, and a base that already ends in / is kept. A null stays null, which makes
        // request return null.
        baseUrl = url == null || url.endsWith("/") ? url : url + "/";
    }

    public String postRegistration(String deviceInfoJson, String partnerToken) {
        // Sent without the X-Install-Uuid header, since no device id is passed.
        return request("POST", "devices", deviceInfoJson, null, partnerToken);
    }

    public String postCheckIn(String checkinJson, String deviceUniqueId, String partnerToken) {
        return request("POST", "checkins", checkinJson, deviceUniqueId, partnerToken);
    }

    public String postDeparture(String departureJson, String deviceUniqueId, String partnerToken) {
        return request("POST", "departures", departureJson, deviceUniqueId, partnerToken);
    }

    /**
     * Sends device values (key values, location on, partner user id, versions). An empty body only
     * reads the device's current campaign back.
     */
    public String postDeviceUpdate(String json, String deviceUniqueId, String partnerToken) {
        return request("PUT", "devices/" + deviceUniqueId, json, deviceUniqueId, partnerToken);
    }

    public String sendPushToken(String json, String deviceUniqueId, String partnerToken) {
        return request("PUT", "devices/" + deviceUniqueId + "/push_token", json, deviceUniqueId, partnerToken);
    }

    /**
     * Geofences near the given position changed since the last insert, as a list of maps; null
     * when the request fails.
     */
    public List<Object> getGeofences(String deviceUniqueId, String partnerToken, String latitude, String longitude, Context context) {
        // FSLastModifiedInsert is written by GeofenceUpdateTask after it stores geofences; the
        // value is 0 when it was never written.
        long since = PreferenceManager.getDefaultSharedPreferences(context).getLong("FSLastModifiedInsert", 0);
        String path = "geofences?lat=" + encode(latitude) + "&lon=" + encode(longitude) + "&since=" + since;
        return toList(request("GET", path, null, deviceUniqueId, partnerToken));
    }

    /**
     * Geofences removed since the last removal, as a list of maps with an "id"; null when the
     * request fails.
     */
    public List<Object> getGeofencesToRemove(String deviceUniqueId, String partnerToken, Context context) {
        // Uses 0 when FSLastModifiedDelete was never written.
        long since = PreferenceManager.getDefaultSharedPreferences(context).getLong("FSLastModifiedDelete", 0);
        return toList(request("GET", "geofences/removed?since=" + since, null, deviceUniqueId, partnerToken));
    }

    private String request(String method, String path, String body, String deviceUniqueId, String partnerToken) {
        if (baseUrl == null) {
            Log.e("GeoKitLib", "No SDK server set (torromex.api.url), not sending " + method + " " + path);
            return null;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Accept", "application/json");
            if (partnerToken != null) {
                connection.setRequestProperty("Authorization", "Token " + partnerToken);
            }
            if (deviceUniqueId != null) {
                connection.setRequestProperty("X-Install-Uuid", deviceUniqueId);
            }
            if (body != null) {
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                out.write(body.getBytes("UTF-8"));
                out.close();
            }
            int status = connection.getResponseCode();
            // A status of 400 or above reads the error stream, so an error body is still returned
            // and the caller can check its code field.
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in == null) {
                // The error stream can be null when the server sent no body.
                return null;
            }
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int read;
            // Reads in 4096-byte chunks until end of stream, then decodes the whole buffer as
            // UTF-8, so a multibyte character split across two chunks stays intact.
            while ((read = in.read(chunk)) != -1) {
                buffer.write(chunk, 0, read);
            }
            in.close();
            return buffer.toString("UTF-8");
        } catch (Exception e) {
            // Timeouts (30 seconds each for connect and read), unknown hosts and malformed URLs
            // all end here as null.
            Log.e("GeoKitLib", method + " " + path + " failed: " + e.toString());
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String encode(String value) {
        try {
            // String.valueOf turns a null into the text null before encoding; a space becomes +
            // and a comma becomes %2C.
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Reads a JSON array of objects, or an object holding it under "geofences", into a list of
     * maps.
     */
    private static List<Object> toList(String response) {
        if (response == null) {
            return null;
        }
        try {
            String trimmed = response.trim();
            // A top-level array is read directly; anything else must be an object with a geofences
            // array, or the call ends in the catch.
            JSONArray array = trimmed.startsWith("[") ? new JSONArray(trimmed)
                    : new JSONObject(trimmed).getJSONArray("geofences");
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                HashMap<String, Object> map = new HashMap<>();
                Iterator<String> keys = item.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // Values keep their org.json types, so numbers stay Number instances, which
                    // GeofenceUpdateTask's casts rely on.
                    map.put(key, item.get(key));
                }
                list.add(map);
            }
            return list;
        } catch (Exception e) {
            Log.e("GeoKitLib", "Unreadable geofence list: " + e.toString());
            // A body that isn't a geofence list, an error body included, gives null, and
            // GeofenceUpdateTask treats that the same as a failed request.
            return null;
        }
    }
}
