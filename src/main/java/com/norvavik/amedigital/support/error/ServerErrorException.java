/*
 * Checked exception that joins code, token and server error into one message, e.g. "code : 500,
 * token: t, serverError: x". Null arguments appear as null.
 */
package com.norvavik.amedigital.support.error;

public final class ServerErrorException extends Exception {
    public ServerErrorException(Integer code, String token, String serverError) {
        super("code : " +
                code +
                ", token: " +
                token +
                ", serverError: " +
                serverError
        );
    }
}
