/*
 * Sends a FAQ email payload together with an int origin code through FaqApi.sendFaqEmail, packaged
 * as a use case on the UseCase base. Unlike the list and detail lookups it yields a Completable,
 * so callers learn only whether the send finished or failed, with no result value. Params carries
 * the non-null payload and the origin, and buildUseCaseCompletable forwards both unchanged. The
 * PostExecutionThread is only passed to the base class.
 */
package com.norvavik.amedigital.domain.faq;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.api.FaqApi;
import com.norvavik.amedigital.usecase.UseCase;
import com.norvavik.amedigital.model.faq.FaqSendEmail;

import io.reactivex.Completable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SendFaqEmail extends UseCase<SendFaqEmail.Params> {
   private final FaqApi repository;

   public SendFaqEmail(PostExecutionThread postExecutionThread, FaqApi emailFaqRepository) {
      super(postExecutionThread);
      Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
      Intrinsics.checkParameterIsNotNull(emailFaqRepository, "emailFaqRepository");
      this.repository = emailFaqRepository;
   }

   @Override
   public Completable buildUseCaseCompletable(Params params) {
      // Only a null Params is rejected, synchronously rather than as a failed Completable; origin
      // has no range check and goes to the repository as given.
      if (params == null) {
         throw new IllegalArgumentException(this.getParamsNullMessage());
      } else {
         // The payload object is handed over as is, so later changes to it by the caller could
         // affect what is sent if the repository reads it lazily.
         return this.repository.sendFaqEmail(params.getFaqSendEmail(), params.getOrigin());
      }
   }

   public static final class Params {
      private final FaqSendEmail faqSendEmail;
      private final int origin;
      public static final SendFaqEmail.Params.Companion Companion = new SendFaqEmail.Params.Companion((DefaultConstructorMarker) null);

      public Params(FaqSendEmail faqSendEmail, int origin) {
         // Rejects a null payload so buildUseCaseCompletable can pass it on without checking.
         Intrinsics.checkParameterIsNotNull(faqSendEmail, "faqSendEmail");
         this.faqSendEmail = faqSendEmail;
         this.origin = origin;
      }

      public final FaqSendEmail getFaqSendEmail() {
         return this.faqSendEmail;
      }

      public final int getOrigin() {
         return this.origin;
      }

      @Override
      public boolean equals(Object other) {
         if (this != other) {
            if (other instanceof SendFaqEmail.Params) {
               SendFaqEmail.Params params = (SendFaqEmail.Params)other;
               // Equal only when the payloads are equal by FaqSendEmail.equals and the origins
               // match.
               if (Intrinsics.areEqual(this.faqSendEmail, params.faqSendEmail) && this.origin == params.origin) {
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
         FaqSendEmail faqSendEmail = this.faqSendEmail;
         // Combines both fields with multiplier 31, e.g. a payload hashing to 10 with origin 1
         // gives 10 * 31 + 1 = 311; overflow wraps silently.
         return (faqSendEmail != null ? faqSendEmail.hashCode() : 0) * 31 + this.origin;
      }

      @Override
      public String toString() {
         return "Params(faqSendEmail=" + this.faqSendEmail + ", origin=" + this.origin + ")";
      }

      public static final class Companion {
         /**
          * Same null check and result as the constructor.
          */
         public final SendFaqEmail.Params create(FaqSendEmail faqSendEmail, int origin) {
            Intrinsics.checkParameterIsNotNull(faqSendEmail, "faqSendEmail");
            return new SendFaqEmail.Params(faqSendEmail, origin);
         }

         private Companion() {
         }

         public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
         }
      }
   }
}
