/*
 * Turns the OAuthApi from serviceProvider into a B2wTokenApi by calling
 * ServiceModule2.provideB2wOAuthService, which wraps it in a new OAuthRepository. get() resolves
 * the provider and calls the module again on each use. The two static methods give the same result
 * without a factory instance.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.api.B2wTokenApi;
import com.norvavik.amedigital.repository.api.OAuthApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class B2wOAuthServiceFactory implements Factory<B2wTokenApi> {
  private final ServiceModule2 module;

  private final Provider<OAuthApi> serviceProvider;

  public B2wOAuthServiceFactory(ServiceModule2 module, Provider<OAuthApi> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public B2wTokenApi get() {
    // Routes through the static provideB2wOAuthService, so get() and the static entry points share
    // one null rule and one message.
    return provideB2wOAuthService(module, serviceProvider.get());
  }

  public static B2wOAuthServiceFactory create(ServiceModule2 module,
      Provider<OAuthApi> serviceProvider) {
    return new B2wOAuthServiceFactory(module, serviceProvider);
  }

  /**
   * Delegates to provideB2wOAuthService, as proxyProvide does. A null from it raises
   * NullPointerException with this message.
   */
  public static B2wTokenApi provideB2wOAuthService(ServiceModule2 instance,
      OAuthApi b2wOAuthService) {
    return Preconditions.checkNotNull(instance.provideB2wOAuthService(b2wOAuthService), "Cannot return null from a non-@Nullable @Provides method");
  }

  /** Proxies {@link ServiceModule2#provideB2wOAuthService(OAuthApi)}. */
  public static B2wTokenApi proxyProvide(ServiceModule2 instance, OAuthApi provider) {
    // This body is the same as the static provideB2wOAuthService above, so a change to one has to
    // be repeated in the other to keep them equal.
    return Preconditions.checkNotNull(
        instance.provideB2wOAuthService(provider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
