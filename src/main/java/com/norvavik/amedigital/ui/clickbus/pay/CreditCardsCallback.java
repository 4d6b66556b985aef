/*
 * Sends the credit card request result to PayClickBusViewModel. A success publishes the list and a
 * failure publishes null; both set credit card loading back to false.
 */
package com.norvavik.amedigital.ui.clickbus.pay;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.CreditCard;

import java.util.List;

public final class CreditCardsCallback extends ResultObserver {
    final PayClickBusViewModel viewModel;

    @Override
    public void onSuccess(Object response) {
        // The untyped response must be a List of CreditCard, or the cast fails.
        this.showCreditCards((List) response);
    }

    @Override
    public void onFailure(Throwable e) {
        this.viewModel.getCreditCards().setValue((List<CreditCard>) null);
        this.viewModel.getCreditCardLoading().setValue(false);
    }

    public void showCreditCards(List<CreditCard> creditCards) {
        this.viewModel.getCreditCards().setValue(creditCards);
        this.viewModel.getCreditCardLoading().setValue(false);
    }

    CreditCardsCallback(PayClickBusViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
