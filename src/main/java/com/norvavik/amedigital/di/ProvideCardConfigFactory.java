/*
 * Supplies a HelpieApi by taking a SkillsApi from the injected Provider and passing it to
 * ServiceModule2.provideHelpieService; create and the constructor only store the module and
 * provider.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.api.HelpieApi;
import com.norvavik.amedigital.repository.api.SkillsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideCardConfigFactory implements Factory<HelpieApi> {
  private final ServiceModule2 module;

  private final Provider<SkillsApi> provider;

  public ProvideCardConfigFactory(ServiceModule2 module, Provider<SkillsApi> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideCardConfigFactory create(
      ServiceModule2 module, Provider<SkillsApi> provider) {
    return new ProvideCardConfigFactory(module, provider);
  }

  /**
   * A null from provideHelpieService becomes a NullPointerException with the message below, so
   * callers never get null.
   */
  public static HelpieApi provideCardConfig(
      ServiceModule2 instance, SkillsApi service) {
    return Preconditions.checkNotNull(instance.provideHelpieService(service), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Nothing is cached, so every call fetches a SkillsApi again and reruns provideHelpieService.
   */
  @Override
  public HelpieApi get() {
    return provideCardConfig(module, provider.get());
  }
}
