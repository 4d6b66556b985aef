package com.norvavik.amedigital.domain.faq;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.api.FaqApi;

import f.b.d_2;

import h.a.a_2;

/**
 * Each get() constructs a new GetChatMetrics from the current provider values. No instance is
 * shared between calls.
 */
public final class GetChatMetricsFactory implements d_2<GetChatMetrics> {
   private final a_2<PostExecutionThread> postExecutionThreadProvider;
   private final a_2<FaqApi> emailFaqRepositoryProvider;

   public GetChatMetricsFactory(a_2<PostExecutionThread> postExecutionThreadProvider, a_2<FaqApi> emailFaqRepositoryProvider) {
      this.postExecutionThreadProvider = postExecutionThreadProvider;
      this.emailFaqRepositoryProvider = emailFaqRepositoryProvider;
   }

   @Override
   public GetChatMetrics get() {
      return new GetChatMetrics(this.postExecutionThreadProvider.get(), this.emailFaqRepositoryProvider.get());
   }

   /**
    * Static shorthand for the constructor, taking the same two providers.
    */
   public static GetChatMetricsFactory create(a_2<PostExecutionThread> postExecutionThreadProvider, a_2<FaqApi> emailFaqRepositoryProvider) {
      return new GetChatMetricsFactory(postExecutionThreadProvider, emailFaqRepositoryProvider);
   }
}
