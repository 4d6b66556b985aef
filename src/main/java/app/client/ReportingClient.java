/*
 * A lazily created singleton that logs each error at ERROR level as one line joining the reason
 * and the message.
 */
package app.client;

import torromex.sdk.core.Logger;

/**
 * Reports errors that carry a reason and a message to the SDK's error log.
 */
public class ReportingClient {
    private static ReportingClient instance = null;

    public static synchronized ReportingClient getInstance() {
        if (instance == null) {
            instance = new ReportingClient();
        }
        return instance;
    }

    public void reportErrorWithReason(String reason, String message) {
        // For reason "sync" and message "timeout", the logged text is "sync: timeout".
        Logger.log(Logger.ERROR, reason + ": " + message);
    }
}
