/*
 * Success callback of the phone check started by SendVerificationAction: it stops the loading
 * indicator and sets codeSent to true, reaching the view model through the action's viewModel
 * field, and ignores the response body.
 */
package com.norvavik.amedigital.ui.signup.form2;

import com.google.gson.JsonElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class OnVerificationSent extends Lambda implements Function1 {
    final SendVerificationAction action;

    @Override
    public Object invoke(Object p1) {
        invoke((JsonElement) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(JsonElement p1) {
        action.viewModel.getLoading().setValue(Boolean.valueOf(false));
        action.viewModel.getCodeSent().setValue(Boolean.valueOf(true));
    }

    OnVerificationSent(SendVerificationAction action) {
        super(1);
        this.action = action;
    }
}
