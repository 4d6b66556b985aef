/*
 * Serialises one Throwable into a flat JSON object holding a random id, the local time, the app
 * package, the device model and OS level, and the exception class, message and stack trace.
 * ErrorReporter stores this text and SentryManager posts it.
 */
package app.sentry;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import org.json.JSONStringer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

/**
 * Builds the error events the SDK sends: the error, its stack trace and the app and device it came
 * from.
 */
public class AndroidSentryClientFactory {
    private final Context context;

    public AndroidSentryClientFactory(Context context) {
        this.context = context;
    }

    /**
     * Returns "" if building throws.
     */
    String buildEvent(Throwable error) {
        String message = "";
        JSONStringer event = new JSONStringer();
        try {
            // One frame per line, each in StackTraceElement's own text form; frames of the cause
            // chain are not included.
            StringBuilder stack = new StringBuilder();
            for (StackTraceElement element : error.getStackTrace()) {
                stack.append(element.toString()).append('\n');
            }
            // The UUID without dashes is a 32-character hex id, and a null message becomes the
            // text "null" through String.valueOf.
            event.object()
                    .key("event_id").value(UUID.randomUUID().toString().replace("-", ""))
                    .key("timestamp").value(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()))
                    .key("platform").value("java")
                    .key("release").value("4.0.3.7")
                    .key("app").value(context.getPackageName())
                    .key("device").value(Build.MANUFACTURER + " " + Build.MODEL)
                    .key("os_version").value(Build.VERSION.SDK_INT)
                    .key("exception").value(error.getClass().getName())
                    .key("message").value(String.valueOf(error.getMessage()))
                    .key("stacktrace").value(stack.toString())
                    .endObject();
            message = event.toString();
        } catch (Exception e) {
            Log.e("TorromexSDK", e.toString());
        }
        return message;
    }
}
