/*
 * Publishes the transaction-rule list, or the error, into the view model's rules LiveData as a
 * Resource; no loading flag is touched.
 */
package com.norvavik.amedigital.ui.cabify.payvoucher;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.TransactionRule;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

public final class CabifyRulesSubscriber extends ResultObserver<List<TransactionRule>> {
    final CabifyVoucherViewModel viewModel;

    CabifyRulesSubscriber(CabifyVoucherViewModel cabifyVoucherViewModel) {
        this.viewModel = cabifyVoucherViewModel;
    }

    @Override // com.norvavik.amedigital.domain.base.ResultObserver
    public void onSuccess(List<TransactionRule> cabifyRules) {
        handleRules(cabifyRules);
    }

    public void handleRules(List<TransactionRule> cabifyRules) {
        // The list is wrapped as received, so null or an empty list also becomes a success;
        // CreditCardsObserver treats null data as not loaded and an empty list as no rules.
        this.viewModel.getCabifyRules().setValue(Resource.Factory.success(cabifyRules));
    }

    @Override // com.norvavik.amedigital.domain.base.ResultObserver
    public void onFailure(Throwable throwable) {
        this.viewModel.getCabifyRules().setValue(Resource.Factory.error(throwable));
    }
}
