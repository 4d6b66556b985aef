/*
 * Dagger factory that constructs a new SendBioAccessDocumentUseCase each time get() is called,
 * resolving the thread and service providers at that point.
 */
package com.norvavik.amedigital.bioaccess.usecase;

import com.norvavik.amedigital.repository.BioAccessService;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This factory creates instances of SendBioAccessDocumentUseCase use case.
 */
public final class SendBioAccessDocumentUseCaseFactory implements Factory<SendBioAccessDocumentUseCase> {

  /**
   * Kept as Provider references, so resolution is deferred until get().
   */
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<BioAccessService> bioAccessRepositoryProvider;

  public SendBioAccessDocumentUseCaseFactory(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<BioAccessService> bioAccessRepositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.bioAccessRepositoryProvider = bioAccessRepositoryProvider;
  }

  /**
   * Static creator, equivalent to calling the constructor with the same two providers.
   */
  public static SendBioAccessDocumentUseCaseFactory create(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<BioAccessService> bioAccessRepositoryProvider) {

    return new SendBioAccessDocumentUseCaseFactory(
        postExecutionThreadProvider, bioAccessRepositoryProvider);
  }

  @Override
  public SendBioAccessDocumentUseCase get() {
    // No instance is cached, so two get() calls yield two distinct use cases. Whether those share
    // dependencies depends on what the providers return.
    return
        new SendBioAccessDocumentUseCase(
            postExecutionThreadProvider.get(), bioAccessRepositoryProvider.get());
  }
}
