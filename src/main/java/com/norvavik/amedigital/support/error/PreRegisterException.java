/*
 * Checked exception whose message is the given text followed by " preRegister " and the request's
 * toString. A null request appears as the text null.
 */
package com.norvavik.amedigital.support.error;

import com.norvavik.amedigital.model.PreRegisterRequest;

public final class PreRegisterException extends Exception {

    public PreRegisterException(PreRegisterRequest preRegisterRequest, String message) {
        super(message + " preRegister " + (preRegisterRequest != null?preRegisterRequest.toString():null));

    }
}
