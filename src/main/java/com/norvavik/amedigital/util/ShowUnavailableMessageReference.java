/*
 * Function reference that lets FeatureToggle.showUnavailable be passed where a one-argument Kotlin
 * function is expected. invoke casts its argument to Context, forwards it, and returns Unit. The
 * string methods give the function's name and its JVM signature.
 */
package com.norvavik.amedigital.util;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class ShowUnavailableMessageReference extends FunctionReference implements Function1 {
    @Override
    public final Object invoke(Object value) {
        // An argument that is not a Context fails here with ClassCastException.
        this.showMessage((Context)value);
        return Unit.INSTANCE;
    }

    public final void showMessage(Context p1) {
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        FeatureToggle.showUnavailable((FeatureToggle)this.c, p1);
    }

    @Override
    public final String h() {
        return "showMessageUnavailable";
    }

    @Override
    public final KDeclarationContainer i() {
        return Reflection.a(FeatureToggle.class);
    }

    @Override
    public final String k() {
        return "showMessageUnavailable(Landroid/content/Context;)V";
    }

    ShowUnavailableMessageReference(FeatureToggle featureToggle) {
        // Arity 1 matches Function1.
        super(1, featureToggle);
    }
}
