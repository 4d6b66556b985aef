/*
 * Retrofit declarations for the loan flow: reading offers, simulating, requesting and confirming a
 * loan, plus contract, code, available value, payment method and occupation lookups. Calls whose
 * response is not read return Completable, while the contract comes back as a raw body.
 */
package com.norvavik.amedigital.repository.api;

import com.norvavik.amedigital.model.Loan;
import com.norvavik.amedigital.model.LoanAvailableValue;
import com.norvavik.amedigital.model.LoanConfirmationRequest;
import com.norvavik.amedigital.model.LoanOffered;
import com.norvavik.amedigital.model.LoanOfferedApplication;
import com.norvavik.amedigital.model.LoanPaymentMethod;
import com.norvavik.amedigital.model.LoanSimulate;
import com.norvavik.amedigital.model.Occupation;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.Completable;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface LoanApi {

    // ==================== Core Loan ====================

    @GET("/api/loan")
    Single<LoanOffered> getLoanOffers();

    /**
     * Same path as getLoanOffers, so the HTTP method alone decides between reading offers and
     * submitting a loan. Completable discards any response body.
     */
    @POST("/api/loan")
    Completable requestLoan(@Body Loan loan);

    /**
     * Posts the simulation input and returns the offered application built from it, without
     * submitting a loan.
     */
    @POST("/api/loan/simulation")
    Single<LoanOfferedApplication> simulateLoan(@Body LoanSimulate loanSimulate);

    @POST("/api/loan/confirmation")
    Completable confirmLoan(@Body LoanConfirmationRequest request);

    // ==================== Loan Details ====================

    @GET("/api/loan/contract")
    Single<ResponseBody> getLoanContract();

    /**
     * A GET that returns Completable: only success or error reaches the caller, and any response
     * body is discarded.
     */
    @GET("/api/loan/code")
    Completable getLoanCode();

    /**
     * This path sits under /api/order, not /api/loan, though it serves the loan screens' available
     * value.
     */
    @GET("/api/order/available-value")
    Single<LoanAvailableValue> getAvailableValue();

    @GET("/api/loan/paymentMethod")
    Single<LoanPaymentMethod> getPaymentMethod();

    // ==================== Occupation ====================

    @GET("/api/employmentStatus")
    Single<List<Occupation>> getOccupations();
}
