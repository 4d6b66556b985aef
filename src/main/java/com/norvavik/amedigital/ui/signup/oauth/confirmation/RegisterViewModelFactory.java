package com.norvavik.amedigital.ui.signup.oauth.confirmation;

import com.norvavik.amedigital.usecase.oauth.OAuthRegistrationUseCase;

/**
 * Builds a new RegisterViewModel on every get call and takes the use case from the provider each
 * time.
 */
public final class RegisterViewModelFactory implements f.b.d_2<RegisterViewModel> {
   private final h.a.a_2<OAuthRegistrationUseCase> provider;

   @Override
   public RegisterViewModel get() {
      return new RegisterViewModel(this.provider.get());
   }

   public RegisterViewModelFactory(h.a.a_2<OAuthRegistrationUseCase> provider) {
      this.provider = provider;
   }

   public static RegisterViewModelFactory create(h.a.a_2<OAuthRegistrationUseCase> provider) {
      return new RegisterViewModelFactory(provider);
   }
}
