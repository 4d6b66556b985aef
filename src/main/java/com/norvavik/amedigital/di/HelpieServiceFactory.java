package com.norvavik.amedigital.di;

import com.norvavik.amedigital.repository.api.SkillsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds SkillsApi through ServiceModule.helpieService. Nothing is cached: each get() reads
 * retrofitProvider again and calls the module anew.
 */
public final class HelpieServiceFactory implements Factory<SkillsApi> {
  private final ServiceModule module;

  private final Provider<o.x> retrofitProvider;

  public HelpieServiceFactory(ServiceModule module, Provider<o.x> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SkillsApi get() {
    return provideHelpieService(module, retrofitProvider.get());
  }

  public static HelpieServiceFactory create(ServiceModule module,
      Provider<o.x> retrofitProvider) {
    return new HelpieServiceFactory(module, retrofitProvider);
  }

  /**
   * Throws NullPointerException with this message when helpieService returns null.
   */
  public static SkillsApi provideHelpieService(ServiceModule instance, o.x retrofit) {
    return Preconditions.checkNotNull(instance.helpieService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
