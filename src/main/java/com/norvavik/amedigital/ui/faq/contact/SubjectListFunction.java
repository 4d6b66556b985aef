/*
 * Binds a FaqClassificationFragment as a no-argument Kotlin function whose invoke reloads the
 * subject list through the static reloadSubjects and returns Unit.
 */
package com.norvavik.amedigital.ui.faq.contact;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class SubjectListFunction extends FunctionReference implements Function0 {
    public final void loadSubjects() {
        // The receiver is the fragment stored at construction, cast back here.
        FaqClassificationFragment.reloadSubjects((FaqClassificationFragment)this.receiver);
    }

    @Override
    public Object invoke() {
        this.loadSubjects();
        return Unit.INSTANCE;
    }

    SubjectListFunction(FaqClassificationFragment fragment) {
        // The 0 is the arity of the wrapped member.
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
