/*
 * Wraps a ClassificationFragment as a one-argument Kotlin function for classification taps. invoke
 * casts its argument to Classification and forwards it to invokeClassificationClick, which asks
 * the hosting FaqListActivity to show that classification's subjects. getName, getOwner and
 * getSignature describe the wrapped member to Kotlin reflection.
 */
package com.norvavik.amedigital.ui.faq.contact;

import com.norvavik.amedigital.model.faq.Classification;
import com.norvavik.amedigital.ui.faq.FaqListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class ClassificationClickFunction extends FunctionReference implements Function1 {
    public final void invokeClassificationClick(Classification p1) {
        // Requires the fragment to be attached to a FaqListActivity; otherwise the cast or a null
        // activity makes this throw.
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        ((FaqListActivity)((ClassificationFragment)this.receiver).getActivity()).showSubjectsFor(p1);
    }

    @Override
    public Object invoke(Object value) {
        this.invokeClassificationClick((Classification)value);
        return Unit.INSTANCE;
    }

    ClassificationClickFunction(ClassificationFragment fragment) {
        // The 1 is the function's arity; the fragment becomes the receiver read back when the call
        // is forwarded.
        super(1, fragment);
    }

    @Override
    public final String getName() {
        return "classificationClick";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ClassificationFragment.class);
    }

    @Override
    public final String getSignature() {
        return "classificationClick(Lcom/norvavik/amedigital/model/faq/Classification;)V";
    }

}
