/*
 * Dagger factory that builds a PayEgiftUseCase from a provider for the post-execution thread and a
 * provider for the e-gift API.
 */
package com.norvavik.amedigital.domain.usecase.egift;

import com.norvavik.amedigital.api.EgiftApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PayEgiftUseCaseFactory implements Factory<PayEgiftUseCase> {
   private final Provider<PostExecutionThread> postExecutionThreadProvider;
   private final Provider<EgiftApi> egiftRepositoryProvider;

   @Override
   public PayEgiftUseCase get() {
      // Each get call queries both providers again, the thread provider first, so every call
      // yields a new use case; whether the dependencies are shared depends on the provider
      // bindings.
      PostExecutionThread postExecutionThread = this.postExecutionThreadProvider.get();
      EgiftApi egiftRepository = this.egiftRepositoryProvider.get();
      return new PayEgiftUseCase(postExecutionThread, egiftRepository);
   }

   /**
    * Static equivalent of the constructor; it holds the providers without calling them.
    */
   public static PayEgiftUseCaseFactory create(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<EgiftApi> egiftRepositoryProvider) {
      return new PayEgiftUseCaseFactory(postExecutionThreadProvider, egiftRepositoryProvider);
   }

   public PayEgiftUseCaseFactory(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<EgiftApi> egiftRepositoryProvider) {
      this.postExecutionThreadProvider = postExecutionThreadProvider;
      this.egiftRepositoryProvider = egiftRepositoryProvider;
   }
}
