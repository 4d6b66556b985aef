/*
 * Checked exception whose message ends with " token : " and the access token. A null token is
 * rejected only after the message is built.
 */
package com.norvavik.amedigital.support.error;

import kotlin.jvm.internal.Intrinsics;

public final class TokenException extends Exception {

    public TokenException(String accessToken, String message) {
        super(message + " token : " + accessToken);
        Intrinsics.checkParameterIsNotNull(accessToken, "accessToken");
    }
}
