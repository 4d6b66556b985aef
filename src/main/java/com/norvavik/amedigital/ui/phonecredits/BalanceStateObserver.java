/*
 * Drives the activity's balance line from the balance LiveData: LOADING shows the loading text,
 * SUCCESS draws the amount, and a failure starts one retry.
 */
package com.norvavik.amedigital.ui.phonecredits;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ui.utils.Resource;

final class BalanceStateObserver<T> implements Observer<Resource<Long>> {
    final PhoneCreditsActivity activity;

    /**
     * Set when a retry is started and cleared by the next SUCCESS, so a failed retry does not
     * start another load.
     */
    private boolean retried;

    BalanceStateObserver(PhoneCreditsActivity phoneCreditsActivity) {
        this.activity = phoneCreditsActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Resource<Long> resource) {
        Resource.Status status;
        // A null resource, like a status outside the cases below, changes nothing.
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
                    this.retried = false;
                    PhoneCreditsActivity.access$onBalanceChanged(this.activity, resource.getData());
                    break;
                // ERROR and NET_ERROR both start one more load until a load succeeds.
                case ERROR:
                case NET_ERROR:
                    // Example: an ERROR starts one retry; if that retry also ends in ERROR or
                    // NET_ERROR, nothing more happens until a later SUCCESS resets the flag.
                    if (!this.retried) {
                        this.retried = true;
                        PhoneCreditsActivity.access$retryBalance(this.activity);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
