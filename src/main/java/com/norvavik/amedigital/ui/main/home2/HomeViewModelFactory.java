/*
 * Dagger factory that builds HomeViewModel from three injected providers. create is a static
 * shortcut for the constructor. get reads one value from each provider and passes them, in
 * constructor order, to a new HomeViewModel on every call.
 */
package com.norvavik.amedigital.ui.main.home2;

import com.norvavik.amedigital.usecase.chat.GetBadgesUseCase;
import com.norvavik.amedigital.domain.user.GetUserUseCase;
import com.norvavik.amedigital.repository.AuthRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HomeViewModelFactory implements Factory<HomeViewModel> {
   private final Provider<AuthRepository> authenticationRepositoryProvider;
   private final Provider<GetBadgesUseCase> checkMessageExistenceUseCaseProvider;
   private final Provider<GetUserUseCase> getCustomerUseCaseProvider;

   public HomeViewModelFactory(Provider<AuthRepository> authenticationRepositoryProvider, Provider<GetBadgesUseCase> checkMessageExistenceUseCaseProvider, Provider<GetUserUseCase> getCustomerUseCaseProvider) {
      super();
      this.authenticationRepositoryProvider = authenticationRepositoryProvider;
      this.checkMessageExistenceUseCaseProvider = checkMessageExistenceUseCaseProvider;
      this.getCustomerUseCaseProvider = getCustomerUseCaseProvider;
   }

   public static HomeViewModelFactory create(Provider<AuthRepository> authenticationRepositoryProvider, Provider<GetBadgesUseCase> checkMessageExistenceUseCaseProvider, Provider<GetUserUseCase> getCustomerUseCaseProvider) {
      return new HomeViewModelFactory(authenticationRepositoryProvider, checkMessageExistenceUseCaseProvider, getCustomerUseCaseProvider);
   }

   @Override
   public HomeViewModel get() {
      // Providers are read in constructor parameter order: auth repository, badges use case, then
      // user use case.
      AuthRepository authRepository = this.authenticationRepositoryProvider.get();
      GetBadgesUseCase badgesUseCase = this.checkMessageExistenceUseCaseProvider.get();
      GetUserUseCase userUseCase = this.getCustomerUseCaseProvider.get();
      // The HomeViewModel constructor throws if any provider returned null.
      return new HomeViewModel(authRepository, badgesUseCase, userUseCase);
   }
}
