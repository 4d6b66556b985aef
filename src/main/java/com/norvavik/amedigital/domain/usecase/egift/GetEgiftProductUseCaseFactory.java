/*
 * Dagger factory that builds a GetEgiftProductUseCase from a provider for the post-execution
 * thread and a provider for the e-gift API.
 */
package com.norvavik.amedigital.domain.usecase.egift;

import com.norvavik.amedigital.api.EgiftApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetEgiftProductUseCaseFactory implements Factory<GetEgiftProductUseCase> {
   private final Provider<PostExecutionThread> postExecutionThreadProvider;
   private final Provider<EgiftApi> egiftRepositoryProvider;

   @Override
   public GetEgiftProductUseCase get() {
      // Both providers are asked again on each get call, the thread provider first, so every call
      // returns a new use case; whether the dependencies are shared depends on how the providers
      // are bound.
      PostExecutionThread postExecutionThread = this.postExecutionThreadProvider.get();
      EgiftApi egiftRepository = this.egiftRepositoryProvider.get();
      return new GetEgiftProductUseCase(postExecutionThread, egiftRepository);
   }

   /**
    * Static equivalent of the constructor; it holds the providers without calling them.
    */
   public static GetEgiftProductUseCaseFactory create(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<EgiftApi> egiftRepositoryProvider) {
      return new GetEgiftProductUseCaseFactory(postExecutionThreadProvider, egiftRepositoryProvider);
   }

   public GetEgiftProductUseCaseFactory(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<EgiftApi> egiftRepositoryProvider) {
      this.postExecutionThreadProvider = postExecutionThreadProvider;
      this.egiftRepositoryProvider = egiftRepositoryProvider;
   }
}
