/*
 * Checked exception with a fixed message about a null user token.
 */
package com.norvavik.amedigital.support.error;

public final class NullUserTokenException extends Exception {

    public NullUserTokenException() {
        super("userToken esta nulo");
    }
}
