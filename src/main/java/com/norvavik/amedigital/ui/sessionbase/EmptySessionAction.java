/*
 * A no-argument Kotlin function object that does nothing and returns Unit. SessionReceiver uses
 * its shared INSTANCE as the action passed to renewSession.
 */
package com.norvavik.amedigital.ui.sessionbase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EmptySessionAction extends Lambda implements Function0 {
    public static final EmptySessionAction INSTANCE = new EmptySessionAction();

    @Override
    public Object invoke() {
        this.doNothing();
        return Unit.INSTANCE;
    }

    public final void doNothing() {
    }

    EmptySessionAction() {
        // 0 is the arity, matching Function0.
        super(0);
    }
}
