/*
 * Builds BecomeAmePlusViewModel for injection. get() resolves the validation and approval use
 * cases for the constructor, then resolves the session and sets it through the members injector.
 * Every get() call resolves all three providers again and returns a new view model.
 */
package com.norvavik.amedigital.ui.myaccount.ameplus;

import com.norvavik.amedigital.api.UserApi;
import com.norvavik.amedigital.domain.user.FindUserUseCase;
import com.norvavik.amedigital.bioaccess.usecase.GetBioAccessApprovalUseCase;

public final class BecomeAmePlusViewModelFactory implements dagger.internal.Factory<BecomeAmePlusViewModel> {
   private final javax.inject.Provider<GetBioAccessApprovalUseCase> approveUseCaseProvider;
   private final javax.inject.Provider<UserApi> sessionProvider;
   private final javax.inject.Provider<FindUserUseCase> validateUseCaseProvider;

   /**
    * The parameter order (validation, then approval, then session) differs from the field
    * declaration order, and callers of create must follow it.
    */
   public BecomeAmePlusViewModelFactory(javax.inject.Provider<FindUserUseCase> validateUseCaseProvider, javax.inject.Provider<GetBioAccessApprovalUseCase> approveUseCaseProvider, javax.inject.Provider<UserApi> sessionProvider) {
      this.validateUseCaseProvider = validateUseCaseProvider;
      this.approveUseCaseProvider = approveUseCaseProvider;
      this.sessionProvider = sessionProvider;
   }

   public static BecomeAmePlusViewModelFactory create(javax.inject.Provider<FindUserUseCase> validateUseCaseProvider, javax.inject.Provider<GetBioAccessApprovalUseCase> approveUseCaseProvider, javax.inject.Provider<UserApi> sessionProvider) {
      return new BecomeAmePlusViewModelFactory(validateUseCaseProvider, approveUseCaseProvider, sessionProvider);
   }

   @Override
   public BecomeAmePlusViewModel get() {
      BecomeAmePlusViewModel viewModel = new BecomeAmePlusViewModel(this.validateUseCaseProvider.get(), this.approveUseCaseProvider.get());
      // The session is set only after construction, so the view model has no session until this
      // line runs.
      BecomeAmePlusViewModelMembersInjector.injectSession(viewModel, this.sessionProvider.get());
      return viewModel;
   }
}
