/*
 * Dagger factory that constructs a new SendFaqEmail on every get(), drawing a PostExecutionThread
 * and a FaqApi from the providers at that moment. It caches nothing, so sharing of dependencies
 * depends on the providers; create is a static shortcut for the constructor.
 */
package com.norvavik.amedigital.domain.faq;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.api.FaqApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendFaqEmailFactory implements Factory<SendFaqEmail> {
   private final Provider<PostExecutionThread> postExecutionThreadProvider;
   private final Provider<FaqApi> emailFaqRepositoryProvider;

   public SendFaqEmailFactory(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<FaqApi> emailFaqRepositoryProvider) {
      this.postExecutionThreadProvider = postExecutionThreadProvider;
      this.emailFaqRepositoryProvider = emailFaqRepositoryProvider;
   }

   @Override
   public SendFaqEmail get() {
      // A null from either provider makes the SendFaqEmail constructor throw here.
      return new SendFaqEmail(this.postExecutionThreadProvider.get(), this.emailFaqRepositoryProvider.get());
   }

   public static SendFaqEmailFactory create(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<FaqApi> emailFaqRepositoryProvider) {
      return new SendFaqEmailFactory(postExecutionThreadProvider, emailFaqRepositoryProvider);
   }
}
