/*
 * Provides a BioAccessApi by running ServiceModule.bioAccessService on a Retrofit. The constructor
 * and create() only store the module and provider; the Retrofit is fetched when get() runs. A null
 * result from the module throws NullPointerException on both the instance and static paths.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.repository.api.BioAccessApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvidesBioAccessServiceFactory implements Factory<BioAccessApi> {
  private final ServiceModule module;
  private final Provider<Retrofit> provider;

  public ProvidesBioAccessServiceFactory(ServiceModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public BioAccessApi get() {
    return Preconditions.checkNotNull(
        module.bioAccessService(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvidesBioAccessServiceFactory create(ServiceModule module, Provider<Retrofit> provider) {
    return new ProvidesBioAccessServiceFactory(module, provider);
  }

  /**
   * Bypasses the provider, because the caller supplies the Retrofit directly.
   */
  public static BioAccessApi provideBioAccessService(ServiceModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        module.bioAccessService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
