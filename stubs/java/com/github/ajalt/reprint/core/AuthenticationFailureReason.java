// Stand-in for Reprint's AuthenticationFailureReason (com.github.ajalt.reprint:core, not served by Maven
// Central): the reasons the app tells apart.
package com.github.ajalt.reprint.core;

public enum AuthenticationFailureReason {
    NO_HARDWARE,
    AUTHENTICATION_FAILED
}
