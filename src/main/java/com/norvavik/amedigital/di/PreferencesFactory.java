/*
 * Provides the api-package ChatApi by passing the repository-package ChatApi from its provider
 * into the module's provideChatService method.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.api.ChatApi;

public final class PreferencesFactory implements dagger.internal.Factory<ChatApi> {
  private final ServiceModule2 module;

  /**
   * Written fully qualified because the imported com.norvavik.amedigital.api.ChatApi shares its
   * simple name; this is the input type, not the one returned.
   */
  private final javax.inject.Provider<com.norvavik.amedigital.repository.api.ChatApi> provider;

  public PreferencesFactory(ServiceModule2 module,
      javax.inject.Provider<com.norvavik.amedigital.repository.api.ChatApi> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static PreferencesFactory create(ServiceModule2 module,
      javax.inject.Provider<com.norvavik.amedigital.repository.api.ChatApi> provider) {
    return new PreferencesFactory(module, provider);
  }

  public static ChatApi providePreferences(ServiceModule2 module,
      com.norvavik.amedigital.repository.api.ChatApi service) {
    // Throws NullPointerException with this message if provideChatService returns null.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideChatService(service), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ChatApi get() {
    return providePreferences(module, provider.get());
  }
}
