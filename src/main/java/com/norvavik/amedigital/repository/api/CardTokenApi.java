/*
 * Retrofit interface for the user's tokenized cards in the vault: list, add, update by id and
 * delete by id.
 */
package com.norvavik.amedigital.repository.api;

import com.norvavik.amedigital.model.CreditCard;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface CardTokenApi {
    /**
     * Only the list call declares a JSON content type; the POST and PUT take theirs from the body
     * converter.
     */
    @GET("/api/vault/user/card/token")
    @Headers({"Content-Type: application/json"})
    Single<List<CreditCard>> listCards();

    @POST("/api/vault/user/card/token")
    Single<CreditCard> addCard(@Body CreditCard card);

    @PUT("/api/vault/user/card/token/{id}")
    Single<CreditCard> updateCard(@Path("id") String id, @Body CreditCard card);

    /**
     * Returns a Completable, so a delete reports only success or failure.
     */
    @DELETE("/api/vault/user/card/token/{id}")
    Completable deleteCard(@Path("id") String id);
}
