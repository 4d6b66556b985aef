/*
 * Reacts to balance loads for the activity. A success writes the amount into the balance label,
 * loading shows the loading text, and a network error asks for balances again.
 */
package com.norvavik.amedigital.ui.clickbus;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ui.utils.Resource;

final class BalanceObserver<T> implements Observer<Resource<Long>> {
    final ClickBusActivity this$0;

    BalanceObserver(ClickBusActivity $outer) {
        this.this$0 = $outer;
    }

    @Override
    public final void onChanged(Resource<Long> it) {
        switch (it.getStatus()) {
            case SUCCESS:
                ClickBusActivity.runUpdateBalance(this.this$0, it.getData());
                return;
            case NET_ERROR:
                // Goes through applyCashback, which reloads only when a transaction rule is set.
                ClickBusActivity.runApplyCashback(this.this$0);
                return;
            case LOADING:
                ClickBusActivity.runShowLoadingBalance(this.this$0);
                return;
            // ERROR and any other status leave the balance label as it is.
            default:
                return;
        }
    }

}
