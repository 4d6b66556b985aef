/*
 * Loads the list of classification subjects for a given id and origin code through
 * FaqApi.listFaqSubjects, exposed as a Single from a UseCaseExecutor use case. Params carries a
 * non-null id string and an int origin; buildUseCaseSingle passes both to the repository
 * unchanged. The PostExecutionThread goes only to the base class. Params is a value holder whose
 * equality and hash combine both fields.
 */
package com.norvavik.amedigital.domain.faq;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.api.FaqApi;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.model.faq.ClassificationSubject;

import io.reactivex.Single;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GetClassificationSubjects extends UseCaseExecutor<List<? extends ClassificationSubject>, GetClassificationSubjects.Params> {
   private final FaqApi repository;

   public GetClassificationSubjects(PostExecutionThread postExecutionThread, FaqApi emailFaqRepository) {
      super(postExecutionThread);
      Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
      Intrinsics.checkParameterIsNotNull(emailFaqRepository, "emailFaqRepository");
      this.repository = emailFaqRepository;
   }

   @Override
   public Single<List<? extends ClassificationSubject>> buildUseCaseSingle(Params params) {
      // Only a null Params is rejected here, with a synchronous exception; the id is already
      // non-null from the constructor, and origin has no range check, so any int, including
      // negatives, is forwarded.
      if (params == null) {
         throw new IllegalArgumentException(this.getParamsNullMessage());
      } else {
         // The cast to raw Single lets the repository's result be returned under the declared
         // wildcard list type.
         return (Single) this.repository.listFaqSubjects(params.getId(), params.getOrigin());
      }
   }

   public static final class Params {
      private final String id;
      private final int origin;
      public static final GetClassificationSubjects.Params.Companion Companion = new GetClassificationSubjects.Params.Companion((DefaultConstructorMarker) null);

      public Params(String id, int origin) {
         // Rejecting a null id here is what lets buildUseCaseSingle skip its own id check.
         Intrinsics.checkParameterIsNotNull(id, "id");
         this.id = id;
         this.origin = origin;
      }

      public final String getId() {
         return this.id;
      }

      public final int getOrigin() {
         return this.origin;
      }

      @Override
      public boolean equals(Object other) {
         if (this != other) {
            if (other instanceof GetClassificationSubjects.Params) {
               GetClassificationSubjects.Params params = (GetClassificationSubjects.Params)other;
               // Equal only when the id strings match by String.equals and the origins are the
               // same int.
               if (Intrinsics.areEqual((Object) this.id, (Object) params.id) && this.origin == params.origin) {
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
         String id = this.id;
         // Combines the two fields with the usual multiplier 31, e.g. id "a" (hash 97) and origin
         // 2 give 97 * 31 + 2 = 3009; large values wrap around in int arithmetic.
         return (id != null ? id.hashCode() : 0) * 31 + this.origin;
      }

      @Override
      public String toString() {
         return "Params(id=" + this.id + ", origin=" + this.origin + ")";
      }

      public static final class Companion {
         /**
          * Same id check and result as the constructor.
          */
         public final GetClassificationSubjects.Params create(String id, int origin) {
            Intrinsics.checkParameterIsNotNull(id, "id");
            return new GetClassificationSubjects.Params(id, origin);
         }

         private Companion() {
         }

         public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
         }
      }
   }
}
