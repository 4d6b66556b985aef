package com.norvavik.amedigital.domain.faq;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.api.FaqApi;

import f.b.d_2;

import h.a.a_2;

/**
 * Produces a new SendFaqEmail per get(), with both dependencies taken from the providers at call
 * time.
 */
public final class SendFaqEmailFactory implements d_2<SendFaqEmail> {
   private final a_2<PostExecutionThread> postExecutionThreadProvider;
   private final a_2<FaqApi> emailFaqRepositoryProvider;

   public SendFaqEmailFactory(a_2<PostExecutionThread> postExecutionThreadProvider, a_2<FaqApi> emailFaqRepositoryProvider) {
      this.postExecutionThreadProvider = postExecutionThreadProvider;
      this.emailFaqRepositoryProvider = emailFaqRepositoryProvider;
   }

   @Override
   public SendFaqEmail get() {
      return new SendFaqEmail(this.postExecutionThreadProvider.get(), this.emailFaqRepositoryProvider.get());
   }

   /**
    * Static shorthand for the constructor, taking the same two providers.
    */
   public static SendFaqEmailFactory create(a_2<PostExecutionThread> postExecutionThreadProvider, a_2<FaqApi> emailFaqRepositoryProvider) {
      return new SendFaqEmailFactory(postExecutionThreadProvider, emailFaqRepositoryProvider);
   }
}
