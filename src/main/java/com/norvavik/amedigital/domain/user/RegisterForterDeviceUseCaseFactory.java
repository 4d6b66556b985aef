/*
 * Dagger factory that creates a new device-registration use case on each get, pulling the thread
 * and the user API from their providers at call time.
 */
package com.norvavik.amedigital.domain.user;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.api.UserApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterForterDeviceUseCaseFactory implements Factory<RegisterForterDeviceUseCase> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<UserApi> repositoryProvider;

  public RegisterForterDeviceUseCaseFactory(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<UserApi> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Equivalent to calling the constructor; the providers are not yet invoked.
   */
  public static RegisterForterDeviceUseCaseFactory create(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<UserApi> repositoryProvider) {
    return new RegisterForterDeviceUseCaseFactory(postExecutionThreadProvider, repositoryProvider);
  }

  @Override
  public RegisterForterDeviceUseCase get() {
    // The thread provider is called first, then the repository provider, and a fresh use case is
    // built from both.
    return new RegisterForterDeviceUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
  }
}
