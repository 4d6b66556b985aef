/*
 * Handles the result of authenticating one credit card and publishes it to the view model's
 * single-card holder. A loading state goes out on start. On success, a card that accepts the bill
 * check, with a locally held card that has an id, goes to the view model's VBA method lookup
 * instead of being published. Every other result is published straight away, and failures publish
 * an error with a retry hint added.
 */
package com.norvavik.amedigital.ui.main.cards;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.CreditCard;
import com.norvavik.amedigital.ui.utils.Resource;

import kotlin.jvm.internal.Intrinsics;

public final class CreditCardAuthCallback extends ResultObserver<CreditCard> {
        final CreditCard card;
        final PaymentViewModel viewModel;

        CreditCardAuthCallback(PaymentViewModel viewModel, CreditCard creditCard) {
            this.viewModel = viewModel;
            this.card = creditCard;
        }

        @Override
        public void onStart() {
            viewModel.getCreditCard().setValue(Resource.factory.loading());
        }

        @Override
        public void onSuccess(CreditCard creditCard) {
            if (creditCard != null) {
                // Comparing against true with areEqual is false for both false and null, so only
                // an explicit true enters this branch.
                if (Intrinsics.areEqual(creditCard.getAcceptCheckFatura(), true)) {
                    String str = card.getId();

                    if (str != null) {
                        // The returned card may lack an id; the local card's id is copied in so
                        // the card handed on carries it.
                        if (creditCard.getId() == null) {
                            creditCard.setId(str);
                        }

                        // The card goes to loadVbaMethod instead of being published here, so the
                        // direct publish below is skipped.
                        viewModel.loadVbaMethod(str, creditCard);
                        return;
                    }

                    // With no local id, the result is published directly.
                    viewModel.getCreditCard().setValue(Resource.factory.success(creditCard));
                    return;
                }
            }

            viewModel.getCreditCard().setValue(Resource.factory.success(creditCard));
        }

        
        @Override
        public void onFailure(Throwable error) {
            Resource resource = Resource.factory.error(error);

            // The retry hint follows the error's own message after a line break.
            resource.setMessage(resource.getMessage() + "\nVerifique os dados do seu cartão e tente novamente");
            viewModel.getCreditCard().setValue(resource);
        }
    }
