/*
 * Writes the credit card list use case result into the view model and clears its loading flag.
 */
package com.norvavik.amedigital.ui.pay;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.CreditCard;

import java.util.List;

public final class CreditCardsUseCaseCallback extends ResultObserver {
    final PayMobileRechargeViewModel viewModel;

    @Override
    public void onSuccess(Object t) {
        // The raw result is cast unchecked to a list whose elements are taken as CreditCard.
        handleCreditCards((List) t);
    }

    @Override
    public void onFailure(Throwable exception) {
        // Failure publishes null rather than an empty list, and still clears the loading flag.
        this.viewModel.getCreditCards().setValue(null);
        this.viewModel.getCreditCardsLoading().setValue(false);
    }

    public void handleCreditCards(List<CreditCard> t) {
        this.viewModel.getCreditCards().setValue(t);
        this.viewModel.getCreditCardsLoading().setValue(false);
    }

    CreditCardsUseCaseCallback(PayMobileRechargeViewModel $receiver) {
        this.viewModel = $receiver;
    }
}
