/*
 * Dagger factory that produces a fresh ProcessBioAccessUseCase on each get() call from two
 * injected providers.
 */
package com.norvavik.amedigital.bioaccess.usecase;

import com.norvavik.amedigital.repository.BioAccessService;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This factory creates instances of ProcessBioAccessUseCase use case.
 */
public final class ProcessBioAccessUseCaseFactory implements Factory<ProcessBioAccessUseCase> {

  /**
   * Held as providers, so each dependency is resolved lazily inside get(), once per created use
   * case.
   */
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<BioAccessService> bioAccessRepositoryProvider;

  public ProcessBioAccessUseCaseFactory(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<BioAccessService> bioAccessRepositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.bioAccessRepositoryProvider = bioAccessRepositoryProvider;
  }

  /**
   * Static entry point that only forwards to the constructor.
   */
  public static ProcessBioAccessUseCaseFactory create(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<BioAccessService> bioAccessRepositoryProvider) {

    return new ProcessBioAccessUseCaseFactory(postExecutionThreadProvider,
        bioAccessRepositoryProvider);
  }

  @Override
  public ProcessBioAccessUseCase get() {
    // The thread provider goes first and the service second, matching the ProcessBioAccessUseCase
    // constructor.
    return new ProcessBioAccessUseCase(postExecutionThreadProvider.get(),
        bioAccessRepositoryProvider.get());
  }
}
