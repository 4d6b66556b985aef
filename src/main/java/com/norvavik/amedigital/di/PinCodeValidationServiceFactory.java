/*
 * Builds an SmsApi by handing an SmsValidationApi from the injected provider to
 * ServiceModule2.providePinCodeValidationService. get() resolves that dependency and then defers
 * to the static proxyProvide, which also accepts an already obtained SmsValidationApi. If the
 * module returns null, checkNotNull throws a NullPointerException with the message shown.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.repository.api.SmsValidationApi;
import com.norvavik.amedigital.api.SmsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PinCodeValidationServiceFactory implements Factory<SmsApi> {
  private final ServiceModule2 module;
  private final Provider<SmsValidationApi> provider;

  public PinCodeValidationServiceFactory(
      ServiceModule2 module, Provider<SmsValidationApi> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SmsApi get() {
    // The provider is consulted again on every get(), so reuse of one SmsValidationApi across
    // calls depends entirely on that provider's scoping.
    return proxyProvide(module, provider.get());
  }

  public static PinCodeValidationServiceFactory create(
      ServiceModule2 module, Provider<SmsValidationApi> provider) {
    return new PinCodeValidationServiceFactory(module, provider);
  }

  /** Proxies {@link ServiceModule2#providePinCodeValidationService(SmsValidationApi)}. */
  public static SmsApi proxyProvide(ServiceModule2 instance, SmsValidationApi provider) {
    return Preconditions.checkNotNull(
        instance.providePinCodeValidationService(provider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
