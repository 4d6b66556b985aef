/*
 * Dagger factory that builds a new GetSubjectDetail on each get(), pulling a PostExecutionThread
 * and a FaqApi from the two providers at call time. No instance is cached here, so whether
 * dependencies are shared is up to the providers; create is a static shortcut for the constructor.
 */
package com.norvavik.amedigital.domain.faq;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.api.FaqApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSubjectDetailFactory implements Factory<GetSubjectDetail> {
   private final Provider<PostExecutionThread> postExecutionThreadProvider;
   private final Provider<FaqApi> emailFaqRepositoryProvider;

   public GetSubjectDetailFactory(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<FaqApi> emailFaqRepositoryProvider) {
      this.postExecutionThreadProvider = postExecutionThreadProvider;
      this.emailFaqRepositoryProvider = emailFaqRepositoryProvider;
   }

   @Override
   public GetSubjectDetail get() {
      // A null from either provider makes the GetSubjectDetail constructor throw here.
      return new GetSubjectDetail(this.postExecutionThreadProvider.get(), this.emailFaqRepositoryProvider.get());
   }

   public static GetSubjectDetailFactory create(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<FaqApi> emailFaqRepositoryProvider) {
      return new GetSubjectDetailFactory(postExecutionThreadProvider, emailFaqRepositoryProvider);
   }
}
