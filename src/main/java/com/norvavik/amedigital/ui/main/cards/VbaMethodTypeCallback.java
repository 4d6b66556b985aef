/*
 * Finishes a card's publication once its VBA method type has been fetched. The method from the
 * response is stored on the card, and the card is posted as a success to the view model's
 * single-card holder. Start posts loading, and the wallet screen routes the card by that type.
 */
package com.norvavik.amedigital.ui.main.cards;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.CreditCard;
import com.norvavik.amedigital.model.vba.VbaMethodData;
import com.norvavik.amedigital.ui.utils.Resource;

public final class VbaMethodTypeCallback extends ResultObserver<VbaMethodData> {
        final CreditCard card;
        final PaymentViewModel viewModel;

        VbaMethodTypeCallback(PaymentViewModel viewModel, CreditCard creditCard) {
            this.viewModel = viewModel;
            this.card = creditCard;
        }

        @Override
        public void onStart() {
            viewModel.getCreditCard().setValue(Resource.factory.loading());
        }

        
        @Override
        public void onSuccess(VbaMethodData responseVbaMethodType) {
            // A null response sets the method type to null, so handleCardAuthentication takes
            // neither the BILL_CHALLENGE nor the ACESSO_BIO path.
            card.setVbaMethodType(responseVbaMethodType != null ? responseVbaMethodType.getMethod() : null);

            viewModel.getCreditCard().setValue(Resource.factory.success(card));
        }

        // The card is still delivered when the method type cannot be fetched.
        @Override
        public void onFailure(Throwable error) {
            viewModel.getCreditCard().setValue(Resource.factory.success(card));
        }
    }
