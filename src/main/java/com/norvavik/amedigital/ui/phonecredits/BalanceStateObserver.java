package com.norvavik.amedigital.ui.phonecredits;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ui.utils.Resource;

/**
 * Keeps the balance label in step with the balance stream.
 */
final class BalanceStateObserver<T> implements Observer<Resource<Long>> {
    final PhoneCreditsActivity activity;

    BalanceStateObserver(PhoneCreditsActivity phoneCreditsActivity) {
        this.activity = phoneCreditsActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Resource<Long> resource) {
        Resource.Status status;
        if (resource != null) {
            status = resource.getStatus();
        } else {
            status = null;
        }
        if (status != null) {
            switch (status) {
                case LOADING:
                    PhoneCreditsActivity.access$showBalanceLoading(this.activity);
                    break;
                case SUCCESS:
                    PhoneCreditsActivity.access$onBalanceChanged(this.activity, resource.getData());
                    break;
                // ERROR and NET_ERROR both start a new load at once, with no delay or attempt
                // limit.
                case ERROR:
                    PhoneCreditsActivity.access$getViewModel$p(this.activity).loadBalances();
                    break;
                case NET_ERROR:
                    PhoneCreditsActivity.access$retryBalance(this.activity);
                    break;
                default:
                    break;
            }
        }
    }
}
