/*
 * Retrofit interface for bringing money in: cash-in from a saved bank account, a JSON cash-in
 * posted as a Transfer, a bank-slip call for a value, and a raw GET for any URL.
 */
package com.norvavik.amedigital.repository.api;

import com.norvavik.amedigital.model.OnlyValueRequest;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.Transfer;
import com.norvavik.amedigital.model.request.OnlyAmountRequest;

import io.reactivex.Single;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface CashInApi {
    /**
     * The path id selects the bank account, and the body carries only the amount.
     */
    @PUT("/api/wallet/user/cashin/bank-account/{id}")

    Single<Transaction> cashInBankAccount(@Path("id") String id, @Body OnlyAmountRequest onlyAmountRequest);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/wallet/user/cash/in")

    Single<Transaction> cashIn(@Body Transfer cashInRequest);

    @POST("/api/services/bankslip")

    Single<Transaction> payBankSlip(@Body OnlyValueRequest onlyValueRequest);

    @GET
    Single<ResponseBody> fetchUrl(@Url String url);
}
