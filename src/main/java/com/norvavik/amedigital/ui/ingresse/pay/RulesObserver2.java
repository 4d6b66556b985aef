/*
 * Refreshes the OK button state of the payment activity each time the rules LiveData emits.
 */
package com.norvavik.amedigital.ui.ingresse.pay;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.TransactionRule;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

final class RulesObserver2<T> implements Observer {
    RulesObserver2(PayIngresseActivity activity) {
        this.activity = activity;
    }

    /**
     * The resource's status and data are not read, so loading, success and error emissions all
     * trigger the same refresh.
     */
    public final void onRulesLoaded(Resource<List<TransactionRule>> resource) {
        activity.createOkClickListener().refresh();
    }

    @Override
    public void onChanged(Object obj) {
        // Bridges the raw Observer callback to the typed handler with an unchecked cast.
        onRulesLoaded((Resource) obj);
    }

    final PayIngresseActivity activity;
}
