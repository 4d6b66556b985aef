/*
 * Success path for the company-name check. With name and company both non-empty, it turns loading
 * on and resets success to false through the parent action's viewModel.
 */
package com.norvavik.amedigital.ui.signup.form1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SignUpSuccessCallback extends Lambda implements Function0 {
    final CompanyNameSubmitAction parent;

    SignUpSuccessCallback(CompanyNameSubmitAction companyNameSubmitAction) {
        super(0);
        this.parent = companyNameSubmitAction;
    }

    @Override
    public Object invoke() {
        showSuccess();
        return Unit.INSTANCE;
    }

    /**
     * Runs after validateCompany has marked companyField valid with an empty message.
     */
    public final void showSuccess() {
        this.parent.viewModel.getLoading().setValue(Boolean.valueOf(true));
        this.parent.viewModel.getSuccess().setValue(Boolean.valueOf(false));
    }
}
