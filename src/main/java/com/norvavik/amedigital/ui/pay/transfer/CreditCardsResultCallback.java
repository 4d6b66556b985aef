/*
 * Publishes the result of the credit card list request into the view model's card LiveData:
 * completion becomes an empty Resource, a returned list becomes a success Resource and a throwable
 * becomes an error Resource.
 */
package com.norvavik.amedigital.ui.pay.transfer;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.CreditCard;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

public final class CreditCardsResultCallback extends ResultObserver<List<CreditCard>> {

    /**
     * The callback keeps no state of its own, and every result goes to this view model.
     */
    final TransferViewModel viewModel;

    public void onComplete() {
        this.viewModel.getCreditCardsState().setValue(Resource.factory.empty());
    }

    @Override
    public void onSuccess(List<CreditCard> data) {
        this.viewModel.getCreditCardsState().setValue(Resource.factory.success(data));
    }

    @Override
    public void onFailure(Throwable throwable) {
        this.viewModel.getCreditCardsState().setValue(Resource.factory.error(throwable));
    }

    CreditCardsResultCallback(TransferViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
