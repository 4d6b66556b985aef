/*
 * Success step after the e-mail check: invoking it ignores the response and starts the phone check
 * for the stored cell number, with OnVerificationSent as success and ResetLoadingOnSendFailure as
 * failure.
 */
package com.norvavik.amedigital.ui.signup.form2;

import com.google.gson.JsonElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SendVerificationAction extends Lambda implements Function1 {
    final SignUpForm2ViewModel viewModel;
    final String cell;

    @Override
    public Object invoke(Object p1) {
        invoke((JsonElement) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(JsonElement p1) {
        SignUpForm2ViewModel viewModel = this.viewModel;
        String cell = this.cell;
        Function1 onFailure = new ResetLoadingOnSendFailure(this);
        // It goes through accessCheckCell because checkCell is private, and both callbacks hold
        // this action to reach its viewModel.
        SignUpForm2ViewModel.accessCheckCell(viewModel, cell, new OnVerificationSent(this), onFailure);
    }

    SendVerificationAction(SignUpForm2ViewModel viewModel, String cell) {
        super(1);
        this.viewModel = viewModel;
        this.cell = cell;
    }
}
