/*
 * Error path of the company-name check created by CompanyNameSubmitAction. When the company name
 * is empty, it sets loading and success to false through the parent's viewModel.
 */
package com.norvavik.amedigital.ui.signup.form1;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SignUpErrorCallback extends Lambda implements Function1 {
    final CompanyNameSubmitAction parent;

    SignUpErrorCallback(CompanyNameSubmitAction companyNameSubmitAction) {
        super(1);
        this.parent = companyNameSubmitAction;
    }

    @Override
    public Object invoke(Object error) {
        onFailure((Throwable) error);
        return Unit.INSTANCE;
    }

    /**
     * By the time this runs, companyField already holds the required-field error; the throwable is
     * not inspected.
     */
    public final void onFailure(Throwable error) {
        this.parent.viewModel.getLoading().setValue(Boolean.valueOf(false));
        this.parent.viewModel.getSuccess().setValue(Boolean.valueOf(false));
    }
}
