/*
 * Supplies a UserApi by taking a Retrofit client from the injected Provider and passing it to
 * ServiceModule.userService, unlike ProvideStatementEntityFactory, which goes through
 * userService2.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.repository.api.UserApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvideDeviceEntityFactory implements Factory<UserApi> {
  private final ServiceModule module;

  private final Provider<Retrofit> provider;

  public ProvideDeviceEntityFactory(ServiceModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideDeviceEntityFactory create(
      ServiceModule module, Provider<Retrofit> provider) {
    return new ProvideDeviceEntityFactory(module, provider);
  }

  /**
   * A null from userService becomes a NullPointerException with the message below, so callers
   * never get null.
   */
  public static UserApi provideDeviceEntity(
      ServiceModule instance, Retrofit client) {
    return Preconditions.checkNotNull(instance.userService(client), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Nothing is cached here, so every call fetches the client again and reruns userService.
   */
  @Override
  public UserApi get() {
    return provideDeviceEntity(module, provider.get());
  }
}
