/*
 * Dagger factory that builds a GetEgiftCategoriesUseCase from a provider for the post-execution
 * thread and a provider for the e-gift API.
 */
package com.norvavik.amedigital.domain.usecase.egift;

import com.norvavik.amedigital.api.EgiftApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetEgiftCategoriesUseCaseFactory implements Factory<GetEgiftCategoriesUseCase> {
   private final Provider<PostExecutionThread> postExecutionThreadProvider;
   private final Provider<EgiftApi> egiftRepositoryProvider;

   @Override
   public GetEgiftCategoriesUseCase get() {
      // Both providers are asked again on every get call, the thread provider first, so each call
      // yields a new use case; whether the dependencies are shared depends on how the providers
      // are bound.
      PostExecutionThread postExecutionThread = this.postExecutionThreadProvider.get();
      EgiftApi egiftRepository = this.egiftRepositoryProvider.get();
      return new GetEgiftCategoriesUseCase(postExecutionThread, egiftRepository);
   }

   /**
    * Static equivalent of the constructor; it holds the providers without calling them.
    */
   public static GetEgiftCategoriesUseCaseFactory create(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<EgiftApi> egiftRepositoryProvider) {
      return new GetEgiftCategoriesUseCaseFactory(postExecutionThreadProvider, egiftRepositoryProvider);
   }

   public GetEgiftCategoriesUseCaseFactory(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<EgiftApi> egiftRepositoryProvider) {
      this.postExecutionThreadProvider = postExecutionThreadProvider;
      this.egiftRepositoryProvider = egiftRepositoryProvider;
   }
}
