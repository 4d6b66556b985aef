/*
 * Wraps the fragment's sendEmail step as a Kotlin zero-argument function value, so it can be
 * passed wherever a Function0 is expected and called later. The constructor's argument becomes the
 * receiver, the fragment the call targets.
 */
package com.norvavik.amedigital.ui.faq.contact;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class SendEmailFunctionRef extends FunctionReference implements Function0 {
    SendEmailFunctionRef(FaqSendEmailFragment faqSendEmailFragment) {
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
        return "sendEmail()V";
    }

    public final void invokeSendEmail() {
        FaqSendEmailFragment.invokeSendEmail((FaqSendEmailFragment) this.receiver);
    }

    @Override
    public Object invoke() {
        invokeSendEmail();
        // Function0 must return an object; Unit.INSTANCE stands for no result.
        return Unit.INSTANCE;
    }
}
