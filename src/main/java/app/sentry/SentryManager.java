/*
 * Keeps the DSN and the factory set by createClientFor in static fields. ErrorReporter uses
 * getFactory to build events and calls send from its background pass to post them one at a time as
 * JSON over HTTP.
 */
package app.sentry;

import android.util.Log;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Holds the error reporting client of the process: the DSN events are sent to and the factory
 * that builds them.
 */
public class SentryManager {
    private static String clientDsn;
    private static AndroidSentryClientFactory clientFactory;

    /**
     * The DSN is set by the system property "torromex.sentry.dsn"; without it errors are kept on
     * the device.
     */
    public static String getDsn() {
        return System.getProperty("torromex.sentry.dsn");
    }

    /**
     * Both fields are set together under the class lock; a null dsn makes every later send return
     * false.
     */
    public static synchronized void createClientFor(String dsn, AndroidSentryClientFactory factory) {
        clientDsn = dsn;
        clientFactory = factory;
    }

    static synchronized AndroidSentryClientFactory getFactory() {
        return clientFactory;
    }

    /**
     * Posts one event to the DSN. Blocks; returns false when there is no client or the post fails.
     */
    static boolean send(String event) {
        String dsn;
        synchronized (SentryManager.class) {
            dsn = clientDsn;
        }
        // Without a DSN or a factory the event counts as not sent, so ErrorReporter keeps it
        // stored.
        if (dsn == null || clientFactory == null) {
            return false;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(dsn).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            OutputStream out = connection.getOutputStream();
            out.write(event.getBytes("UTF-8"));
            out.close();
            int status = connection.getResponseCode();
            // Any 2xx status counts as delivered; any other status, such as 500, leaves the event
            // stored for the next pass.
            return status >= 200 && status < 300;
        } catch (Exception e) {
            Log.e("TorromexSDK", "Could not send error event: " + e.toString());
            return false;
        } finally {
            // disconnect releases the connection on every path, including after an exception.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
