/*
 * Success path of the birth-date check. With both name and date non-empty, it turns loading on and
 * sets success back to false.
 */
package com.norvavik.amedigital.ui.signup.form1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class BirthDateSuccessCallback extends Lambda implements Function0 {
    final BirthDateSubmitAction parent;

    BirthDateSuccessCallback(BirthDateSubmitAction birthDateSubmitAction) {
        super(0);
        this.parent = birthDateSubmitAction;
    }

    @Override
    public Object invoke() {
        markSuccess();
        return Unit.INSTANCE;
    }

    /**
     * Reached only after validateName and validateBirthDate have both succeeded and marked their
     * fields valid.
     */
    public final void markSuccess() {
        this.parent.viewModel.getLoading().setValue(Boolean.valueOf(true));
        this.parent.viewModel.getSuccess().setValue(Boolean.valueOf(false));
    }
}
