/*
 * Supplies an OAuthApi by taking a Retrofit client from the injected Provider and passing it to
 * ServiceModule.oAuthService3; create and the constructor only store the two.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.repository.api.OAuthApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvideCardEntityFactory implements Factory<OAuthApi> {
  private final ServiceModule module;

  private final Provider<Retrofit> provider;

  public ProvideCardEntityFactory(ServiceModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideCardEntityFactory create(
      ServiceModule module, Provider<Retrofit> provider) {
    return new ProvideCardEntityFactory(module, provider);
  }

  /**
   * A null from oAuthService3 becomes a NullPointerException with the message below, so callers
   * never get null.
   */
  public static OAuthApi provideCardEntity(
      ServiceModule instance, Retrofit client) {
    return Preconditions.checkNotNull(instance.oAuthService3(client), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Nothing is cached here, so every call fetches the client again and reruns oAuthService3.
   */
  @Override
  public OAuthApi get() {
    return provideCardEntity(module, provider.get());
  }
}
