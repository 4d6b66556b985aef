/*
 * Stores the card list from the card use case in the view model and clears the cards loading flag
 * on both outcomes. A failure publishes null, which CreditCardListObserver treats like an empty
 * list by showing card registration.
 */
package com.norvavik.amedigital.ui.ingresse.pay;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.CreditCard;

import java.util.List;

public final class CreditCardsObserver extends ResultObserver<List<CreditCard>> {
    final PayIngresseViewModel viewModel;
    
    CreditCardsObserver(PayIngresseViewModel viewModel) {
        this.viewModel = viewModel;
    }
    
    @Override
    public void onSuccess(List<CreditCard> creditCards) {
        viewModel.getCreditCards().setValue(creditCards);
        viewModel.getCardsLoading().setValue(Boolean.valueOf(false));
    }
    
    @Override
    public void onFailure(Throwable e) {
        viewModel.getCreditCards().setValue((List<CreditCard>) null);
        viewModel.getCardsLoading().setValue(Boolean.valueOf(false));
    }
}
