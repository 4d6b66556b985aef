/*
 * Lets a one-argument function be invoked with a String: the value is cast, passed to the wrapped
 * callback, and Unit is returned whatever the callback returns.
 */
package com.norvavik.amedigital.repository;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class StringCallbackWrapper extends Lambda implements Function1 {
    final Function1 callback;

    @Override
    public Object invoke(Object value) {
        this.invoke((String)value);
        return Unit.INSTANCE;
    }

    public final void invoke(String it) {
        this.callback.invoke(it);
    }

    StringCallbackWrapper(Function1 callback) {
        super(1);
        this.callback = callback;
    }
}
