// Stand-in for Reprint's Reprint (com.github.ajalt.reprint:core, not served by Maven Central), the fingerprint
// front end. The host's fingerprint reader is a setting of the run, the system property reprint.fingerprint:
// unset, there is no reader (an authentication fails with NO_HARDWARE); "match", a reader where the finger
// laid on it is enrolled (the authentication succeeds); "nomatch", a reader that does not know the finger.
package com.github.ajalt.reprint.core;

public class Reprint {
    private static String reader() {
        return System.getProperty("reprint.fingerprint");
    }

    public static boolean isHardwarePresent() {
        return reader() != null;
    }

    /**
     * The listener is called at once on the caller's thread, with module tag and error code 0,
     * whereas the library calls it later, once the reader reports a finger or an error.
     */
    public static void authenticate(AuthenticationListener listener) {
        String reader = reader();
        if (reader == null) {
            listener.onFailure(AuthenticationFailureReason.NO_HARDWARE, true, "Sem leitor de impressão digital", 0, 0);
        } else if (reader.equals("match")) {
            listener.onSuccess(0);
        } else {
            listener.onFailure(AuthenticationFailureReason.AUTHENTICATION_FAILED, false, "Digital não reconhecida", 0, 0);
        }
    }

    public static void cancelAuthentication() {
    }
}
