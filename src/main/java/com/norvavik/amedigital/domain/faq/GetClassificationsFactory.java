/*
 * Dagger factory that creates a new GetClassifications on every get(), taking a
 * PostExecutionThread and a FaqApi from its providers at that moment. It keeps no instance itself,
 * so sharing of dependencies is decided by the providers; create is a static shortcut for the
 * constructor.
 */
package com.norvavik.amedigital.domain.faq;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.api.FaqApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetClassificationsFactory implements Factory<GetClassifications> {
   private final Provider<PostExecutionThread> postExecutionThreadProvider;
   private final Provider<FaqApi> emailFaqRepositoryProvider;

   public GetClassificationsFactory(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<FaqApi> emailFaqRepositoryProvider) {
      this.postExecutionThreadProvider = postExecutionThreadProvider;
      this.emailFaqRepositoryProvider = emailFaqRepositoryProvider;
   }

   @Override
   public GetClassifications get() {
      // A null from either provider makes the GetClassifications constructor throw here.
      return new GetClassifications(this.postExecutionThreadProvider.get(), this.emailFaqRepositoryProvider.get());
   }

   public static GetClassificationsFactory create(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<FaqApi> emailFaqRepositoryProvider) {
      return new GetClassificationsFactory(postExecutionThreadProvider, emailFaqRepositoryProvider);
   }
}
