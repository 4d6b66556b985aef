/*
 * Checked exception with a fixed message for a user who is not logged in.
 */
package com.norvavik.amedigital.support.error;

public final class NotLoggedInException extends Exception {

    public NotLoggedInException() {
        super("Usuário não logado.");
    }
}
