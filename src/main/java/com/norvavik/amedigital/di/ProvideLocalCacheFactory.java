/*
 * Dagger factory for the PostExecutionThread that calls AppModule.provideLocalCache on each get(),
 * which means every call gets a new UiThread because neither this class nor that method keeps an
 * instance. A null result fails Preconditions.checkNotNull with a NullPointerException.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideLocalCacheFactory implements Factory<PostExecutionThread> {
  private final AppModule module;

  public ProvideLocalCacheFactory(AppModule module) {
    this.module = module;
  }

  public static PostExecutionThread provideLocalCache(AppModule module) {
    return Preconditions.checkNotNull(module.provideLocalCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideLocalCacheFactory create(AppModule module) {
    return new ProvideLocalCacheFactory(module);
  }

  @Override
  public PostExecutionThread get() {
    return provideLocalCache(module);
  }
}
