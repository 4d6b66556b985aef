package com.norvavik.amedigital.ui.signup.form2;

import d.g.c.v;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Success callback of the cell check. It stops loading and sets codeSent to true; the v argument
 * is not read.
 */
final class OnVerificationSent extends Lambda implements Function1 {
    final SendVerificationAction action;

    @Override
    public Object invoke(Object p1) {
        invoke((v) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(v p1) {
        action.viewModel.getLoading().b(Boolean.valueOf(false));
        action.viewModel.getCodeSent().b(Boolean.valueOf(true));
    }

    OnVerificationSent(SendVerificationAction action) {
        super(1);
        this.action = action;
    }
}
