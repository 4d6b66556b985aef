/*
 * Binds a FaqClassificationFragment as a no-argument Kotlin function that reloads the subject
 * detail via reloadSubjectDetail and returns Unit.
 */
package com.norvavik.amedigital.ui.faq.contact;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class SubjectDetailRetryFunction extends FunctionReference implements Function0 {
    public final void loadSubjectDetail() {
        // The cast relies on the receiver being the fragment given at construction.
        FaqClassificationFragment.reloadSubjectDetail((FaqClassificationFragment)this.receiver);
    }

    @Override
    public Object invoke() {
        this.loadSubjectDetail();
        return Unit.INSTANCE;
    }

    SubjectDetailRetryFunction(FaqClassificationFragment fragment) {
        // Arity 0; the fragment becomes the receiver used by loadSubjectDetail.
        super(0, fragment);
    }

    @Override
    public final String getName() {
        return "getSubjectDetail";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(FaqClassificationFragment.class);
    }

    @Override
    public final String getSignature() {
        return "getSubjectDetail()V";
    }

}
