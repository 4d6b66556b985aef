/*
 * Loads the list of classifications for an int origin code through FaqApi.listFaqClassifications,
 * exposed as a Single from a UseCaseExecutor use case. Params wraps just that origin, and
 * buildUseCaseSingle unwraps it and forwards it. The PostExecutionThread is handed to the base
 * class only. Params equality and hash are based on the origin value alone.
 */
package com.norvavik.amedigital.domain.faq;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.api.FaqApi;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.model.faq.Classification;

import io.reactivex.Single;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GetClassifications extends UseCaseExecutor<List<? extends Classification>, GetClassifications.Params> {
   private final FaqApi repository;

   public GetClassifications(PostExecutionThread postExecutionThread, FaqApi emailFaqRepository) {
      super(postExecutionThread);
      Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
      Intrinsics.checkParameterIsNotNull(emailFaqRepository, "emailFaqRepository");
      this.repository = emailFaqRepository;
   }

   @Override
   public Single<List<? extends Classification>> buildUseCaseSingle(Params params) {
      // Boxing the primitive origin never yields null when Params exists, so this test only
      // rejects a null Params, throwing synchronously.
      if ((params != null ? Integer.valueOf(params.getOrigin()) : null) == null) {
         throw new IllegalArgumentException(this.getParamsNullMessage());
      } else {
         // The cast to raw Single lets the repository's result be returned under the declared
         // wildcard list type.
         return (Single) this.repository.listFaqClassifications(params.getOrigin());
      }
   }

   public static final class Params {
      private final int origin;
      public static final GetClassifications.Params.Companion Companion = new GetClassifications.Params.Companion((DefaultConstructorMarker) null);

      /**
       * No validation: any int, including zero or negatives, is accepted and later forwarded as
       * is.
       */
      public Params(int origin) {
         this.origin = origin;
      }

      public final int getOrigin() {
         return this.origin;
      }

      @Override
      public boolean equals(Object other) {
         if (this != other) {
            if (other instanceof GetClassifications.Params) {
               GetClassifications.Params params = (GetClassifications.Params)other;
               if (this.origin == params.origin) {
                  return true;
               }
            }

            return false;
         } else {
            return true;
         }
      }

      @Override
      public int hashCode() {
         // The hash is the origin itself, e.g. origin 3 hashes to 3, which keeps it consistent
         // with equals.
         return this.origin;
      }

      @Override
      public String toString() {
         return "Params(origin=" + this.origin + ")";
      }

      public static final class Companion {
         /**
          * Equivalent to calling the constructor; no checks are needed because origin is a
          * primitive.
          */
         public final GetClassifications.Params create(int origin) {
            return new GetClassifications.Params(origin);
         }

         private Companion() {
         }

         public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
         }
      }
   }
}
