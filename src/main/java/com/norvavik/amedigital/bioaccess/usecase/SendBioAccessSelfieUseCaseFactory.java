/*
 * Dagger factory that creates a new SendBioAccessSelfieUseCase per get(), fetching the thread and
 * service from their providers on every call.
 */
package com.norvavik.amedigital.bioaccess.usecase;

import com.norvavik.amedigital.repository.BioAccessService;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This factory creates instances of SendBioAccessSelfieUseCase use case.
 */
public final class SendBioAccessSelfieUseCaseFactory implements Factory<SendBioAccessSelfieUseCase> {

  /**
   * Providers rather than instances, so each get() asks them again.
   */
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<BioAccessService> bioAccessRepositoryProvider;

  public SendBioAccessSelfieUseCaseFactory(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<BioAccessService> bioAccessRepositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.bioAccessRepositoryProvider = bioAccessRepositoryProvider;
  }

  /**
   * Static creator that simply delegates to the constructor.
   */
  public static SendBioAccessSelfieUseCaseFactory create(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<BioAccessService> bioAccessRepositoryProvider) {

    return new SendBioAccessSelfieUseCaseFactory(
        postExecutionThreadProvider, bioAccessRepositoryProvider);
  }

  @Override
  public SendBioAccessSelfieUseCase get() {
    // The thread comes first and the service second, as the SendBioAccessSelfieUseCase constructor
    // declares them.
    return
        new SendBioAccessSelfieUseCase(
            postExecutionThreadProvider.get(), bioAccessRepositoryProvider.get());
  }
}
