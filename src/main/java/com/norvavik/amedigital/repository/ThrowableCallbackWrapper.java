package com.norvavik.amedigital.repository;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Lets a one-argument function be invoked with a Throwable: the value is cast, passed to the
 * wrapped callback, and Unit is returned; any other type fails the cast.
 */
final class ThrowableCallbackWrapper extends Lambda implements Function1 {
    final Function1 callback;

    @Override
    public Object invoke(Object value) {
        this.invoke((Throwable)value);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
        this.callback.invoke(it);
    }

    ThrowableCallbackWrapper(Function1 callback) {
        super(1);
        this.callback = callback;
    }
}
