/*
 * Turns the three outcomes of a balance request into states on PhoneCreditsViewModel's balance
 * LiveData: a network failure, a success with the available amount, or an error carrying the
 * throwable.
 */
package com.norvavik.amedigital.ui.phonecredits;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.Balance;
import com.norvavik.amedigital.model.BalanceResponse;
import com.norvavik.amedigital.ui.utils.Resource;

public final class BalanceCallback extends ResultObserver<BalanceResponse> {
    final PhoneCreditsViewModel viewModel;

    BalanceCallback(PhoneCreditsViewModel phoneCreditsViewModel) {
        this.viewModel = phoneCreditsViewModel;
    }

    @Override // com.norvavik.amedigital.domain.base.ResultObserver
    public void onNetworkFailure() {
        this.viewModel.getBalanceLiveData().setValue(Resource.factory.networkError());
    }

    @Override // com.norvavik.amedigital.domain.base.ResultObserver
    public void onSuccess(BalanceResponse balanceResponse) {
        Balance totalBalance;
        Long available;
        // If the response or its total balance is missing, the amount is null instead of throwing,
        // and the activity then starts another load.
        if (balanceResponse != null && (totalBalance = balanceResponse.getTotalBalance()) != null) {
            available = totalBalance.getAvailable();
        } else {
            available = null;
        }
        // LiveData.setValue must run on the main thread, so the use case has to deliver this
        // callback there.
        this.viewModel.getBalanceLiveData().setValue(Resource.factory.success(available));
    }

    @Override // com.norvavik.amedigital.domain.base.ResultObserver
    public void onFailure(Throwable throwable) {
        this.viewModel.getBalanceLiveData().setValue(Resource.factory.error(throwable));
    }
}
