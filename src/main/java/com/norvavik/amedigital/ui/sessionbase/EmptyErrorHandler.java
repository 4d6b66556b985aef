/*
 * A one-argument Kotlin function object that accepts a Throwable, ignores it and returns Unit.
 * SessionReceiver passes the shared INSTANCE as the error callback of a session renewal.
 */
package com.norvavik.amedigital.ui.sessionbase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class EmptyErrorHandler extends Lambda implements Function1 {
    public static final EmptyErrorHandler INSTANCE = new EmptyErrorHandler();

    @Override
    public Object invoke(Object error) {
        this.handleError((Throwable)error);
        return Unit.INSTANCE;
    }

    public final void handleError(Throwable it) {
    }

    EmptyErrorHandler() {
        // 1 is the function's arity, matching Function1.
        super(1);
    }
}
