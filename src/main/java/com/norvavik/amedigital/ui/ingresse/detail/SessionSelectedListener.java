/*
 * One-argument Kotlin function used as the selection callback. invoke casts its argument to
 * IngresseEventSession, forwards it to the activity's static onSessionSelected and returns Unit.
 */
package com.norvavik.amedigital.ui.ingresse.detail;

import com.norvavik.amedigital.model.ingresse.IngresseEventSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SessionSelectedListener extends Lambda implements Function1 {
    final IngresseDetailActivity activity;

    @Override
    public Object invoke(Object o) {
        onSessionSelected((IngresseEventSession) o);
        return Unit.INSTANCE;
    }

    public void onSessionSelected(IngresseEventSession it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        IngresseDetailActivity.onSessionSelected(this.activity, it);
    }

     SessionSelectedListener(IngresseDetailActivity activity) {
        // Arity 1 tells the Kotlin Lambda base that this function takes one argument.
        super(1);
        this.activity = activity;
    }
}
