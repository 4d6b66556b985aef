/*
 * Lists transport product groups for a city and a card through the transport card API.
 * buildUseCaseObservable throws the superclass's null-params message for a null params object;
 * otherwise it passes cityId and then cardId to listTransportProducts and returns its Single. The
 * nested params type holds both ids as strings and defines equality and hashing over the pair,
 * with city first.
 */
package com.norvavik.amedigital.usecase.transport;

import com.norvavik.amedigital.model.transportcard.TransportProductGroup;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.api.TransportCardApi;

import io.reactivex.Single;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GetProductGroupsUseCase extends UseCaseExecutor<List<TransportProductGroup>, GetProductGroupsUseCase.GetProductGroupsParams> {
  private final TransportCardApi transportRepository;

  public GetProductGroupsUseCase(PostExecutionThread postExecutionThread, TransportCardApi transportRepository) {
    super(postExecutionThread);
    Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
    Intrinsics.checkParameterIsNotNull(transportRepository, "transportRepository");
    this.transportRepository = transportRepository;
  }

  @Override
  public Single<List<TransportProductGroup>> buildUseCaseObservable(GetProductGroupsUseCase.GetProductGroupsParams getParamsParams) {
    // Throws before the repository is reached, so a null params never produces a Single.
    if(getParamsParams == null) {
      throw new IllegalArgumentException(getParamsNullMessage());
    }
    // The argument order is city first, then card; swapping them would send each id in the other's
    // place without any type error, since both are strings.
    return transportRepository.listTransportProducts(getParamsParams.getCityId(), getParamsParams.getCardId());
  }

  public static final class GetProductGroupsParams {
    public static final GetProductGroupsUseCase.GetProductGroupsParams.Companion Companion = new GetProductGroupsUseCase.GetProductGroupsParams.Companion(null);

    /**
     * Both ids are fixed at construction and checked for null, city first, so a params object
     * always carries both.
     */
    private final String cityId;
    private final String cardId;

    public GetProductGroupsParams(String cityId, String cardId) {
      // If both ids are null, the failure names cityId, because it is checked first.
      Intrinsics.checkParameterIsNotNull(cityId, "cityId");
      Intrinsics.checkParameterIsNotNull(cardId, "cardId");
      this.cityId = cityId;
      this.cardId = cardId;
    }

    public final String getCityId() {
      return cityId;
    }

    public final String getCardId() {
      return cardId;
    }

    /**
     * Two params are equal when both cityId and cardId match under Intrinsics.a. Change hashCode together
     * with any change here.
     */
    public boolean equals(Object other) {
      if(this == other) {
        return true;
      }
      if(!(other instanceof GetProductGroupsUseCase.GetProductGroupsParams)) {
        return false;
      } else {
        GetProductGroupsUseCase.GetProductGroupsParams params = (GetProductGroupsUseCase.GetProductGroupsParams)other;
        return Intrinsics.areEqual(cityId, params.cityId) && Intrinsics.areEqual(cardId, params.cardId);
      }
    }

    public int hashCode() {
      // Combines the two hashes as cityIdHash * 31 + cardIdHash. For example, cityId "1" (hash 49)
      // and cardId "2" (hash 50) give 49 * 31 + 50 = 1569. Large values wrap around in int
      // arithmetic.
      int cityIdHash = cityId != null?cityId.hashCode():0;
      String cardIdValue = cardId;
      return (cityIdHash * 31 + (cardIdValue != null?cardIdValue.hashCode():0));
    }

    /**
     * For example, cityId 10 and cardId 7 print as Params(cityId=10, cardId=7).
     */
    public String toString() {
      return "Params(cityId=" + cityId + ", cardId=" + cardId + ")";
    }

    /**
     * Gives callers Companion.create; the private no-arg constructor means the static field holds
     * the only instance.
     */
    public static final class Companion {
      private Companion() {
      }

      /**
       * Repeats the constructor's null checks in the same order before building.
       */
      public final GetProductGroupsUseCase.GetProductGroupsParams create(String cityId, String cardId) {
        Intrinsics.checkParameterIsNotNull(cityId, "cityId");
        Intrinsics.checkParameterIsNotNull(cardId, "cardId");
        return new GetProductGroupsUseCase.GetProductGroupsParams(cityId, cardId);
      }

      /**
       * Unlike the other params companions shown, this constructor does not call this(), and the
       * marker is simply ignored.
       */
      public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      }
    }
  }
}
