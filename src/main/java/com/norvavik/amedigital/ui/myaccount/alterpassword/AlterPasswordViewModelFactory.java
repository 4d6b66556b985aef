/*
 * Builds an AlterPasswordViewModel for dependency injection. It holds a provider of
 * AuthRepository, and each get() call returns a new view model.
 */
package com.norvavik.amedigital.ui.myaccount.alterpassword;

import com.norvavik.amedigital.repository.AuthRepository;

public final class AlterPasswordViewModelFactory implements dagger.internal.Factory<AlterPasswordViewModel> {
   private final javax.inject.Provider<AuthRepository> repositoryProvider;

   public AlterPasswordViewModelFactory(javax.inject.Provider<AuthRepository> repositoryProvider) {
      this.repositoryProvider = repositoryProvider;
   }

   public static AlterPasswordViewModelFactory create(javax.inject.Provider<AuthRepository> repositoryProvider) {
      return new AlterPasswordViewModelFactory(repositoryProvider);
   }

   @Override
   public AlterPasswordViewModel get() {
      // The repository is taken from the provider here, at each get() call, rather than in the
      // constructor.
      return new AlterPasswordViewModel(this.repositoryProvider.get());
   }
}
