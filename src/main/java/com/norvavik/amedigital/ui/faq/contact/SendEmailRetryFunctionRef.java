/*
 * Holds the fragment's sendEmail step as a Kotlin zero-argument function value. It has the same
 * name, owner and signature as SendEmailFunctionRef, so invoking it runs the send again through
 * invokeSendEmail on the receiver fragment.
 */
package com.norvavik.amedigital.ui.faq.contact;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class SendEmailRetryFunctionRef extends FunctionReference implements Function0 {
    SendEmailRetryFunctionRef(FaqSendEmailFragment faqSendEmailFragment) {
        super(0, faqSendEmailFragment);
    }

    @Override
    public final String getName() {
        return "sendEmail";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(FaqSendEmailFragment.class);
    }

    @Override
    public final String getSignature() {
        // The JVM-style signature describes a method with no parameters that returns void (V).
        return "sendEmail()V";
    }

    public final void invokeSendEmail() {
        FaqSendEmailFragment.invokeSendEmail((FaqSendEmailFragment) this.receiver);
    }

    @Override
    public Object invoke() {
        invokeSendEmail();
        return Unit.INSTANCE;
    }
}
