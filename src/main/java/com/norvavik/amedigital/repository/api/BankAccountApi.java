/*
 * Retrofit interface for bank data: the bank catalog from the fastcash service, and add, update,
 * delete and list for the user's bank accounts keyed by accountId. It also confirms a deposit
 * slip.
 */
package com.norvavik.amedigital.repository.api;

import com.norvavik.amedigital.model.DepositSlip;
import com.norvavik.amedigital.model.bank.BankAccount;
import com.norvavik.amedigital.model.response.BankListResponse;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface BankAccountApi {
    /**
     * The bank list comes from the fastcash service, not from the customer service used by the
     * account endpoints.
     */
    @GET("/api/fastcash/bank")

    Single<BankListResponse> listBanks();

    @PUT("/api/customer/user/bank-account/{accountId}")

    Single<BankAccount> updateBankAccount(@Path("accountId") String accountId, @Body BankAccount bankAccount);

    /**
     * Returns a Completable, so deleting an account reports only success or error.
     */
    @DELETE("/api/customer/user/bank-account/{accountId}")

    Completable deleteBankAccount(@Path("accountId") String accountId);

    @POST("/api/customer/user/bank-account")

    Single<BankAccount> addBankAccount(@Body BankAccount bankAccount);

    /**
     * Posts the DepositSlip; only completion or failure comes back.
     */
    @POST("/api/fastcash/confirmation")

    Completable confirmDeposit(@Body DepositSlip depositSlip);

    /**
     * Returns every bank account of the current user in one list, with no paging.
     */
    @GET("/api/customer/user/bank-account")

    Single<List<BankAccount>> listBankAccounts();
}
