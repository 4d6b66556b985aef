/*
 * Dagger factory that builds a GetEgiftProductListUseCase from a provider for the post-execution
 * thread and a provider for the e-gift API.
 */
package com.norvavik.amedigital.domain.usecase.egift;

import com.norvavik.amedigital.api.EgiftApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetEgiftProductListUseCaseFactory implements Factory<GetEgiftProductListUseCase> {
   private final Provider<PostExecutionThread> postExecutionThreadProvider;
   private final Provider<EgiftApi> egiftRepositoryProvider;

   @Override
   public GetEgiftProductListUseCase get() {
      // Every get call asks both providers again, the thread provider first, and returns a new use
      // case; whether the thread and repository are shared depends on how the providers are bound.
      PostExecutionThread postExecutionThread = this.postExecutionThreadProvider.get();
      EgiftApi egiftRepository = this.egiftRepositoryProvider.get();
      return new GetEgiftProductListUseCase(postExecutionThread, egiftRepository);
   }

   /**
    * Static equivalent of the constructor; it holds the providers without calling them.
    */
   public static GetEgiftProductListUseCaseFactory create(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<EgiftApi> egiftRepositoryProvider) {
      return new GetEgiftProductListUseCaseFactory(postExecutionThreadProvider, egiftRepositoryProvider);
   }

   public GetEgiftProductListUseCaseFactory(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<EgiftApi> egiftRepositoryProvider) {
      this.postExecutionThreadProvider = postExecutionThreadProvider;
      this.egiftRepositoryProvider = egiftRepositoryProvider;
   }
}
