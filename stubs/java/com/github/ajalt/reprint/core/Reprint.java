// Stand-in for Reprint's Reprint (com.github.ajalt.reprint:core, not served by Maven Central), the fingerprint
// front end. This host has no fingerprint hardware: it says so, and an authentication fails with NO_HARDWARE.
package com.github.ajalt.reprint.core;

public class Reprint {
    public static boolean isHardwarePresent() {
        return false;
    }

    public static void authenticate(AuthenticationListener listener) {
        listener.onFailure(AuthenticationFailureReason.NO_HARDWARE, true, "Sem leitor de impressão digital", 0, 0);
    }

    public static void cancelAuthentication() {
    }
}
