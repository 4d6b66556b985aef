/*
 * Receives the result of the balance use case and publishes a single number to the view model's
 * balance LiveData, taking it from either the total or the cash balance of the response. Failures
 * are published as error or network-error resources, which BalanceObserver turns into label
 * changes.
 */
package com.norvavik.amedigital.ui.helpie;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.Balance;
import com.norvavik.amedigital.model.BalanceResponse;
import com.norvavik.amedigital.ui.utils.Resource;

public final class BalanceSubscriber extends ResultObserver<BalanceResponse> {

    private final HelpieViewModel viewModel;
    /**
     * Only Boolean.TRUE selects the total balance; FALSE or null selects the cash balance.
     * RuleObserver passes the rule's cashback flag here.
     */
    private final Boolean useTotalBalance;

    BalanceSubscriber(HelpieViewModel viewModel, Boolean useTotalBalance) {
        super();
        this.viewModel = viewModel;
        this.useTotalBalance = useTotalBalance;
    }

    @Override
    public void onSuccess(BalanceResponse result) {
        Long available = null;
        if (Boolean.TRUE.equals(useTotalBalance)) {
            if (result != null) {
                Balance totalBalance = result.getTotalBalance();
                if (totalBalance != null) {
                    available = totalBalance.getAvailable();
                }
            }
            // A missing response or a missing balance block still posts SUCCESS, with null data.
            viewModel.getBalanceLiveData().setValue(Resource.factory.success(available));
        } else {
            if (result != null) {
                Balance cashBalance = result.getCashBalance();
                if (cashBalance != null) {
                    available = cashBalance.getAvailable();
                }
            }
            viewModel.getBalanceLiveData().setValue(Resource.factory.success(available));
        }
    }

    @Override
    public void onFailure(Throwable rootCause) {
        viewModel.getBalanceLiveData().setValue(Resource.factory.error(rootCause));
    }

    @Override
    public void onNetworkFailure() {
        viewModel.getBalanceLiveData().setValue(Resource.factory.networkError());
    }
}
