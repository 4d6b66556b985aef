/*
 * Implements the billet payment API by passing each call straight to the injected bill payment
 * service. One call pays a billet from a request and returns the resulting transaction, and the
 * other verifies a slip given as a string. Null arguments are rejected before the service is
 * reached.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.api.BilletPaymentApi;
import com.norvavik.amedigital.model.BilletPaymentRequest;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.TransactionBilletVerification;
import com.norvavik.amedigital.repository.api.BillPaymentApi;

import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

public final class BarcodeRepository implements BilletPaymentApi {
   private final BillPaymentApi barcodeService;

   public BarcodeRepository(BillPaymentApi barcodeService) {
      Intrinsics.checkParameterIsNotNull(barcodeService, "barcodeService");
      this.barcodeService = barcodeService;
   }

   @Override
   public Single<Transaction> payBillet(BilletPaymentRequest billetPaymentRequest) {
      Intrinsics.checkParameterIsNotNull(billetPaymentRequest, "billetPaymentRequest");
      return this.barcodeService.payBillet(billetPaymentRequest);
   }

   @Override
   public Single<TransactionBilletVerification> verifyBillet(String bankSlip) {
      Intrinsics.checkParameterIsNotNull(bankSlip, "bankSlip");
      // The slip string is passed as is to the service's verifyBill call.
      return this.barcodeService.verifyBill(bankSlip);
   }
}
