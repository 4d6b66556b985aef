/*
 * Holds the loading state of the event detail and runs the GetIngresseEvent use case to fill it.
 * loadEvent publishes a loading Resource, then starts the use case with an EventDetailCallback
 * that later posts success or error into the same LiveData. Observers of getEventState therefore
 * see loading first and the result after it.
 */
package com.norvavik.amedigital.ui.ingresse.detail;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.norvavik.amedigital.loan.presentation.GetIngresseEvent;
import com.norvavik.amedigital.model.ingresse.IngresseEvent;
import com.norvavik.amedigital.ui.utils.Resource;

import kotlin.jvm.internal.Intrinsics;

public final class IngresseDetailViewModel extends ViewModel {
   private final GetIngresseEvent useCase;
   private final MutableLiveData<Resource<IngresseEvent>> eventState;

   @Override
   protected void onCleared() {
      super.onCleared();
      // Disposing the use case here ties its work to this view model's lifetime, not to one
      // activity instance.
      this.useCase.dispose();
   }

   public final MutableLiveData<Resource<IngresseEvent>> getEventState() {
      return this.eventState;
   }

   public final void loadEvent(String eventId) {
      Intrinsics.checkParameterIsNotNull(eventId, "eventId");
      // setValue must run on the main thread. Loading is set before execute, so any result posted
      // by the callback replaces it.
      this.eventState.setValue(Resource.ResourceFactory.loading());
      this.useCase.execute(new EventDetailCallback(this), GetIngresseEvent.Params.Companion.forEventId(eventId));
   }

   public IngresseDetailViewModel(GetIngresseEvent getIngresseEventDetailUseCase) {
      Intrinsics.checkParameterIsNotNull(getIngresseEventDetailUseCase, "getIngresseEventDetailUseCase");
      this.useCase = getIngresseEventDetailUseCase;
      this.eventState = new MutableLiveData<>();
   }
}
