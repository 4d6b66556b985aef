/*
 * Publishes the transaction rules result into the view model's rules LiveData as success or error.
 * Unlike the balance and card observers, it touches no loading flag. A null rule list on success
 * is read by CreditCardListObserver as rules not loaded.
 */
package com.norvavik.amedigital.ui.ingresse.pay;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.TransactionRule;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

public final class RulesObserver extends ResultObserver<List<TransactionRule>> {
    final PayIngresseViewModel viewModel;

    RulesObserver(PayIngresseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(List<TransactionRule> rules) {
        this.viewModel.getRules().setValue(Resource.factory.success(rules));
    }

    @Override
    public void onFailure(Throwable e) {
        this.viewModel.getRules().setValue(Resource.factory.error(e));
    }
}
