/*
 * Publishes the credit card fetch result on the view model and ends the card loading state on both
 * success and failure.
 */
package com.norvavik.amedigital.ui.cabify.payvoucher;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.CreditCard;

import java.util.List;

public final class CreditCardsSubscriber extends ResultObserver<List<CreditCard>> {
    final CabifyVoucherViewModel viewModel;

    CreditCardsSubscriber(CabifyVoucherViewModel cabifyVoucherViewModel) {
        this.viewModel = cabifyVoucherViewModel;
    }

    @Override // com.norvavik.amedigital.domain.base.ResultObserver
    public void onSuccess(List<CreditCard> creditCards) {
        handleCreditCards(creditCards);
    }

    @Override // com.norvavik.amedigital.domain.base.ResultObserver
    public void onFailure(Throwable throwable) {
        // A failure is published as a null list, which CreditCardsObserver shows as the no-cards
        // state; no error message is shown on this path.
        this.viewModel.getCreditCards().setValue((List<CreditCard>) null);
        this.viewModel.getCreditCardsLoading().setValue(false);
    }

    public void handleCreditCards(List<CreditCard> creditCards) {
        // The list is set before loading is cleared, so the cards are already in place when the
        // loading container hides.
        this.viewModel.getCreditCards().setValue(creditCards);
        this.viewModel.getCreditCardsLoading().setValue(false);
    }
}
