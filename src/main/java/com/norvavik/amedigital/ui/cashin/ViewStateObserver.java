/*
 * Renders the card-list Resource by its status through activity methods: an error shows its
 * message, a network error shows a connection error, loading shows the loading state, and success
 * shows the card list.
 */
package com.norvavik.amedigital.ui.cashin;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.CreditCard;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

final class ViewStateObserver<T> implements Observer {
    ViewStateObserver(CashInActivity activity) {
        this.activity = activity;
    }

    final CashInActivity activity;

    @Override
    public void onChanged(Object t) {
        // The raw Observer delivers an Object, which is cast to Resource without checking its type
        // parameter.
        this.renderState((Resource) t);
    }

    public final void renderState(Resource<List<CreditCard>> state) {
        Resource.Status status;
        if (state != null) {
            status = state.getStatus();
        } else {
            status = null;
        }

        // A null Resource or a null status calls nothing and leaves the screen as it was.
        if (status != null) {
            switch (status) {
                case ERROR:
                    this.activity.showCardsError(state.getMessage());
                    break;
                case NET_ERROR:
                    this.activity.showConnectionError();
                    break;
                case LOADING:
                    this.activity.showLoading();
                    break;
                case SUCCESS:
                    // This is the last case, so it needs no break; any status not listed falls out
                    // of the switch with no effect.
                    this.activity.showCreditCards(state.getData());
            }

        }
    }

}
