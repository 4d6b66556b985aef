package com.norvavik.amedigital.domain.faq;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.api.FaqApi;

import f.b.d_2;

import h.a.a_2;

/**
 * Creates a new GetClassificationSubjects on each get(), pulling a PostExecutionThread and a
 * FaqApi from the two providers every time.
 */
public final class GetClassificationSubjectsFactory implements d_2<GetClassificationSubjects> {
   private final a_2<PostExecutionThread> postExecutionThreadProvider;
   private final a_2<FaqApi> emailFaqRepositoryProvider;

   public GetClassificationSubjectsFactory(a_2<PostExecutionThread> postExecutionThreadProvider, a_2<FaqApi> emailFaqRepositoryProvider) {
      this.postExecutionThreadProvider = postExecutionThreadProvider;
      this.emailFaqRepositoryProvider = emailFaqRepositoryProvider;
   }

   @Override
   public GetClassificationSubjects get() {
      return new GetClassificationSubjects(this.postExecutionThreadProvider.get(), this.emailFaqRepositoryProvider.get());
   }

   /**
    * Static shorthand for the constructor. It keeps no reference to the factory it returns.
    */
   public static GetClassificationSubjectsFactory create(a_2<PostExecutionThread> postExecutionThreadProvider, a_2<FaqApi> emailFaqRepositoryProvider) {
      return new GetClassificationSubjectsFactory(postExecutionThreadProvider, emailFaqRepositoryProvider);
   }
}
