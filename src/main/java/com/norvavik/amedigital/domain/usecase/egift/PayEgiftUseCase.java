/*
 * Submits an e-gift payment. buildObservable takes the EgiftPaymentRequest out of Params and
 * passes it to the e-gift repository's payEgift call, returning a Single of the payment response.
 * Params wraps that one request, with equality and hashing delegated to it, and its Companion
 * create method is equivalent to the constructor. The PostExecutionThread goes to the
 * UseCaseExecutor superclass.
 */
package com.norvavik.amedigital.domain.usecase.egift;

import com.norvavik.amedigital.api.EgiftApi;
import com.norvavik.amedigital.model.request.EgiftPaymentRequest;
import com.norvavik.amedigital.model.response.EgiftPaymentResponse;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;

import io.reactivex.Single;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PayEgiftUseCase extends UseCaseExecutor<EgiftPaymentResponse, PayEgiftUseCase.Params> {
   private final EgiftApi egiftRepository;

   @Override
   public Single<EgiftPaymentResponse> buildObservable(PayEgiftUseCase.Params params) {
      if(params == null) {
         // A null Params throws with the superclass's message before any payment call is made.
         throw new IllegalArgumentException(this.getParamsNullMessage());
      } else {
         // The request inside Params may itself be null; it is passed on without a check.
         return this.egiftRepository.payEgift(params.getPaymentRequest());
      }
   }

   public PayEgiftUseCase(PostExecutionThread postExecutionThread, EgiftApi egiftRepository) {
      super(postExecutionThread);
      this.egiftRepository = egiftRepository;
   }

   public static final class Params {
      public static final PayEgiftUseCase.Params.Companion Companion = new PayEgiftUseCase.Params.Companion((DefaultConstructorMarker)null);
      /**
       * Stored by reference without copying.
       */
      private final EgiftPaymentRequest paymentRequest;

      public final EgiftPaymentRequest getPaymentRequest() {
         return this.paymentRequest;
      }

      public Params(EgiftPaymentRequest egiftPaymentRequest) {
         super();
         this.paymentRequest = egiftPaymentRequest;
      }

      @Override
      public boolean equals(Object o) {
         if(this != o) {
            if(o instanceof PayEgiftUseCase.Params) {
               PayEgiftUseCase.Params other = (PayEgiftUseCase.Params)o;
               // The check is null-safe: the Params are equal when both requests are null, or when
               // EgiftPaymentRequest.equals says the two requests match.
               if(Intrinsics.areEqual(this.paymentRequest, other.paymentRequest)) {
                  return true;
               }
            }

            return false;
         }

         return true;
      }

      @Override
      public int hashCode() {
         EgiftPaymentRequest paymentRequest = this.paymentRequest;
         // Using 0 for a null request keeps hashCode consistent with equals.
         return paymentRequest != null?paymentRequest.hashCode():0;
      }

      @Override
      public String toString() {
         // The printed label is egiftPaymentRequest, the constructor parameter name, rather than
         // the field name.
         return "Params(egiftPaymentRequest=" + this.paymentRequest + ")";
      }

      public static final class Companion {
         private Companion() {
         }

         public final PayEgiftUseCase.Params create(EgiftPaymentRequest egiftPaymentRequest) {
            return new PayEgiftUseCase.Params(egiftPaymentRequest);
         }

         public Companion(DefaultConstructorMarker marker) {
            this();
         }
      }
   }
}
