/*
 * Checked exception whose message is the given text followed by " auth " and the auth value.
 */
package com.norvavik.amedigital.support.error;

import kotlin.jvm.internal.Intrinsics;

public final class AuthFailureException extends Exception {

    public AuthFailureException(String auth, String message) {
        super(message + " auth " + auth);
        // This check runs after super, so a null auth is concatenated as "null" before being
        // rejected.
        Intrinsics.checkParameterIsNotNull(auth, "auth");
    }
}
