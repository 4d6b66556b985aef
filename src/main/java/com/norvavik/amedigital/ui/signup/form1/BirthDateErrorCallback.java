/*
 * One-argument Kotlin callback that SignUpForm1ViewModel.submitBirthDate passes as the error path
 * of name validation. It turns any failure into loading off and success off.
 */
package com.norvavik.amedigital.ui.signup.form1;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class BirthDateErrorCallback extends Lambda implements Function1 {
    final SignUpForm1ViewModel viewModel;

    BirthDateErrorCallback(SignUpForm1ViewModel signUpForm1ViewModel) {
        super(1);
        this.viewModel = signUpForm1ViewModel;
    }

    @Override
    public Object invoke(Object error) {
        onError((Throwable) error);
        return Unit.INSTANCE;
    }

    /**
     * The throwable's content is ignored, so both LiveData are reset to false whatever the error
     * was.
     */
    public final void onError(Throwable error) {
        this.viewModel.getLoading().setValue(Boolean.valueOf(false));
        this.viewModel.getSuccess().setValue(Boolean.valueOf(false));
    }
}
