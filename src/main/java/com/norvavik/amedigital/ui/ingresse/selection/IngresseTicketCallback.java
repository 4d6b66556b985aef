/*
 * Receives the ticket response from the use case the selection view model runs and writes it to
 * getTicketGroupsLiveData as a Resource. A failure becomes an error Resource carrying the
 * Throwable; onNetworkFailure is not overridden here, so that case keeps ResultObserver's own
 * handling.
 */
package com.norvavik.amedigital.ui.ingresse.selection;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.response.IngresseTicketResponse;
import com.norvavik.amedigital.ui.utils.Resource;

public final class IngresseTicketCallback extends ResultObserver<IngresseTicketResponse> {
    final IngresseSelectionViewModel viewModel;

    @Override // com.norvavik.amedigital.domain.base.ResultObserver
    public void onFailure(Throwable e) {
        this.viewModel.getTicketGroupsLiveData().setValue(Resource.ResourceFactory.error(e));
    }

    @Override // com.norvavik.amedigital.domain.base.ResultObserver
    public void onSuccess(IngresseTicketResponse ingresseTicketResponse) {
        // A null response becomes a success holding a null list, which the activity then reports
        // as having no tickets.
        this.viewModel.getTicketGroupsLiveData().setValue(Resource.ResourceFactory.success(ingresseTicketResponse != null ? ingresseTicketResponse.getTicketGroup() : null));
    }

    IngresseTicketCallback(IngresseSelectionViewModel ingresseSelectionViewModel) {
        this.viewModel = ingresseSelectionViewModel;
    }
}
