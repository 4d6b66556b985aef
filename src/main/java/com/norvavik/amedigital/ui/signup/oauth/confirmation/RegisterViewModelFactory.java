/*
 * A Dagger factory that builds a new RegisterViewModel on each get, taking the use case from the
 * provider at that moment rather than at construction.
 */
package com.norvavik.amedigital.ui.signup.oauth.confirmation;

import com.norvavik.amedigital.usecase.oauth.OAuthRegistrationUseCase;

public final class RegisterViewModelFactory implements dagger.internal.Factory<RegisterViewModel> {
   private final javax.inject.Provider<OAuthRegistrationUseCase> provider;

   @Override
   public RegisterViewModel get() {
      return new RegisterViewModel(this.provider.get());
   }

   public RegisterViewModelFactory(javax.inject.Provider<OAuthRegistrationUseCase> provider) {
      this.provider = provider;
   }

   /**
    * Static helper that only wraps the constructor.
    */
   public static RegisterViewModelFactory create(javax.inject.Provider<OAuthRegistrationUseCase> provider) {
      return new RegisterViewModelFactory(provider);
   }
}
