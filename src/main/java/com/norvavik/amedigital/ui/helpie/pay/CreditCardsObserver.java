/*
 * Feeds the card-list query result into the view model: on success the list is posted as is, on
 * failure the list is set to null, and in both cases the credit-cards loading flag returns to
 * false.
 */
package com.norvavik.amedigital.ui.helpie.pay;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.CreditCard;

import java.util.List;

public final class CreditCardsObserver extends ResultObserver {
    final PayHelpieViewModel viewModel;

    @Override
    public void onSuccess(Object obj) {
        // Untyped entry point from the raw ResultObserver; it casts and forwards to the typed
        // overload, so a result that is not a List throws ClassCastException.
        onSuccess((List) obj);
    }

    CreditCardsObserver(PayHelpieViewModel payHelpieViewModel) {
        super();
        this.viewModel = payHelpieViewModel;
    }

    @Override
    public void onFailure(Throwable th) {
        this.viewModel.getCreditCards().setValue((List<CreditCard>) null);
        this.viewModel.getCreditCardsLoading().setValue(Boolean.valueOf(false));
    }

    public void onSuccess(List<CreditCard> list) {
        this.viewModel.getCreditCards().setValue(list);
        this.viewModel.getCreditCardsLoading().setValue(Boolean.valueOf(false));
    }
}
