/*
 * Retrofit interface for validating a stored card. It offers a random-charge check, where
 * confirmRandomCharge sends an AmountValue to the check sub-path of the same card id, and a VBA
 * validation.
 */
package com.norvavik.amedigital.repository.api;

import com.norvavik.amedigital.model.AmountValue;
import com.norvavik.amedigital.model.CreditCard;
import com.norvavik.amedigital.model.vba.VbaMethodData;

import io.reactivex.Completable;
import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface CardValidationApi {

    /**
     * Returns a Completable, so only whether the charge request succeeded comes back.
     */
    @POST("/api/vault/user/card/validations/randomCharge/{id}")
    Completable randomChargeCard(@Path("id") String id);

    @PUT("/api/vault/user/card/validations/randomCharge/{id}/check")
    Completable confirmRandomCharge(@Path("id") String id, @Body AmountValue amount);

    /**
     * Not under /user and takes no card id; it returns the VBA method data.
     */
    @GET("/api/vault/card/validations/method")
    Single<VbaMethodData> getVbaMethod();

    /**
     * Sends the card as the body and returns the card as updated by the server.
     */
    @PUT("/api/vault/user/card/validations/vba/{id}")
    Single<CreditCard> validateVba(@Path("id") String id, @Body CreditCard card);
}
