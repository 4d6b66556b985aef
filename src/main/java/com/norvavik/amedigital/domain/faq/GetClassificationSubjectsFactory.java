/*
 * Dagger factory that constructs a new GetClassificationSubjects on each get(), drawing a
 * PostExecutionThread and a FaqApi from the two providers at call time. Nothing is cached here, so
 * instance sharing depends on the providers; create is a static shortcut for the constructor.
 */
package com.norvavik.amedigital.domain.faq;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.api.FaqApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetClassificationSubjectsFactory implements Factory<GetClassificationSubjects> {
   private final Provider<PostExecutionThread> postExecutionThreadProvider;
   private final Provider<FaqApi> emailFaqRepositoryProvider;

   public GetClassificationSubjectsFactory(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<FaqApi> emailFaqRepositoryProvider) {
      this.postExecutionThreadProvider = postExecutionThreadProvider;
      this.emailFaqRepositoryProvider = emailFaqRepositoryProvider;
   }

   @Override
   public GetClassificationSubjects get() {
      // A null from either provider makes the GetClassificationSubjects constructor throw at this
      // point.
      return new GetClassificationSubjects(this.postExecutionThreadProvider.get(), this.emailFaqRepositoryProvider.get());
   }

   public static GetClassificationSubjectsFactory create(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<FaqApi> emailFaqRepositoryProvider) {
      return new GetClassificationSubjectsFactory(postExecutionThreadProvider, emailFaqRepositoryProvider);
   }
}
