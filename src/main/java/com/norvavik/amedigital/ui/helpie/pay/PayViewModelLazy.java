/*
 * Kotlin lazy initializer that, when invoked, gets the PayHelpieViewModel for the activity from
 * ViewModelProviders, using the factory the base activity supplies.
 */
package com.norvavik.amedigital.ui.helpie.pay;

import androidx.lifecycle.ViewModelProviders;

import com.norvavik.amedigital.base.BaseActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PayViewModelLazy extends Lambda<PayHelpieViewModel>
        implements Function0<PayHelpieViewModel> {

    final PayHelpieActivity activity;

    @Override
    public final PayHelpieViewModel invoke() {
        BaseActivity baseActivity = this.activity;
        // ViewModelProviders returns the instance already stored for this activity scope when
        // there is one.
        return ViewModelProviders.of(baseActivity, baseActivity.getViewModelFactory()).get(PayHelpieViewModel.class);
    }

    PayViewModelLazy(PayHelpieActivity payHelpieActivity) {
        // super(0) gives arity zero, matching Function0.
        super(0);
        this.activity = payHelpieActivity;
    }
}
