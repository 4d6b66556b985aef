/*
 * Builds a PhoneRechargeApi by passing a MobileRechargeApi taken from the injected provider into
 * ServiceModule2.provideMobileRechargeService. get() resolves the dependency first and then calls
 * the static proxyProvide, which callers can also use directly with an instance they already hold.
 * A null from the module makes checkNotNull throw a NullPointerException with the message shown.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.repository.api.MobileRechargeApi;
import com.norvavik.amedigital.api.PhoneRechargeApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MobileRechargeServiceFactory implements Factory<PhoneRechargeApi> {
  private final ServiceModule2 module;
  private final Provider<MobileRechargeApi> provider;

  public MobileRechargeServiceFactory(ServiceModule2 module, Provider<MobileRechargeApi> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PhoneRechargeApi get() {
    // provider.get() runs on every call before the module method, so whether one MobileRechargeApi
    // is shared between calls depends on how that provider is scoped.
    return proxyProvide(module, provider.get());
  }

  public static MobileRechargeServiceFactory create(
      ServiceModule2 module, Provider<MobileRechargeApi> provider) {
    return new MobileRechargeServiceFactory(module, provider);
  }

  /** Proxies {@link ServiceModule2#provideMobileRechargeService(MobileRechargeApi)}. */
  public static PhoneRechargeApi proxyProvide(
      ServiceModule2 instance, MobileRechargeApi provider) {
    return Preconditions.checkNotNull(
        instance.provideMobileRechargeService(provider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
