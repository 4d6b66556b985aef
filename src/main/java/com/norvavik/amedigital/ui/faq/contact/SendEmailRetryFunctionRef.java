package com.norvavik.amedigital.ui.faq.contact;

import i.Unit;
import i.f.a.Function0;
import i.f.b.FunctionReference;
import i.f.b.Reflection;
import i.i.KDeclarationContainer;

/**
 * Built the same way as SendEmailFunctionRef, so invoking either one runs the same fragment
 * sendEmail. Keep the name and signature strings in step with it.
 */
final class SendEmailRetryFunctionRef extends FunctionReference implements Function0 {
    SendEmailRetryFunctionRef(FaqSendEmailFragment faqSendEmailFragment) {
        super(0, faqSendEmailFragment);
    }

    @Override
    public final String h() {
        return "sendEmail";
    }

    @Override
    public final KDeclarationContainer i() {
        return Reflection.a(FaqSendEmailFragment.class);
    }

    @Override
    public final String k() {
        return "sendEmail()V";
    }

    public final void invokeSendEmail() {
        FaqSendEmailFragment.invokeSendEmail((FaqSendEmailFragment) this.c);
    }

    @Override
    public Object d() {
        invokeSendEmail();
        return Unit.a;
    }
}
