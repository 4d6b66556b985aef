/*
 * Sends a transport card payment request to the transport card API and yields its response as a
 * Single. buildUseCaseObservable throws the superclass's null-params message for a null params
 * object; otherwise it forwards the wrapped request to payTransportCard. The nested params type
 * holds that request and uses the label mobileRechargeRequest in its null-check messages and in
 * toString.
 */
package com.norvavik.amedigital.usecase.transport;

import com.norvavik.amedigital.model.response.TransportPaymentResponse;
import com.norvavik.amedigital.model.transportcard.TransportCardRequest;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.api.TransportCardApi;

import io.reactivex.Single;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GetPaymentUseCase extends UseCaseExecutor<TransportPaymentResponse, GetPaymentUseCase.GetPaymentParams> {
  private final TransportCardApi transportRepository;

  public GetPaymentUseCase(PostExecutionThread postExecutionThread, TransportCardApi transportRepository) {
    super(postExecutionThread);
    Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
    Intrinsics.checkParameterIsNotNull(transportRepository, "transportRepository");
    this.transportRepository = transportRepository;
  }

  @Override
  public Single<TransportPaymentResponse> buildUseCaseObservable(GetPaymentUseCase.GetPaymentParams getPaymentParams) {
    // Throws here, synchronously, instead of returning a failing Single.
    if(getPaymentParams == null) {
      throw new IllegalArgumentException(getParamsNullMessage());
    }
    // The request object is passed as is; no field of it is checked or changed here.
    return transportRepository.payTransportCard(getPaymentParams.getRequest());
  }

  public static final class GetPaymentParams {
    public static final GetPaymentUseCase.GetPaymentParams.Companion Companion = new GetPaymentUseCase.GetPaymentParams.Companion(null);

    /**
     * Non-null once constructed, because both creation paths check it.
     */
    private final TransportCardRequest request;

    public GetPaymentParams(TransportCardRequest request) {
      // The null-check message names mobileRechargeRequest, not request, which matters when
      // searching for this failure.
      Intrinsics.checkParameterIsNotNull(request, "mobileRechargeRequest");
      this.request = request;
    }

    public final TransportCardRequest getRequest() {
      return request;
    }

    public static final class Companion {
      private Companion() {
      }

      /**
       * Checks for null under the same label as the constructor, then delegates to it.
       */
      public final GetPaymentUseCase.GetPaymentParams create(TransportCardRequest request) {
        Intrinsics.checkParameterIsNotNull(request, "mobileRechargeRequest");
        return new GetPaymentUseCase.GetPaymentParams(request);
      }

      /**
       * The marker is ignored; the static Companion field calls this with null to reach the
       * private constructor.
       */
      public Companion(DefaultConstructorMarker constructorMarker) {
        this();
      }
    }

    /**
     * Equality rests only on request, compared under Intrinsics.a. The hashCode below uses the same
     * field, so change both together.
     */
    public boolean equals(Object other) {
      if(this == other) {
        return true;
      }
      if(!(other instanceof GetPaymentUseCase.GetPaymentParams)) {
        return false;
      } else {
        GetPaymentUseCase.GetPaymentParams params = (GetPaymentUseCase.GetPaymentParams)other;
        return Intrinsics.areEqual(request, params.request);
      }
    }

    /**
     * Uses only the request's hash, in line with equals on the same field.
     */
    public int hashCode() {
      return request != null?request.hashCode():0;
    }

    /**
     * Prints under Params(mobileRechargeRequest=...), using the request's own toString.
     */
    public String toString() {
      return "Params(mobileRechargeRequest=" + request + ")";
    }
  }
}
