package com.norvavik.amedigital.di;

import com.norvavik.amedigital.repository.api.OAuthApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvideCardEntityFactory implements Factory<OAuthApi> {
  private final ServiceModule module;

  private final Provider<x> provider;

  public ProvideCardEntityFactory(ServiceModule module, Provider<x> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideCardEntityFactory create(
      ServiceModule module, Provider<x> provider) {
    return new ProvideCardEntityFactory(module, provider);
  }

  public static OAuthApi provideCardEntity(
      ServiceModule instance, x client) {
    return Preconditions.checkNotNull(instance.b2wOAuthService3(client), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OAuthApi get() {
    return provideCardEntity(module, provider.get());
  }
}
