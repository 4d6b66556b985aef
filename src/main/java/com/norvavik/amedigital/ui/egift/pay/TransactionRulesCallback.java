/*
 * Publishes the transaction rules loaded by PayEgiftViewModel.loadRules as a success or error
 * Resource on transactionRules. CreditCardsObserver reads that value to decide whether only
 * verified cards may be listed, and there a missing list counts as verified-only.
 */
package com.norvavik.amedigital.ui.egift.pay;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.TransactionRule;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

public final class TransactionRulesCallback extends ResultObserver {
    final PayEgiftViewModel viewModel;

    public void handleRules(List<TransactionRule> list) {
        this.viewModel.getTransactionRules().setValue(Resource.factory.success(list));
    }

    @Override
    public void onFailure(Throwable th) {
        this.viewModel.getTransactionRules().setValue(Resource.factory.error(th));
    }

    @Override
    public void onSuccess(Object obj) {
        // Unchecked cast. A null list is posted as success with null data.
        handleRules((List) obj);
    }

    TransactionRulesCallback(PayEgiftViewModel payEgiftViewModel) {
        this.viewModel = payEgiftViewModel;
    }
}
