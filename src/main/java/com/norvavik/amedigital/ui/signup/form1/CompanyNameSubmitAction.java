/*
 * Step that submitCompany runs after the name passes validation. It validates the company name
 * through validateCompanyOf, and SignUpSuccessCallback and SignUpErrorCallback reach the view
 * model via this action's viewModel field.
 */
package com.norvavik.amedigital.ui.signup.form1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CompanyNameSubmitAction extends Lambda implements Function0 {
    final String companyName;
    final SignUpForm1ViewModel viewModel;

    CompanyNameSubmitAction(SignUpForm1ViewModel signUpForm1ViewModel, String companyName) {
        super(0);
        this.viewModel = signUpForm1ViewModel;
        this.companyName = companyName;
    }

    @Override
    public Object invoke() {
        submitCompanyName();
        return Unit.INSTANCE;
    }

    /**
     * An empty company name ends with companyField invalid and SignUpErrorCallback called; a
     * non-empty one sets the field valid and calls SignUpSuccessCallback.
     */
    public final void submitCompanyName() {
        SignUpForm1ViewModel.validateCompanyOf(this.viewModel, this.companyName, new SignUpSuccessCallback(this), new SignUpErrorCallback(this));
    }
}
