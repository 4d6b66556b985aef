/*
 * Builds a SkillsApi by passing the Retrofit from retrofitProvider to ServiceModule.helpieService.
 * Each get() resolves the Retrofit and calls the module anew, and the static provideHelpieService
 * does the same for a caller that already holds both. SkillsApi is the type that
 * ServiceModule2.provideHelpieService takes.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.repository.api.SkillsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HelpieServiceFactory implements Factory<SkillsApi> {
  private final ServiceModule module;

  private final Provider<retrofit2.Retrofit> retrofitProvider;

  public HelpieServiceFactory(ServiceModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SkillsApi get() {
    return provideHelpieService(module, retrofitProvider.get());
  }

  public static HelpieServiceFactory create(ServiceModule module,
      Provider<retrofit2.Retrofit> retrofitProvider) {
    return new HelpieServiceFactory(module, retrofitProvider);
  }

  public static SkillsApi provideHelpieService(ServiceModule instance, retrofit2.Retrofit retrofit) {
    // A null from helpieService raises a NullPointerException with this message instead of
    // reaching an injection target.
    return Preconditions.checkNotNull(instance.helpieService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
