/*
 * Each emission of the transaction-rules resource calls the activity's applyTransactionRulesOf
 * with rules read from the view model.
 */
package com.norvavik.amedigital.ui.egift.pay;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.TransactionRule;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

final class PayEgiftTransactionRulesObserver<T> implements Observer<Resource<List<TransactionRule>>> {
    final PayEgiftActivity activity;

    @Override
    public final void onChanged(Resource<List<TransactionRule>> resource) {
        // The emitted resource is ignored and the rules are read again from the view model, so
        // only the fact that an emission happened matters here.
        PayEgiftActivity.applyTransactionRulesOf(this.activity, this.activity.getViewModel().getTransactionRules());
    }

    PayEgiftTransactionRulesObserver(PayEgiftActivity activity) {
        this.activity = activity;
    }
}
