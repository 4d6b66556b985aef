/*
 * Maps each balance Resource state to an action on the payment code fragment. Success shows the
 * amount, loading shows the balance loading state, and both network and general errors hide the
 * bank balance.
 */
package com.norvavik.amedigital.ui.physicalstorepaymentcodes;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ui.utils.Resource;

final class BalanceObserver implements Observer<Resource<Long>> {
    final PhysicalStorePaymentCodeFragment fragment;

    BalanceObserver(PhysicalStorePaymentCodeFragment physicalStorePaymentCodeFragment) {
        this.fragment = physicalStorePaymentCodeFragment;
    }

    @Override
    public final void onChanged(Resource<Long> resource) {
        // A null Resource or a null status is ignored, and the screen is left as it was.
        if (resource != null) {
            final Resource.Status d = resource.getStatus();
            if (d != null) {
                switch (d) {
                    case SUCCESS:
                        // The data can be null when the balance response had no total balance.
                        PhysicalStorePaymentCodeFragment.invokeSetBalance(this.fragment, resource.getData());
                        return;
                    case NET_ERROR:
                        PhysicalStorePaymentCodeFragment.invokeHideBankBalance(this.fragment);
                        return;
                    case LOADING:
                        PhysicalStorePaymentCodeFragment.invokeShowBalanceLoading(this.fragment);
                        return;
                    case ERROR:
                        PhysicalStorePaymentCodeFragment.invokeHideBankBalance(this.fragment);
                        return;
                    default:
                        return;
                }
            }
        }
    }
}
