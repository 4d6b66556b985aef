/*
 * Transport-card operations delegated to TransportApi: listing cities, listing product groups for
 * a city id and card id, and submitting a card payment; each method returns the service's Single
 * unchanged.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.api.TransportCardApi;
import com.norvavik.amedigital.model.response.TransportPaymentResponse;
import com.norvavik.amedigital.model.transportcard.TransportCardRequest;
import com.norvavik.amedigital.model.transportcard.TransportCity;
import com.norvavik.amedigital.model.transportcard.TransportProductGroup;
import com.norvavik.amedigital.repository.api.TransportApi;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TransportRepository implements TransportCardApi {
    private final TransportApi transportService;

    @Override
    public Single<List<TransportCity>> listTransportCities() {
        return this.transportService.getCities();
    }

    @Override
    public Single<List<TransportProductGroup>> listTransportProducts(String cityId, String cardId) {
        // Both ids must be non-null; the Kotlin checks throw an exception naming the parameter
        // before the service is called.
        Intrinsics.checkParameterIsNotNull(cityId, "cityId");
        Intrinsics.checkParameterIsNotNull(cardId, "cardId");
        return this.transportService.getProducts(cityId, cardId);
    }

    @Override
    public Single<TransportPaymentResponse> payTransportCard(TransportCardRequest request) {
        // A null request fails here rather than inside the service.
        Intrinsics.checkParameterIsNotNull(request, "request");
        return this.transportService.submitPayment(request);
    }

    public TransportRepository(TransportApi transportService) {
        Intrinsics.checkParameterIsNotNull(transportService, "transportService");
        this.transportService = transportService;
    }
}
