/*
 * Adapts a repository-layer BankAccountApi into the api-package BankAccountApi for Dagger. get()
 * takes the repository-layer one from the provider and passes it to the module's
 * provideBankService method.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.api.BankAccountApi;

public final class CoreDataSourceFactory implements dagger.internal.Factory<BankAccountApi> {
  private final ServiceModule2 module;

  /**
   * Written fully qualified because its simple name clashes with the imported
   * com.norvavik.amedigital.api.BankAccountApi; the two are distinct types.
   */
  private final javax.inject.Provider<com.norvavik.amedigital.repository.api.BankAccountApi> provider;

  public CoreDataSourceFactory(ServiceModule2 module,
      javax.inject.Provider<com.norvavik.amedigital.repository.api.BankAccountApi> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static CoreDataSourceFactory create(ServiceModule2 module,
      javax.inject.Provider<com.norvavik.amedigital.repository.api.BankAccountApi> provider) {
    return new CoreDataSourceFactory(module, provider);
  }

  public static BankAccountApi provideCoreDataSource(ServiceModule2 module,
      com.norvavik.amedigital.repository.api.BankAccountApi service) {
    // Throws NullPointerException with this message if provideBankService returns null.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideBankService(service), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BankAccountApi get() {
    return provideCoreDataSource(module, provider.get());
  }
}
