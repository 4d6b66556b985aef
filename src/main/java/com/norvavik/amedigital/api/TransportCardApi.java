/*
 * Declares transport card calls: listing cities, listing product groups for a transport and
 * operator, and paying with a TransportCardRequest.
 */
package com.norvavik.amedigital.api;

import com.norvavik.amedigital.model.response.TransportPaymentResponse;
import com.norvavik.amedigital.model.transportcard.TransportCardRequest;
import com.norvavik.amedigital.model.transportcard.TransportCity;
import com.norvavik.amedigital.model.transportcard.TransportProductGroup;

import java.util.List;

public interface TransportCardApi {

    io.reactivex.Single<List<TransportCity>> listTransportCities();

    /**
     * Payment emits a TransportPaymentResponse rather than a Transaction.
     */
    io.reactivex.Single<TransportPaymentResponse> payTransportCard(TransportCardRequest request);

    /**
     * Takes transportId then operator, both Strings, so swapping them compiles. Emits product
     * groups, not single products.
     */
    io.reactivex.Single<List<TransportProductGroup>> listTransportProducts(
        String transportId,
        String operator
    );
}
