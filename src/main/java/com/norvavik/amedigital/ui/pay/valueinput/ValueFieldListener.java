/*
 * Adapts a focus-change callback to the four-argument function type that the listener setup
 * expects. Each call builds a QrCodeRegisterListenersContinuation for the activity with the scope,
 * the view and the focus flag, then runs its body at once with Unit.
 */
package com.norvavik.amedigital.ui.pay.valueinput;

import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.CoroutineScope;

/**
 * Focus handler of the value field: each focus change runs the listener block, which hides the
 * keyboard when the field loses focus.
 */
final class ValueFieldListener implements Function4<CoroutineScope, View, Boolean, Continuation<? super Unit>, Object> {
    final QrCodeWithoutValueInputActivity activity;

    ValueFieldListener(QrCodeWithoutValueInputActivity activity, Continuation<? super Unit> completion) {
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, View view, Boolean hasFocus, Continuation<? super Unit> continuation) {
        // The continuation given to invoke is not passed on, and whatever the body returns is
        // returned unchanged.
        return new QrCodeRegisterListenersContinuation(this.activity).create(scope, view, hasFocus).invokeSuspend(Unit.INSTANCE);
    }
}
