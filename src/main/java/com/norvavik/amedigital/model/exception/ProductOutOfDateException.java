/*
 * Checked exception with a message; the constructor throws if the message is null.
 */
package com.norvavik.amedigital.model.exception;

import kotlin.jvm.internal.Intrinsics;

public final class ProductOutOfDateException extends Exception {

    public ProductOutOfDateException(String message) {
        super(message);
        Intrinsics.checkParameterIsNotNull(message, "message");
    }
}
