/*
 * Connects the view model's balance LiveData to EgiftActivity: each state it emits goes to
 * showBalance.
 */
package com.norvavik.amedigital.ui.egift;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ui.utils.Resource;

/**
 * Hands each balance state to the header.
 */
final class BalanceObserver implements Observer<Resource<Long>> {
    final EgiftActivity activity;

    BalanceObserver(EgiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Resource<Long> resource) {
        // A null value is dropped, because showBalance reads the status without checking for null.
        if (resource != null) {
            this.activity.showBalance(resource);
        }
    }
}
