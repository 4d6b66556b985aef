/*
 * A lazily created, process-wide instance that forwards client messages to the SDK Logger at DEBUG
 * level.
 */
package app.client;

import torromex.sdk.core.Logger;

/**
 * The SDK's client-side log: messages go to the SDK's logger at debug level.
 */
public class ClientProxy {
    private static ClientProxy instance = null;

    /**
     * This method is synchronized so that two first callers on different threads still get the
     * same instance.
     */
    public static synchronized ClientProxy getInstance() {
        if (instance == null) {
            instance = new ClientProxy();
        }
        return instance;
    }

    public void logMessage(String message) {
        Logger.log(Logger.DEBUG, message);
    }
}
