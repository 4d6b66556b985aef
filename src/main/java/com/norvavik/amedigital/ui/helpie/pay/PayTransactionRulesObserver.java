/*
 * Turns the state of the rules LiveData into the next step of the payment screen. A successful
 * rules load asks the view model for the credit cards; a failed one opens a retry dialog with the
 * resource's message.
 */
package com.norvavik.amedigital.ui.helpie.pay;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.TransactionRule;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

/**
 * Loads the credit cards once the rules arrive.
 */
final class PayTransactionRulesObserver<T> implements Observer {
    final PayHelpieActivity activity;

    @Override
    public void onChanged(Object obj) {
        handleTransactionRules((Resource) obj);
    }

    PayTransactionRulesObserver(PayHelpieActivity payHelpieActivity) {
        this.activity = payHelpieActivity;
    }

    /**
     * Cards are loaded only after the rules load, so the card observer sees them. Loading is
     * ignored.
     */
    public final void handleTransactionRules(Resource<List<TransactionRule>> transactionRulesResource) {
        // getStatus() is called directly, so the resource must be non-null.
        Resource.Status status = transactionRulesResource.getStatus();
        // Each SUCCESS value calls loadCreditCards again. If the same value is delivered twice,
        // for example to a newly registered observer, the cards are loaded twice.
        switch (status) {
            case SUCCESS:
                activity.getViewModel().loadCreditCards();
                break;

            case ERROR:
                // The dialog offers a retry.
                PayHelpieActivity.showRetryErrorDialogOf(activity, transactionRulesResource.getMessage());
                break;
        }
    }
}
