/*
 * Zero-argument function that supplies the fragment's PaymentBalanceViewModel, for use as a lazy
 * initializer.
 */
package com.norvavik.amedigital.ui.physicalstorepaymentcodes;

import androidx.lifecycle.ViewModelProviders;

import com.norvavik.amedigital.base.BaseFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ViewModelLazyInitializer extends Lambda<PaymentBalanceViewModel> implements Function0<PaymentBalanceViewModel> {
    final PhysicalStorePaymentCodeFragment fragment;

    ViewModelLazyInitializer(PhysicalStorePaymentCodeFragment physicalStorePaymentCodeFragment) {
        super(0);
        this.fragment = physicalStorePaymentCodeFragment;
    }

    @Override
    public final PaymentBalanceViewModel invoke() {
        BaseFragment physicalStorePaymentCodeFragment = this.fragment;
        // The provider is scoped to the fragment and uses its injected factory. Repeated calls
        // therefore return the same instance for that fragment, and the view model survives
        // configuration changes.
        return ViewModelProviders.of(physicalStorePaymentCodeFragment, physicalStorePaymentCodeFragment.getViewModelFactory()).get(PaymentBalanceViewModel.class);
    }
}
