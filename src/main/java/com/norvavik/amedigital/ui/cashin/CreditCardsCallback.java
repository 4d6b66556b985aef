/*
 * Turns the card use case's outcome into a Resource on the ViewModel's card LiveData. A list
 * becomes success, a network failure becomes netError, and any other failure becomes error
 * carrying the throwable.
 */
package com.norvavik.amedigital.ui.cashin;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.CreditCard;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

public final class CreditCardsCallback extends ResultObserver {

    CreditCardsCallback(CashInViewModel viewModel) {
        this.viewModel = viewModel;
    }

    final CashInViewModel viewModel;

    @Override
    public void onSuccess(Object result) {
        // The raw base type delivers an Object, which is cast to List without a check, so a
        // non-list result throws ClassCastException here.
        this.handleCreditCards((List) result);
    }

    @Override
    public void onNetworkFailure() {
        this.viewModel.getCreditCardsLiveData().setValue(Resource.factory.netError());
    }

    public void handleCreditCards(List<CreditCard> cards) {
        // Uses setValue, so this and the other callbacks must arrive on the main thread.
        this.viewModel.getCreditCardsLiveData().setValue(Resource.factory.success(cards));
    }

    @Override
    public void onFailure(Throwable error) {
        this.viewModel.getCreditCardsLiveData().setValue(Resource.factory.error(error));
    }

}
