/*
 * Forwards a credit-card list result into the view model's card-list holder, which the wallet
 * screen observes. Start posts a loading Resource, success posts the list wrapped as success, and
 * failure posts the error.
 */
package com.norvavik.amedigital.ui.main.cards;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.CreditCard;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

public final class CreditCardsCallback extends ResultObserver {
        final PaymentViewModel viewModel;

        CreditCardsCallback(PaymentViewModel paymentViewModel) {
            this.viewModel = paymentViewModel;
        }

        
        @Override
        public void onSuccess(Object list) {
            // The cast only checks at runtime that the value is a List; the element type is not
            // checked here.
            postCreditCards((List<CreditCard>) list);
        }

        @Override
        public void onStart() {
            viewModel.getCreditCards().setValue(Resource.factory.loading());
        }

        public void postCreditCards(List<CreditCard> creditCards) {
            viewModel.getCreditCards().setValue(Resource.factory.success(creditCards));
        }

        @Override
        public void onFailure(Throwable error) {
            viewModel.getCreditCards().setValue(Resource.factory.error(error));
        }
    }
