/*
 * Binds a FaqClassificationFragment as a no-argument Kotlin function that reloads the subject list
 * via reloadSubjects and returns Unit.
 */
package com.norvavik.amedigital.ui.faq.contact;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class SubjectListRetryFunction extends FunctionReference implements Function0 {
    public final void loadSubjects() {
        // The cast assumes the receiver is the fragment passed to the constructor.
        FaqClassificationFragment.reloadSubjects((FaqClassificationFragment)this.receiver);
    }

    @Override
    public Object invoke() {
        this.loadSubjects();
        return Unit.INSTANCE;
    }

    SubjectListRetryFunction(FaqClassificationFragment fragment) {
        // Arity 0, with the fragment kept as the bound receiver.
        super(0, fragment);
    }

    @Override
    public final String getName() {
        return "getSubjectList";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(FaqClassificationFragment.class);
    }

    @Override
    public final String getSignature() {
        return "getSubjectList()V";
    }

}
