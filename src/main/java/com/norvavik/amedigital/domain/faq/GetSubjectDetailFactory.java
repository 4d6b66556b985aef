package com.norvavik.amedigital.domain.faq;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.api.FaqApi;

import f.b.d_2;

import h.a.a_2;

public final class GetSubjectDetailFactory implements d_2<GetSubjectDetail> {
   private final a_2<PostExecutionThread> postExecutionThreadProvider;
   private final a_2<FaqApi> emailFaqRepositoryProvider;

   public GetSubjectDetailFactory(a_2<PostExecutionThread> postExecutionThreadProvider, a_2<FaqApi> emailFaqRepositoryProvider) {
      this.postExecutionThreadProvider = postExecutionThreadProvider;
      this.emailFaqRepositoryProvider = emailFaqRepositoryProvider;
   }

   @Override
   public GetSubjectDetail get() {
      return new GetSubjectDetail(this.postExecutionThreadProvider.get(), this.emailFaqRepositoryProvider.get());
   }

   public static GetSubjectDetailFactory create(a_2<PostExecutionThread> postExecutionThreadProvider, a_2<FaqApi> emailFaqRepositoryProvider) {
      return new GetSubjectDetailFactory(postExecutionThreadProvider, emailFaqRepositoryProvider);
   }
}
