/*
 * Implements the transfer payment API over the injected CashInApi. Three calls forward a payment
 * or transfer request and return the resulting transaction, and a fourth downloads a file and
 * saves it to local storage. Null arguments are rejected before any service call.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.api.TransferPaymentApi;
import com.norvavik.amedigital.model.DownloadResponse;
import com.norvavik.amedigital.model.OnlyValueRequest;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.Transfer;
import com.norvavik.amedigital.model.request.OnlyAmountRequest;
import com.norvavik.amedigital.repository.api.CashInApi;

import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

public final class CashInRepository implements TransferPaymentApi {
   private final CashInApi cashInService;

   public CashInRepository(CashInApi cashInService) {
      Intrinsics.checkParameterIsNotNull(cashInService, "cashInService");
      this.cashInService = cashInService;
   }

   @Override
   public Single<DownloadResponse> getDownload(String fileUrl) {
      Intrinsics.checkParameterIsNotNull(fileUrl, "fileUrl");
      // DownloadMapper writes the fetched body to a new PDF file in external storage and returns
      // the file along with whether the write succeeded.
      Single download = this.cashInService.fetchUrl(fileUrl).map(DownloadMapper.INSTANCE);
      Intrinsics.checkExpressionValueIsNotNull(download, "cashInService.downloadBi\u2026, file)\n                }");
      return download;
   }

   @Override
   public Single<Transaction> makeAmountPayment(String id, OnlyAmountRequest onlyAmountRequest) {
      Intrinsics.checkParameterIsNotNull(id, "id");
      Intrinsics.checkParameterIsNotNull(onlyAmountRequest, "onlyAmountRequest");
      // The id goes to the service's cashInBankAccount call as a separate argument alongside the
      // amount request.
      return this.cashInService.cashInBankAccount(id, onlyAmountRequest);
   }

   @Override
   public Single<Transaction> makeTransactionByValue(OnlyValueRequest onlyValueRequest) {
      Intrinsics.checkParameterIsNotNull(onlyValueRequest, "onlyValueRequest");
      // The value request is sent through the service's payBankSlip call.
      return this.cashInService.payBankSlip(onlyValueRequest);
   }

   @Override
   public Single<Transaction> makeTransfer(Transfer transfer) {
      Intrinsics.checkParameterIsNotNull(transfer, "transfer");
      return this.cashInService.cashIn(transfer);
   }
}
