/*
 * Dagger factory that builds a new GetBioAccessApprovalUseCase on each get(), pulling both
 * dependencies from their providers at that moment rather than when the factory is constructed.
 */
package com.norvavik.amedigital.bioaccess.usecase;

import com.norvavik.amedigital.repository.BioAccessService;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This factory creates instances of GetBioAccessApprovalUseCase use case.
 */
public final class GetBioAccessApprovalUseCaseFactory
    implements Factory<GetBioAccessApprovalUseCase> {

  /**
   * The providers are stored, not resolved, so nothing is requested from them until get() runs.
   */
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<BioAccessService> bioAccessRepositoryProvider;

  public GetBioAccessApprovalUseCaseFactory(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<BioAccessService> bioAccessRepositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.bioAccessRepositoryProvider = bioAccessRepositoryProvider;
  }

  /**
   * Static creator that does exactly what the constructor does with the same two providers.
   */
  public static GetBioAccessApprovalUseCaseFactory create(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<BioAccessService> bioAccessRepositoryProvider) {

    return new GetBioAccessApprovalUseCaseFactory(postExecutionThreadProvider,
        bioAccessRepositoryProvider);
  }

  @Override
  public GetBioAccessApprovalUseCase get() {
    // The argument order must match the use case constructor: the post-execution thread first,
    // then the service.
    return
        new GetBioAccessApprovalUseCase(
            postExecutionThreadProvider.get(),
            bioAccessRepositoryProvider.get());
  }
}
