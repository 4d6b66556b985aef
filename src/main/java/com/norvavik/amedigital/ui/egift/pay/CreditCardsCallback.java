/*
 * Receives the credit-card list requested by PayEgiftViewModel.loadCreditCards, posts it to
 * creditCards and resets cardsLoading to false. On failure it posts null, which
 * CreditCardsObserver treats like an empty list and answers with the add-card prompt.
 */
package com.norvavik.amedigital.ui.egift.pay;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.CreditCard;

import java.util.List;

public final class CreditCardsCallback extends ResultObserver {
    final PayEgiftViewModel viewModel;

    public void handleCards(List<CreditCard> list) {
        this.viewModel.getCreditCards().setValue(list);
        this.viewModel.getCardsLoading().setValue(Boolean.valueOf(false));
    }

    @Override
    public void onFailure(Throwable th) {
        this.viewModel.getCreditCards().setValue(null);
        this.viewModel.getCardsLoading().setValue(Boolean.valueOf(false));
    }

    @Override
    public void onSuccess(Object obj) {
        // The unchecked cast assumes the use case yields a List of CreditCard.
        handleCards((List) obj);
    }

    CreditCardsCallback(PayEgiftViewModel payEgiftViewModel) {
        this.viewModel = payEgiftViewModel;
    }
}
