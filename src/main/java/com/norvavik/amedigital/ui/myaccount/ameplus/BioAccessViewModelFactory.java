/*
 * Supplies BioAccessViewModel for injection. get() builds it with a use case from one provider,
 * then sets the session from the other through BioAccessViewModelMembersInjector.injectSession.
 * Each call returns a new instance with freshly resolved dependencies.
 */
package com.norvavik.amedigital.ui.myaccount.ameplus;

import com.norvavik.amedigital.api.UserApi;
import com.norvavik.amedigital.bioaccess.usecase.ProcessBioAccessUseCase;

public final class BioAccessViewModelFactory implements dagger.internal.Factory<BioAccessViewModel> {
   private final javax.inject.Provider<UserApi> sessionProvider;
   private final javax.inject.Provider<ProcessBioAccessUseCase> useCaseProvider;

   public BioAccessViewModelFactory(javax.inject.Provider<ProcessBioAccessUseCase> useCaseProvider, javax.inject.Provider<UserApi> sessionProvider) {
      this.useCaseProvider = useCaseProvider;
      this.sessionProvider = sessionProvider;
   }

   public static BioAccessViewModelFactory create(javax.inject.Provider<ProcessBioAccessUseCase> useCaseProvider, javax.inject.Provider<UserApi> sessionProvider) {
      return new BioAccessViewModelFactory(useCaseProvider, sessionProvider);
   }

   @Override
   public BioAccessViewModel get() {
      BioAccessViewModel viewModel = new BioAccessViewModel(this.useCaseProvider.get());
      // The session is assigned only after construction, so nothing in the constructor can rely on
      // it.
      BioAccessViewModelMembersInjector.injectSession(viewModel, this.sessionProvider.get());
      return viewModel;
   }
}
