/*
 * Fixed-message error that extends Throwable, so catch (Exception) does not catch it.
 */
package com.norvavik.amedigital.support.error;

public final class SessionExpiredException extends Throwable {
    public SessionExpiredException() {
        super("sessão expirada");
    }
}
