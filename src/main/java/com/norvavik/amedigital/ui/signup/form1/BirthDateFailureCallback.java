/*
 * Error path for the birth-date check that BirthDateSubmitAction hands to validateBirthDateOf. It
 * reaches the view model through its parent action and sets loading and success to false.
 */
package com.norvavik.amedigital.ui.signup.form1;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class BirthDateFailureCallback extends Lambda implements Function1 {
    final BirthDateSubmitAction parent;

    BirthDateFailureCallback(BirthDateSubmitAction birthDateSubmitAction) {
        super(1);
        this.parent = birthDateSubmitAction;
    }

    @Override
    public Object invoke(Object error) {
        onError((Throwable) error);
        return Unit.INSTANCE;
    }

    /**
     * Runs when the birth date is empty, after birthDateField already holds the required-field
     * error, so only the progress flags need resetting.
     */
    public final void onError(Throwable error) {
        this.parent.viewModel.getLoading().setValue(Boolean.valueOf(false));
        this.parent.viewModel.getSuccess().setValue(Boolean.valueOf(false));
    }
}
