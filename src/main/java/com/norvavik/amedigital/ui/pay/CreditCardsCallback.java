/*
 * Receives the credit card lookup result for PayViewModel. On success it stores the card list and
 * clears the card loading flag. On failure it sets the list to null, clears the QR code and card
 * loading flags, and posts a failed ResponseStatus with the mapped error message.
 */
package com.norvavik.amedigital.ui.pay;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.CreditCard;
import com.norvavik.amedigital.model.ResponseStatus;
import com.norvavik.amedigital.util.ErrorMapper;

import java.util.List;

public final class CreditCardsCallback extends ResultObserver {
    final PayViewModel viewModel;

    CreditCardsCallback(PayViewModel payViewModel) {
        this.viewModel = payViewModel;
    }

    @Override
    public void onSuccess(Object o) {
        onCreditCardsLoaded((List) o);
    }

    @Override
    public void onFailure(Throwable th) {
        this.viewModel.getCreditCards().setValue(null);
        this.viewModel.getQrCodeLoading().setValue(Boolean.valueOf(false));
        this.viewModel.getCreditCardsLoading().setValue(Boolean.valueOf(false));
        this.viewModel.getGenerateResult().setValue(new ResponseStatus(false, ErrorMapper.instance.toAmeException(th).getLocalizedMessage()));
    }

    /**
     * On success the QR code loading flag is left as it is, unlike on the failure path.
     */
    public void onCreditCardsLoaded(List<CreditCard> list) {
        this.viewModel.getCreditCards().setValue(list);
        this.viewModel.getCreditCardsLoading().setValue(Boolean.valueOf(false));
    }
}
