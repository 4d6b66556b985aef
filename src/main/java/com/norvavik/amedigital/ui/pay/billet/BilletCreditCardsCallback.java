/*
 * Stores the credit card lookup result for BilletPaymentViewModel: success sets the list, failure
 * sets it to null, and both clear the card loading flag. No error status is posted on failure.
 */
package com.norvavik.amedigital.ui.pay.billet;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.CreditCard;

import java.util.List;

public final class BilletCreditCardsCallback extends ResultObserver {
    final BilletPaymentViewModel viewModel;

    BilletCreditCardsCallback(BilletPaymentViewModel billetPaymentViewModel) {
        this.viewModel = billetPaymentViewModel;
    }

    @Override
    public void onSuccess(Object o) {
        // The untyped value is cast to a List; a value of another type throws ClassCastException.
        onCreditCardsLoaded((List) o);
    }

    @Override
    public void onFailure(Throwable th) {
        this.viewModel.getCreditCards().setValue(null);
        this.viewModel.getCreditCardsLoading().setValue(Boolean.valueOf(false));
    }

    public void onCreditCardsLoaded(List<CreditCard> list) {
        this.viewModel.getCreditCards().setValue(list);
        this.viewModel.getCreditCardsLoading().setValue(Boolean.valueOf(false));
    }
}
