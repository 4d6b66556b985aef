/*
 * Turns a FaqClassificationFragment into a one-argument Kotlin function for subject taps. invoke
 * casts its argument to ClassificationSubject and hands it, with the fragment held as receiver, to
 * the static onSubjectSelected. It returns Unit, and reflection reports the member as
 * subjectClick.
 */
package com.norvavik.amedigital.ui.faq.contact;

import com.norvavik.amedigital.model.faq.ClassificationSubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class SubjectClickFunction extends FunctionReference implements Function1 {
    public final void invokeSubjectClick(ClassificationSubject p1) {
        // A null subject throws here, before the fragment is reached.
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        FaqClassificationFragment.onSubjectSelected((FaqClassificationFragment)this.receiver, p1);
    }

    @Override
    public Object invoke(Object value) {
        // An argument that is not a ClassificationSubject fails this cast with a
        // ClassCastException.
        this.invokeSubjectClick((ClassificationSubject)value);
        return Unit.INSTANCE;
    }

    SubjectClickFunction(FaqClassificationFragment fragment) {
        super(1, fragment);
    }

    @Override
    public final String getName() {
        return "subjectClick";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(FaqClassificationFragment.class);
    }

    @Override
    public final String getSignature() {
        return "subjectClick(Lcom/norvavik/amedigital/model/faq/ClassificationSubject;)V";
    }

}
