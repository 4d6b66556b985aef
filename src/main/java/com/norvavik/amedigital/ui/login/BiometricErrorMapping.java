/*
 * Two int tables indexed by AuthenticationFailureReason ordinal, filled once when the class loads;
 * both hold identical contents.
 */
package com.norvavik.amedigital.ui.login;

// Ordinal lookup tables used by switches over fingerprint failure reasons.
public final class BiometricErrorMapping {
  public static final int[] $SwitchMap$d$f$a$b$a$a_2 = new int[com.github.ajalt.reprint.core.AuthenticationFailureReason.values().length];
  public static final int[] $SwitchMap$d$f$a$b$a$a_2$;

  static {
    // NO_HARDWARE maps to 1 and AUTHENTICATION_FAILED to 2. Every other reason keeps the array
    // default of 0, so a switch over these values has no case for them.
    $SwitchMap$d$f$a$b$a$a_2[com.github.ajalt.reprint.core.AuthenticationFailureReason.NO_HARDWARE.ordinal()] = 1;
    $SwitchMap$d$f$a$b$a$a_2[com.github.ajalt.reprint.core.AuthenticationFailureReason.AUTHENTICATION_FAILED.ordinal()] = 2;
    $SwitchMap$d$f$a$b$a$a_2$ = new int[com.github.ajalt.reprint.core.AuthenticationFailureReason.values().length];
    $SwitchMap$d$f$a$b$a$a_2$[com.github.ajalt.reprint.core.AuthenticationFailureReason.NO_HARDWARE.ordinal()] = 1;
    $SwitchMap$d$f$a$b$a$a_2$[com.github.ajalt.reprint.core.AuthenticationFailureReason.AUTHENTICATION_FAILED.ordinal()] = 2;
  }
}
