// Stand-in for TrueTime's TrueTime (com.instacart.library.truetime:library, not served by Maven Central), the
// network time source. No NTP server is asked here: once initialised, it answers the system clock.
package com.instacart.library.truetime;

import java.io.IOException;
import java.util.Date;

public class TrueTime {
    private static final TrueTime INSTANCE = new TrueTime();

    private static volatile boolean initialized;

    public static TrueTime build() {
        return INSTANCE;
    }

    /**
     * This never throws, whereas the library's initialize throws IOException when its NTP request
     * fails.
     */
    public void initialize() throws IOException {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static Date now() {
        if (!initialized) {
            throw new IllegalStateException("TrueTime não foi inicializado");
        }
        return new Date(System.currentTimeMillis());
    }
}
