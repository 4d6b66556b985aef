/*
 * Receives the outcome of the event-detail use case started by IngresseDetailViewModel.loadEvent
 * and writes it into that view model's event state as a success or error Resource, replacing the
 * loading value set before the call.
 */
package com.norvavik.amedigital.ui.ingresse.detail;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.ingresse.IngresseEvent;
import com.norvavik.amedigital.ui.utils.Resource;

public final class EventDetailCallback extends ResultObserver<IngresseEvent> {
   @Override
   public void onFailure(Throwable t) {
      this.viewModel.getEventState().setValue(Resource.ResourceFactory.error(t));
   }

   @Override
   public void onSuccess(IngresseEvent data) {
      this.viewModel.getEventState().setValue(Resource.ResourceFactory.success(data));
   }

   final IngresseDetailViewModel viewModel;

   EventDetailCallback(IngresseDetailViewModel viewModel) {
      this.viewModel = viewModel;
   }


}
