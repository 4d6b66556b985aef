/*
 * Retrofit interface used by CashOutRepository for moving money out: a JSON transfer and a
 * cash-out to a saved bank account. Both return the resulting Transaction.
 */
package com.norvavik.amedigital.repository.api;

import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.Transfer;
import com.norvavik.amedigital.model.request.OnlyAmountRequest;

import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CashOutApi {
    /**
     * ownerId travels as a query parameter, while the Transfer is the JSON body.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/wallet/user/transfers")

    Single<Transaction>
    transfer(@Query("ownerId") String ownerId, @Body Transfer transfer);

    /**
     * The path id selects the bank account to cash out to, and the body holds only the amount.
     */
    @PUT("/api/wallet/user/cashout/bank-account/{id}")

    Single<Transaction> cashOutBankAccount(@Path("id") String id, @Body OnlyAmountRequest onlyAmountRequest);
}
