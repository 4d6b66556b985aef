/*
 * Zero-argument step that SignUpForm1ViewModel.submitBirthDate runs once the name passes
 * validation. It then validates the stored birth date, wiring BirthDateSuccessCallback and
 * BirthDateFailureCallback, which both read the view model through this object's field.
 */
package com.norvavik.amedigital.ui.signup.form1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class BirthDateSubmitAction extends Lambda implements Function0 {
    final String birthDate;
    /**
     * Package-visible so the two callbacks can reach the LiveData via parent.viewModel.
     */
    final SignUpForm1ViewModel viewModel;

    BirthDateSubmitAction(SignUpForm1ViewModel signUpForm1ViewModel, String birthDate) {
        super(0);
        this.viewModel = signUpForm1ViewModel;
        this.birthDate = birthDate;
    }

    @Override
    public Object invoke() {
        submitBirthDate();
        return Unit.INSTANCE;
    }

    public final void submitBirthDate() {
        SignUpForm1ViewModel.validateBirthDateOf(this.viewModel, this.birthDate, new BirthDateSuccessCallback(this), new BirthDateFailureCallback(this));
    }
}
