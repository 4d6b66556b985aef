/*
 * Dagger factory that builds the selection view model, pulling its ticket use case from an
 * injected provider on each request.
 */
package com.norvavik.amedigital.ui.ingresse.selection;

import com.norvavik.amedigital.loan.presentation.GetIngresseTicket;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class IngresseSelectionViewModelFactory implements Factory<IngresseSelectionViewModel> {
   private final Provider<GetIngresseTicket> useCaseProvider;

   public IngresseSelectionViewModelFactory(Provider<GetIngresseTicket> useCaseProvider) {
      this.useCaseProvider = useCaseProvider;
   }

   public static IngresseSelectionViewModelFactory create(Provider<GetIngresseTicket> useCaseProvider) {
      return new IngresseSelectionViewModelFactory(useCaseProvider);
   }

   @Override
   public IngresseSelectionViewModel get() {
      // Every get call builds a new view model and asks the provider again for the use case.
      return new IngresseSelectionViewModel(this.useCaseProvider.get());
   }
}
