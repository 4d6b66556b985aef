/*
 * Fetches the details of a single subject by its string id through FaqApi.getFaqSubjectDetail,
 * exposed as a Single of SubjectDetail from a UseCaseExecutor use case. Params wraps the non-null
 * id, and buildUseCaseSingle forwards it unchanged. The PostExecutionThread only reaches the base
 * class. Params equality and hash depend on the id string alone.
 */
package com.norvavik.amedigital.domain.faq;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.api.FaqApi;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.model.faq.SubjectDetail;

import io.reactivex.Single;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GetSubjectDetail extends UseCaseExecutor<SubjectDetail, GetSubjectDetail.Params> {
   private final FaqApi repository;

   public GetSubjectDetail(PostExecutionThread postExecutionThread, FaqApi emailFaqRepository) {
      super(postExecutionThread);
      Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
      Intrinsics.checkParameterIsNotNull(emailFaqRepository, "emailFaqRepository");
      this.repository = emailFaqRepository;
   }

   @Override
   public Single<SubjectDetail> buildUseCaseSingle(Params params) {
      // Only a null Params is rejected, with a synchronous exception; the id is guaranteed
      // non-null by the constructor, but an empty string is not checked and is forwarded as is.
      if (params == null) {
         throw new IllegalArgumentException(this.getParamsNullMessage());
      } else {
         return this.repository.getFaqSubjectDetail(params.getId());
      }
   }

   public static final class Params {
      private final String id;
      public static final GetSubjectDetail.Params.Companion Companion = new GetSubjectDetail.Params.Companion((DefaultConstructorMarker) null);

      public Params(String id) {
         // Throws on a null id, so every Params holds a non-null string.
         Intrinsics.checkParameterIsNotNull(id, "id");
         this.id = id;
      }

      public final String getId() {
         return this.id;
      }

      @Override
      public boolean equals(Object other) {
         if (this != other) {
            if (other instanceof GetSubjectDetail.Params) {
               GetSubjectDetail.Params params = (GetSubjectDetail.Params)other;
               // Equal when the id strings are equal by String.equals.
               if (Intrinsics.areEqual((Object) this.id, (Object) params.id)) {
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
         // The hash is the id's String hash, e.g. id "a" gives 97; the zero branch cannot be
         // reached through the checked constructor.
         return id != null ? id.hashCode() : 0;
      }

      @Override
      public String toString() {
         return "Params(id=" + this.id + ")";
      }

      public static final class Companion {
         /**
          * Same null check and result as the constructor.
          */
         public final GetSubjectDetail.Params create(String id) {
            Intrinsics.checkParameterIsNotNull(id, "id");
            return new GetSubjectDetail.Params(id);
         }

         private Companion() {
         }

         public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
         }
      }
   }
}
