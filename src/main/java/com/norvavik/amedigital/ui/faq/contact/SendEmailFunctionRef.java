package com.norvavik.amedigital.ui.faq.contact;

import i.Unit;
import i.f.a.Function0;
import i.f.b.FunctionReference;
import i.f.b.Reflection;
import i.i.KDeclarationContainer;

/**
 * A zero-argument function reference to the fragment's sendEmail. The "sendEmail" name and the
 * "sendEmail()V" signature below must match that method if it is renamed.
 */
final class SendEmailFunctionRef extends FunctionReference implements Function0 {
    SendEmailFunctionRef(FaqSendEmailFragment faqSendEmailFragment) {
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
