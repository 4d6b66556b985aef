/*
 * Supplies a UserApi by taking a Retrofit client from the injected Provider and passing it to
 * ServiceModule.userService2, unlike ProvideDeviceEntityFactory, which goes through userService.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.repository.api.UserApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvideStatementEntityFactory implements Factory<UserApi> {
  private final ServiceModule module;

  private final Provider<Retrofit> provider;

  public ProvideStatementEntityFactory(ServiceModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideStatementEntityFactory create(
      ServiceModule module, Provider<Retrofit> provider) {
    return new ProvideStatementEntityFactory(module, provider);
  }

  /**
   * A null from userService2 becomes a NullPointerException with the message below, so callers
   * never get null.
   */
  public static UserApi provideStatementEntity(
      ServiceModule instance, Retrofit client) {
    return Preconditions.checkNotNull(instance.userService2(client), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Nothing is cached here, so every call fetches the client again and reruns userService2.
   */
  @Override
  public UserApi get() {
    return provideStatementEntity(module, provider.get());
  }
}
