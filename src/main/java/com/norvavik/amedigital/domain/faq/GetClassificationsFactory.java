package com.norvavik.amedigital.domain.faq;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.api.FaqApi;

import f.b.d_2;

import h.a.a_2;

/**
 * Builds a fresh GetClassifications on every get() and caches nothing between calls.
 */
public final class GetClassificationsFactory implements d_2<GetClassifications> {
   private final a_2<PostExecutionThread> postExecutionThreadProvider;
   private final a_2<FaqApi> emailFaqRepositoryProvider;

   public GetClassificationsFactory(a_2<PostExecutionThread> postExecutionThreadProvider, a_2<FaqApi> emailFaqRepositoryProvider) {
      this.postExecutionThreadProvider = postExecutionThreadProvider;
      this.emailFaqRepositoryProvider = emailFaqRepositoryProvider;
   }

   @Override
   public GetClassifications get() {
      // Both providers are asked for a value on each call, so every use case gets whatever the
      // providers return at that moment.
      return new GetClassifications(this.postExecutionThreadProvider.get(), this.emailFaqRepositoryProvider.get());
   }

   public static GetClassificationsFactory create(a_2<PostExecutionThread> postExecutionThreadProvider, a_2<FaqApi> emailFaqRepositoryProvider) {
      return new GetClassificationsFactory(postExecutionThreadProvider, emailFaqRepositoryProvider);
   }
}
