/*
 * Retrofit interface for the wallet: split balances, a paged statement list filtered by operation
 * type and status, and a single statement by id.
 */
package com.norvavik.amedigital.repository.api;

import com.norvavik.amedigital.model.BalanceResponse;
import com.norvavik.amedigital.model.Paging;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.enums.OperationType;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface WalletApi {
    @GET("/api/wallet/user/balances/splited")
    @Headers({"Content-Type: application/json"})
    Single<BalanceResponse> getBalances();

    /**
     * page and size are plain ints and always sent. A null operationType is left out by Retrofit,
     * and each element of status becomes its own status parameter.
     */
    @GET("/api/wallet/user/statements")
    @Headers({"Content-Type: application/json"})
    Single<Paging<Transaction>> getStatements(@Query("page") int page, @Query("size") int size, @Query("operationType") OperationType operationType, @Query("status") List<String> status);

    /**
     * The path id selects one statement, which is returned as a Transaction.
     */
    @GET("/api/wallet/user/statements/{id}")
    Single<Transaction> getStatement(@Path("id") String id);
}
