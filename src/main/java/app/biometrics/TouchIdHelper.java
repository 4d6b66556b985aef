/*
 * Answers whether the fingerprint option may be shown, going only by whether Reprint reports
 * fingerprint hardware; the private constructor keeps the class static-only.
 */
package app.biometrics;

import com.github.ajalt.reprint.core.Reprint;

/**
 * Tells whether fingerprint authentication can be offered on this device.
 */
public final class TouchIdHelper {

    private TouchIdHelper() {
    }

    public static boolean isAvailable() {
        return Reprint.isHardwarePresent();
    }
}
