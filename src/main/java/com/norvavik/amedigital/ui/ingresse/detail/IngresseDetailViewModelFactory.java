/*
 * Dagger factory that builds a new IngresseDetailViewModel on each get, taking the
 * GetIngresseEvent use case from the provider at that moment. create is a static shorthand for the
 * constructor.
 */
package com.norvavik.amedigital.ui.ingresse.detail;

import com.norvavik.amedigital.loan.presentation.GetIngresseEvent;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class IngresseDetailViewModelFactory implements Factory<IngresseDetailViewModel> {
   @Override
   public IngresseDetailViewModel get() {
      // The provider is asked on every call, so the use case's own binding decides whether
      // instances are shared.
      return new IngresseDetailViewModel(useCaseProvider.get());
   }

   private final Provider<GetIngresseEvent> useCaseProvider;

   public IngresseDetailViewModelFactory(Provider<GetIngresseEvent> useCaseProvider) {
      this.useCaseProvider = useCaseProvider;
   }

   public static IngresseDetailViewModelFactory create(Provider<GetIngresseEvent> useCaseProvider) {
      return new IngresseDetailViewModelFactory(useCaseProvider);
   }


}
