/*
 * Dagger factory that builds a ResendVerificationCodeViewModel from four use-case providers. The
 * graph calls create once with the providers. It then calls get each time a view model is needed,
 * and get pulls one value from every provider and passes them to the constructor in a fixed order.
 */
package com.norvavik.amedigital.ui.signup.oauth.resendverificationcode;

import com.norvavik.amedigital.usecase.oauth.AmeOAuthClearUseCase;
import com.norvavik.amedigital.usecase.oauth.AmeOAuthStoreUseCase;
import com.norvavik.amedigital.usecase.pincode.RequestSmsCodeUseCase;
import com.norvavik.amedigital.usecase.pincode.ResendSmsCodeUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ResendVerificationCodeViewModelFactory implements Factory<ResendVerificationCodeViewModel> {
  /**
   * Providers match the constructor by position, not by field name. This one supplies the
   * AmeOAuthStoreUseCase, the next one the AmeOAuthClearUseCase, then ResendSmsCodeUseCase and
   * RequestSmsCodeUseCase.
   */
  private final Provider<AmeOAuthStoreUseCase> validateSmsCodeProvider;

  private final Provider<AmeOAuthClearUseCase> resendSmsCodeProvider;

  private final Provider<ResendSmsCodeUseCase> oauthTokenProvider;

  private final Provider<RequestSmsCodeUseCase> oauthSignUpProvider;

  public ResendVerificationCodeViewModelFactory(Provider<AmeOAuthStoreUseCase> validateSmsCodeProvider,
      Provider<AmeOAuthClearUseCase> resendSmsCodeProvider,
      Provider<ResendSmsCodeUseCase> oauthTokenProvider,
      Provider<RequestSmsCodeUseCase> oauthSignUpProvider) {
    this.validateSmsCodeProvider = validateSmsCodeProvider;
    this.resendSmsCodeProvider = resendSmsCodeProvider;
    this.oauthTokenProvider = oauthTokenProvider;
    this.oauthSignUpProvider = oauthSignUpProvider;
  }

  @Override
  public ResendVerificationCodeViewModel get() {
    // Every call builds a new view model and pulls each dependency from its provider; nothing is
    // cached in this factory.
    return new ResendVerificationCodeViewModel(validateSmsCodeProvider.get(), resendSmsCodeProvider.get(), oauthTokenProvider.get(), oauthSignUpProvider.get());
  }

  public static ResendVerificationCodeViewModelFactory create(Provider<AmeOAuthStoreUseCase> validateSmsCodeProvider,
      Provider<AmeOAuthClearUseCase> resendSmsCodeProvider,
      Provider<ResendSmsCodeUseCase> oauthTokenProvider,
      Provider<RequestSmsCodeUseCase> oauthSignUpProvider) {
    return new ResendVerificationCodeViewModelFactory(validateSmsCodeProvider, resendSmsCodeProvider, oauthTokenProvider, oauthSignUpProvider);
  }
}
