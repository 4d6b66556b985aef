/*
 * Retrofit interface for transport card payments: list the cities, list the product groups for a
 * city and a card, and submit a payment.
 */
package com.norvavik.amedigital.repository.api;

import com.norvavik.amedigital.model.response.TransportPaymentResponse;
import com.norvavik.amedigital.model.transportcard.TransportCardRequest;
import com.norvavik.amedigital.model.transportcard.TransportCity;
import com.norvavik.amedigital.model.transportcard.TransportProductGroup;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface TransportApi {

    @GET("/api/services/transport/places")
    Single<List<TransportCity>> getCities();

    /**
     * Both ids fill the path in city-then-card order, so swapping the arguments addresses a
     * different resource.
     */
    @GET("/api/services/transport/products/{cityId}/{cardId}")
    Single<List<TransportProductGroup>> getProducts(@Path("cityId") String cityId, @Path("cardId") String cardId);

    /**
     * The payment returns its own TransportPaymentResponse rather than a Transaction.
     */
    @POST("/api/services/transport")
    Single<TransportPaymentResponse> submitPayment(@Body TransportCardRequest body);
}
