/*
 * Observes a LiveData of Resource<Transaction> and routes each change to BankCheckoutActivity's
 * static helpers. Loading shows progress, a success hands over the transaction data, and an error
 * shows the not-found state.
 */
package com.norvavik.amedigital.ui.bank;

import androidx.lifecycle.Observer;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.ui.utils.Resource;

final class BankCheckoutStateObserver<T> implements Observer<Resource<Transaction>> {
    final BankCheckoutActivity activity;

    @Override
    public final void onChanged(Resource<Transaction> resource) {
        Resource.Status status = null;
        if (resource != null) {
            status = resource.getStatus();
        }
        // A null resource, or one without a status, is ignored and leaves the screen as it was;
        // any status other than the three handled ones is ignored too.
        if (status != null) {
            switch (status) {
                case LOADING:
                    BankCheckoutActivity.showLoadingFor(activity);
                    break;
                case SUCCESS:
                    BankCheckoutActivity.onTransactionLoaded(activity, resource.getData());
                    break;
                case ERROR:
                    BankCheckoutActivity.showNotFoundFor(activity);
                    break;
                default:
                    break;
            }
        }
    }

    BankCheckoutStateObserver(BankCheckoutActivity bankCheckoutActivity) {
        this.activity = bankCheckoutActivity;
    }
}
