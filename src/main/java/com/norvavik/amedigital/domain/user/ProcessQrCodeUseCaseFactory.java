/*
 * Gives Dagger a new ProcessQrCodeUseCase per get call, resolving the post-execution thread and
 * the user API from their providers each time.
 */
package com.norvavik.amedigital.domain.user;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.api.UserApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProcessQrCodeUseCaseFactory implements Factory<ProcessQrCodeUseCase> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<UserApi> repositoryProvider;

  public ProcessQrCodeUseCaseFactory(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<UserApi> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Static counterpart of the constructor; the providers are only stored, not queried.
   */
  public static ProcessQrCodeUseCaseFactory create(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<UserApi> repositoryProvider) {
    return new ProcessQrCodeUseCaseFactory(postExecutionThreadProvider, repositoryProvider);
  }

  @Override
  public ProcessQrCodeUseCase get() {
    // Each call returns a distinct use case, while the providers decide whether the thread and API
    // instances are reused.
    return new ProcessQrCodeUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
  }
}
