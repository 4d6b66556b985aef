/*
 * Observes the ticket-group Resource LiveData of the selection view model and dispatches each
 * status to the matching static helper on IngresseSelectionActivity: loading indicator, ticket
 * list, error message or network error.
 */
package com.norvavik.amedigital.ui.ingresse.selection;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.ingresse.IngresseTicketGroup;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.ArrayList;

final class IngresseSelectionTicketsObserver<T> implements Observer<Resource<ArrayList<IngresseTicketGroup>>> {
    final IngresseSelectionActivity activity;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Resource<ArrayList<IngresseTicketGroup>> resource) {
        Resource.Status status = resource.getStatus();
        switch (status) {
            case LOADING:
                IngresseSelectionActivity.handleLoading(this.activity);
                break;
            case SUCCESS:
                // A null list from a success is passed on, and handleTickets then shows the
                // empty-tickets alert.
                IngresseSelectionActivity.handleTickets(this.activity, resource.getData());
                break;
            case ERROR:
                IngresseSelectionActivity.handleErrorMessage(this.activity, resource.getMessage());
                break;
            case NET_ERROR:
                // This helper's alert closes the whole screen on dismiss, while the ERROR branch
                // above keeps it open.
                IngresseSelectionActivity.handleNetworkError(this.activity);
                break;
            default:
                break;
        }
    }

    IngresseSelectionTicketsObserver(IngresseSelectionActivity ingresseSelectionActivity) {
        this.activity = ingresseSelectionActivity;
    }
}
