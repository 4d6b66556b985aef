/*
 * Supplies the checkout view model as a Kotlin lambda that takes no arguments. Each invoke asks
 * ViewModelProviders for the CheckoutViewModel scoped to the activity, built with the activity's
 * factory, so repeated calls return the same instance.
 */
package com.norvavik.amedigital.ui.loan.loancheckout;

import androidx.lifecycle.ViewModelProviders;

import com.norvavik.amedigital.base.BaseActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LazyLoanCheckoutViewModel extends Lambda<CheckoutViewModel> implements Function0<CheckoutViewModel> {
    final LoanCheckoutActivity activity;

    LazyLoanCheckoutViewModel(LoanCheckoutActivity activity) {
        // The arity passed to Lambda is zero, matching Function0.
        super(0);
        this.activity = activity;
    }

    @Override
    public final CheckoutViewModel invoke() {
        BaseActivity baseActivity = this.activity;
        return ViewModelProviders
                .of(baseActivity, baseActivity.getViewModelFactory()).get(CheckoutViewModel.class);
    }
}
