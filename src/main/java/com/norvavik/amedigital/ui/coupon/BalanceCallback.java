/*
 * Turns the balance use case's outcome into a Resource on the view model's balance LiveData, which
 * BalanceObserver on the activity reacts to. Success carries only the available amount. A failure
 * becomes ERROR with its throwable, and a network failure becomes NET_ERROR.
 */
package com.norvavik.amedigital.ui.coupon;

import androidx.lifecycle.MutableLiveData;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.Balance;
import com.norvavik.amedigital.model.BalanceResponse;
import com.norvavik.amedigital.ui.utils.Resource;

public final class BalanceCallback extends ResultObserver<BalanceResponse> {
    final CouponListViewModel viewModel;

    BalanceCallback(CouponListViewModel couponListViewModel) {
        this.viewModel = couponListViewModel;
    }

    @Override
    public void onSuccess(BalanceResponse balanceResponse) {
        MutableLiveData liveData = this.viewModel.getBalanceLiveData();
        Resource.Factory factory = Resource.factory;
        Balance balance;
        Long l = null;
        // The amount stays null when either the response or its total balance is missing. Success
        // is still posted, and showBalance then treats the null amount by requesting the balance
        // again.
        if (!(balanceResponse == null || (balance = balanceResponse.getTotalBalance()) == null)) {
            l = balance.getAvailable();
        }
        liveData.setValue(factory.success(l));
    }

    @Override
    public void onFailure(Throwable th) {
        this.viewModel.getBalanceLiveData().setValue(Resource.factory.error(th));
    }

    @Override
    public void onNetworkFailure() {
        this.viewModel.getBalanceLiveData().setValue(Resource.factory.networkError());
    }
}
