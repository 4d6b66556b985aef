/*
 * Dagger factory that builds a new GetChatMetrics on every get() call, taking a
 * PostExecutionThread and a FaqApi from its two providers at that moment. It stores no instance of
 * its own, so whether those dependencies are shared depends entirely on the providers; create is a
 * static shortcut for the constructor.
 */
package com.norvavik.amedigital.domain.faq;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.api.FaqApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetChatMetricsFactory implements Factory<GetChatMetrics> {
   private final Provider<PostExecutionThread> postExecutionThreadProvider;
   private final Provider<FaqApi> emailFaqRepositoryProvider;

   public GetChatMetricsFactory(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<FaqApi> emailFaqRepositoryProvider) {
      this.postExecutionThreadProvider = postExecutionThreadProvider;
      this.emailFaqRepositoryProvider = emailFaqRepositoryProvider;
   }

   @Override
   public GetChatMetrics get() {
      // Both providers are queried on each call; a null from either makes the GetChatMetrics
      // constructor throw.
      return new GetChatMetrics(this.postExecutionThreadProvider.get(), this.emailFaqRepositoryProvider.get());
   }

   public static GetChatMetricsFactory create(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<FaqApi> emailFaqRepositoryProvider) {
      return new GetChatMetricsFactory(postExecutionThreadProvider, emailFaqRepositoryProvider);
   }
}
