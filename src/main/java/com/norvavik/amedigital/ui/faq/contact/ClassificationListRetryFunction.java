/*
 * Binds a ClassificationFragment as a no-argument Kotlin function that reloads its classifications
 * through loadClassifications and returns Unit.
 */
package com.norvavik.amedigital.ui.faq.contact;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class ClassificationListRetryFunction extends FunctionReference implements Function0 {
    public final void loadClassifications() {
        ((ClassificationFragment)this.receiver).loadClassifications();
    }

    @Override
    public Object invoke() {
        this.loadClassifications();
        return Unit.INSTANCE;
    }

    ClassificationListRetryFunction(ClassificationFragment fragment) {
        // Arity 0, with the fragment stored as the bound receiver that loadClassifications casts
        // back.
        super(0, fragment);
    }

    @Override
    public final String getName() {
        // Name and signature are what Kotlin reflection reports for this reference.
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
