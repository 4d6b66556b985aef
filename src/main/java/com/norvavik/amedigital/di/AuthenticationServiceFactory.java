/*
 * Supplies an AuthRepository built by ServiceModule2.provideAuthenticationService from two
 * CustomerApi instances. Both providers have the same type, so which is "app" and which is "user"
 * rests only on position, which is carried unchanged from the constructor and create() through
 * get() to the module.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.repository.AuthRepository;
import com.norvavik.amedigital.repository.api.CustomerApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthenticationServiceFactory implements Factory<AuthRepository> {
  private final ServiceModule2 module;

  private final Provider<CustomerApi> appProvider;

  private final Provider<CustomerApi> userProvider;

  public AuthenticationServiceFactory(ServiceModule2 module, Provider<CustomerApi> appProvider,
      Provider<CustomerApi> userProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.userProvider = userProvider;
  }

  @Override
  public AuthRepository get() {
    // Java evaluates arguments left to right, so on each call appProvider is resolved before
    // userProvider.
    return provideAuthenticationService(module, appProvider.get(), userProvider.get());
  }

  public static AuthenticationServiceFactory create(ServiceModule2 module,
      Provider<CustomerApi> appProvider, Provider<CustomerApi> userProvider) {
    return new AuthenticationServiceFactory(module, appProvider, userProvider);
  }

  public static AuthRepository provideAuthenticationService(ServiceModule2 instance,
      CustomerApi app, CustomerApi user) {
    return Preconditions.checkNotNull(instance.provideAuthenticationService(app, user), "Cannot return null from a non-@Nullable @Provides method");
  }
}
