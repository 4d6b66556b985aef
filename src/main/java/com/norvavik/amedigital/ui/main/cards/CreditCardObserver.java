/*
 * Turns the status of a single credit-card resource into calls on the wallet fragment. LOADING
 * starts the loading state, SUCCESS passes the card to onCreditCardRetry, ERROR passes the message
 * to onCardErrorMessage, and NET_ERROR reports a connection error.
 */
package com.norvavik.amedigital.ui.main.cards;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.CreditCard;
import com.norvavik.amedigital.ui.utils.Resource;

final class CreditCardObserver<T> implements Observer<Resource<CreditCard>> {
    final HomeWalletFragment fragment;

    @Override
    public final void onChanged(Resource<CreditCard> resource) {
        Resource.Status status;
        if (resource != null) {
            status = resource.getStatus();
        } else {
            status = null;
        }
        // A null resource or status is ignored, and so is any status without a case below.
        if (status != null) {
            switch (status) {
                case LOADING:
                    fragment.onLoadingStarted();
                    return;
                case SUCCESS:
                    // The card data goes straight to the fragment without a null check here.
                    fragment.onCreditCardRetry(resource.getData());
                    return;
                case ERROR:
                    // Errors go to onCardErrorMessage, not the auth-error path used for lists.
                    fragment.onCardErrorMessage(resource.getMessage());
                    return;
                case NET_ERROR:
                    fragment.onConnectionError();
                    break;
            }
        }
    }

    CreditCardObserver(HomeWalletFragment fragment) {
        this.fragment = fragment;
    }
}
