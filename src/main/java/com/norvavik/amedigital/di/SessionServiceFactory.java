/*
 * Builds a SessionRepository by passing an AuthApi from the injected provider to
 * ServiceModule2.provideSessionService. get() resolves the AuthApi and hands it to the static
 * proxyProvide, which also accepts an AuthApi the caller already holds. If the module returns
 * null, checkNotNull throws a NullPointerException with the message shown.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.repository.SessionRepository;
import com.norvavik.amedigital.repository.api.AuthApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SessionServiceFactory implements Factory<SessionRepository> {
  private final ServiceModule2 module;
  private final Provider<AuthApi> provider;

  public SessionServiceFactory(ServiceModule2 module, Provider<AuthApi> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SessionRepository get() {
    // Each call pulls an AuthApi from the provider before the module runs, so sharing across calls
    // is decided by that provider's scope.
    return proxyProvide(module, provider.get());
  }

  public static SessionServiceFactory create(
      ServiceModule2 module, Provider<AuthApi> provider) {
    return new SessionServiceFactory(module, provider);
  }

  /** Proxies {@link ServiceModule2#provideSessionService(AuthApi)}. */
  public static SessionRepository proxyProvide(ServiceModule2 instance, AuthApi provider) {
    return Preconditions.checkNotNull(
        instance.provideSessionService(provider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
