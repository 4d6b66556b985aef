/*
 * Binds a ClassificationFragment as a no-argument Kotlin function whose invoke calls the
 * fragment's loadClassifications and returns Unit.
 */
package com.norvavik.amedigital.ui.faq.contact;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class ClassificationListFunction extends FunctionReference implements Function0 {
    public final void loadClassifications() {
        ((ClassificationFragment)this.receiver).loadClassifications();
    }

    @Override
    public Object invoke() {
        this.loadClassifications();
        return Unit.INSTANCE;
    }

    ClassificationListFunction(ClassificationFragment fragment) {
        // Arity 0; the fragment is kept as the receiver that loadClassifications casts back.
        super(0, fragment);
    }

    @Override
    public final String getName() {
        // Reported through Kotlin reflection together with the owner and signature below.
        return "getClassificationList";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ClassificationFragment.class);
    }

    @Override
    public final String getSignature() {
        return "getClassificationList()V";
    }

}
