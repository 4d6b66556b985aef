/*
 * Chains loading steps: whenever the transaction-rules LiveData emits, this asks the activity's
 * ViewModel to load credit cards.
 */
package com.norvavik.amedigital.ui.transportcard.transportpay;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.TransactionRule;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

final class TransactionRulesObserver<T> implements Observer<Resource<List<TransactionRule>>> {
    final PayTransportCardActivity activity;

    @Override
    public final void onChanged(Resource<List<TransactionRule>> resource) {
        // The resource is never inspected, so loading, success, error and null emissions all
        // trigger the load.
        PayTransportCardActivity.getViewModel(activity).loadCreditCards();
    }

    TransactionRulesObserver(PayTransportCardActivity activity) {
        this.activity = activity;
    }
}
