/*
 * Zero-argument function that gets the activity's BilletPaymentViewModel through
 * ViewModelProviders and the activity's factory, so it can serve as a lazy initializer.
 */
package com.norvavik.amedigital.ui.pay.billet;

import androidx.lifecycle.ViewModelProviders;

import com.norvavik.amedigital.base.BaseActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LazyViewModel extends Lambda<BilletPaymentViewModel> implements Function0<BilletPaymentViewModel> {
    final PayBilletActivity activity;

    LazyViewModel(PayBilletActivity payBilletActivity) {
        // The arity of 0 matches Function0.
        super(0);
        this.activity = payBilletActivity;
    }

    @Override
    public final BilletPaymentViewModel invoke() {
        BaseActivity baseActivity = this.activity;
        // ViewModelProviders returns the same instance for the same activity, so calling invoke
        // again does not make a new view model.
        return ViewModelProviders.of(baseActivity, baseActivity.getViewModelFactory()).get(BilletPaymentViewModel.class);
    }
}
