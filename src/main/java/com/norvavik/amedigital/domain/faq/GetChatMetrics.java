/*
 * Sends one chat metric through the injected FaqApi and exposes the server's ChatMetricResponse as
 * a Single, packaged as a use case on the UseCaseExecutor base. A caller wraps a ChatMetric in
 * Params, directly or through Params.Companion.create, and buildUseCaseSingle unwraps it and
 * forwards it to FaqApi.sendChatMetric. The PostExecutionThread is only passed up to the base
 * class. Params is an immutable value holder whose equality and hash depend solely on the wrapped
 * metric.
 */
package com.norvavik.amedigital.domain.faq;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.api.FaqApi;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.model.ChatMetric;
import com.norvavik.amedigital.model.ChatMetricResponse;

import io.reactivex.Single;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GetChatMetrics extends UseCaseExecutor<ChatMetricResponse, GetChatMetrics.Params> {
   private final FaqApi repository;

   public GetChatMetrics(PostExecutionThread postExecutionThread, FaqApi emailFaqRepository) {
      super(postExecutionThread);
      // These checks run after super(), so the base class has already received the thread before a
      // null is rejected here; Intrinsics throws at once on null.
      Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
      Intrinsics.checkParameterIsNotNull(emailFaqRepository, "emailFaqRepository");
      this.repository = emailFaqRepository;
   }

   @Override
   public Single<ChatMetricResponse> buildUseCaseSingle(Params params) {
      // Both a null Params and a null metric throw here, synchronously, instead of producing a
      // failing Single; the constructor already forbids a null metric, so in practice only a null
      // Params reaches the exception.
      if ((params != null ? params.getChatMetric() : null) == null) {
         throw new IllegalArgumentException(this.getParamsNullMessage());
      } else {
         return this.repository.sendChatMetric(params.getChatMetric());
      }
   }

   public static final class Params {
      /**
       * Set once in the constructor and never null afterwards.
       */
      private final ChatMetric chatMetric;
      /**
       * A single shared companion instance, reached as Params.Companion, offers create as a
       * factory alongside the public constructor.
       */
      public static final GetChatMetrics.Params.Companion Companion = new GetChatMetrics.Params.Companion((DefaultConstructorMarker) null);

      public Params(ChatMetric chatMetric) {
         Intrinsics.checkParameterIsNotNull(chatMetric, "chatMetric");
         this.chatMetric = chatMetric;
      }

      public final ChatMetric getChatMetric() {
         return this.chatMetric;
      }

      @Override
      public boolean equals(Object other) {
         if (this != other) {
            if (other instanceof GetChatMetrics.Params) {
               GetChatMetrics.Params params = (GetChatMetrics.Params)other;
               // Two Params are equal when their metrics are equal by ChatMetric.equals; areEqual
               // also treats two nulls as equal.
               if (Intrinsics.areEqual(this.chatMetric, params.chatMetric)) {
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
         ChatMetric chatMetric = this.chatMetric;
         // Hash is just the metric's hash, so it agrees with equals; the zero branch for null
         // cannot be reached through the checked constructor.
         return chatMetric != null ? chatMetric.hashCode() : 0;
      }

      @Override
      public String toString() {
         return "Params(chatMetric=" + this.chatMetric + ")";
      }

      public static final class Companion {
         /**
          * Same null check and result as calling the constructor directly.
          */
         public final GetChatMetrics.Params create(ChatMetric chatMetric) {
            Intrinsics.checkParameterIsNotNull(chatMetric, "chatMetric");
            return new GetChatMetrics.Params(chatMetric);
         }

         private Companion() {
         }

         public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
         }
      }
   }
}
