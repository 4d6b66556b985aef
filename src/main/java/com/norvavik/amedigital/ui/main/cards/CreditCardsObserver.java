/*
 * Turns the status of a credit-card list resource into calls on the wallet fragment. LOADING
 * starts the loading state, SUCCESS passes the list to onCreditCardsChanged, ERROR goes to the
 * auth-error handler, and NET_ERROR reports a connection error.
 */
package com.norvavik.amedigital.ui.main.cards;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.CreditCard;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

final class CreditCardsObserver<T> implements Observer<Resource<List<CreditCard>>> {
    final HomeWalletFragment fragment;

    @Override
    public final void onChanged(Resource<List<CreditCard>> resource) {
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
                    fragment.onCreditCardsChanged(resource.getData());
                    return;
                case ERROR:
                    // The true flag sets the card-list path apart from the address observer, which
                    // passes false for the same handler.
                    fragment.onAuthError(resource.getMessage(), true);
                    return;
                case NET_ERROR:
                    fragment.onConnectionError();
                    break;
            }
        }
    }

    CreditCardsObserver(HomeWalletFragment fragment) {
        this.fragment = fragment;
    }
}
