package com.norvavik.amedigital.usecase.transport;

import com.norvavik.amedigital.model.response.TransportPaymentResponse;
import com.norvavik.amedigital.model.transportcard.TransportCardRequest;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.api.TransportCardApi;

import g.b.p;

import i.f.b.g_2;
import i.f.b.j_2;

/**
 * Sends a transport card payment request and emits the TransportPaymentResponse. Params are
 * required.
 */
public final class GetPaymentUseCase extends UseCaseExecutor<TransportPaymentResponse, GetPaymentUseCase.GetPaymentParams> {
  private final TransportCardApi transportRepository;

  public GetPaymentUseCase(PostExecutionThread postExecutionThread, TransportCardApi transportRepository) {
    super(postExecutionThread);
    j_2.b(postExecutionThread, "postExecutionThread");
    j_2.b(transportRepository, "transportRepository");
    this.transportRepository = transportRepository;
  }

  @Override
  public p<TransportPaymentResponse> buildUseCaseObservable(GetPaymentUseCase.GetPaymentParams getPaymentParams) {
    // Null params are rejected with IllegalArgumentException, so payTransportCard is never called
    // without a request.
    if(getPaymentParams == null) {
      throw new IllegalArgumentException(getParamsNullMessage());
    }
    return transportRepository.payTransportCard(getPaymentParams.getRequest());
  }

  public static final class GetPaymentParams {
    /**
     * Shared instance made through the marker constructor with null. The argument is unused.
     */
    public static final GetPaymentUseCase.GetPaymentParams.Companion Companion = new GetPaymentUseCase.GetPaymentParams.Companion(null);

    private final TransportCardRequest request;

    public GetPaymentParams(TransportCardRequest request) {
      j_2.b(request, "mobileRechargeRequest");
      this.request = request;
    }

    public final TransportCardRequest getRequest() {
      return request;
    }

    public static final class Companion {
      private Companion() {
      }

      public final GetPaymentUseCase.GetPaymentParams create(TransportCardRequest request) {
        j_2.b(request, "mobileRechargeRequest");
        return new GetPaymentUseCase.GetPaymentParams(request);
      }

      public Companion(g_2 constructorMarker) {
        this();
      }
    }

    /**
     * Equality rests only on request, compared under j_2.a. The hashCode below uses the same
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
        return j_2.a(request, params.request);
      }
    }

    public int hashCode() {
      // A null request hashes to 0.
      return request != null?request.hashCode():0;
    }

    public String toString() {
      return "Params(mobileRechargeRequest=" + request + ")";
    }
  }
}
