/*
 * Holds the state of the transaction detail screen in seven LiveData of Resource and starts the
 * use cases that fill them. Each public action first posts a loading Resource on its own LiveData.
 * It then runs its use case with a matching observer class from this package, which later replaces
 * that value with success or error. downloadPdf reads the PDF address from the transaction held in
 * transactionLiveData, so it depends on an earlier successful loadStatementDetail.
 */
package com.norvavik.amedigital.ui.transactiondetail;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.cashin.usecase.DownloadFileUseCase;
import com.norvavik.amedigital.clickbus.usecase.CancelSessionUseCase;
import com.norvavik.amedigital.usecase.helpie.DeleteHelpieSkill;
import com.norvavik.amedigital.loan.presentation.RemoveIngresseTicket;
import com.norvavik.amedigital.seller.RefundUseCase;
import com.norvavik.amedigital.domain.user.GetUserUseCase;
import com.norvavik.amedigital.c.d.wallet.GetTransactionUseCase;
import com.norvavik.amedigital.model.Attributes;
import com.norvavik.amedigital.model.DownloadResponse;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.User;
import com.norvavik.amedigital.model.request.OnlyAmountRequest;
import com.norvavik.amedigital.model.response.RefundResponse;
import com.norvavik.amedigital.ui.utils.Resource;

import kotlin.jvm.internal.Intrinsics;

public final class TransactionDetailViewModel extends ViewModel {
   /**
    * Use cases arrive through the constructor, are null-checked there and are never reassigned.
    */
   private final DeleteHelpieSkill cancelHelpieRequestUseCase;
   private final RemoveIngresseTicket cancelIngresseRequestUseCase;
   private final CancelSessionUseCase cancelClickbusRequestUseCase;
   private final RefundUseCase refundSellUseCase;
   private final GetTransactionUseCase statementDetailUseCase;
   private final GetUserUseCase customerUseCase;
   private final DownloadFileUseCase downloadBillCashInUseCase;
   /**
    * Created empty in the constructor; the observer classes in this package write to these through
    * the public getters.
    */
   private MutableLiveData<Resource<Transaction>> transactionLiveData;
   private MutableLiveData<Resource<User>> userLiveData;
   private MutableLiveData<Resource<RefundResponse>> refundLiveData;
   private MutableLiveData<Resource<DownloadResponse>> downloadLiveData;
   private MutableLiveData<Resource<Boolean>> cancelHelpieLiveData;
   private MutableLiveData<Resource<Boolean>> cancelIngresseLiveData;
   private MutableLiveData<Resource<Boolean>> cancelClickbusLiveData;

   /**
    * Posts loading on downloadLiveData, then downloads the file at the PDF address of the current
    * transaction. If transactionLiveData has no value, no data, no attributes or no PDF address,
    * NullPointerException is thrown after loading was posted, and no download starts.
    */
   public final void downloadPdf() {
      this.downloadLiveData.setValue(Resource.factory.loading());
      UseCaseExecutor useCase = this.downloadBillCashInUseCase;
      DownloadObserver observer = new DownloadObserver(this);
      DownloadFileUseCase.Params.Companion paramsFactory = DownloadFileUseCase.Params.Companion;
      Resource<Transaction> resource = this.transactionLiveData.getValue();
      Transaction transaction;
      Attributes attributes;
      String pdfUrl;
      // Each link is checked in order, and the first null one short-circuits the whole chain to a
      // null address.
      if (resource != null && (transaction = resource.getData()) != null && (attributes = transaction.getAttributes()) != null) {
         pdfUrl = attributes.getPdfUrl();
      } else {
         pdfUrl = null;
      }

      if (pdfUrl == null) {
         Intrinsics.throwNpe();
         throw null;
      }
      useCase.execute(observer, paramsFactory.create(pdfUrl));
   }

   public final MutableLiveData<Resource<Boolean>> getCancelClickbusLiveData() {
      return this.cancelClickbusLiveData;
   }

   public final MutableLiveData<Resource<Boolean>> getCancelHelpieLiveData() {
      return this.cancelHelpieLiveData;
   }

   public final MutableLiveData<Resource<Boolean>> getCancelIngresseLiveData() {
      return this.cancelIngresseLiveData;
   }

   public final MutableLiveData<Resource<DownloadResponse>> getDownloadLiveData() {
      return this.downloadLiveData;
   }

   public final MutableLiveData<Resource<RefundResponse>> getRefundLiveData() {
      return this.refundLiveData;
   }

   public final MutableLiveData<Resource<Transaction>> getTransactionLiveData() {
      return this.transactionLiveData;
   }

   public final MutableLiveData<Resource<User>> getUserLiveData() {
      return this.userLiveData;
   }

   /**
    * Needs no id; the fetched user reaches userLiveData through UserObserver.
    */
   public final void loadCustomer() {
      this.userLiveData.setValue(Resource.factory.loading());
      UseCaseExecutor.execute$default(this.customerUseCase, new UserObserver(this), null, 2, null);
   }

   /**
    * A null id throws before cancelIngresseLiveData changes. Otherwise it posts loading and runs
    * RemoveIngresseTicket with params built from the id; CancelIngresseObserver then reports
    * success(true) or the error.
    */
   public final void cancelIngresseRequest(String id) {
      Intrinsics.checkParameterIsNotNull(id, "id");
      this.cancelIngresseLiveData.setValue(Resource.factory.loading());
      this.cancelIngresseRequestUseCase.execute(new CancelIngresseObserver(this), RemoveIngresseTicket.Params.Companion.create(id));
   }

   /**
    * Fetches one transaction by id. TransactionObserver stores the result, and that stored value
    * is where downloadPdf later takes its PDF address from.
    */
   public final void loadStatementDetail(String id) {
      Intrinsics.checkParameterIsNotNull(id, "id");
      this.transactionLiveData.setValue(Resource.factory.loading());
      this.statementDetailUseCase.execute(new TransactionObserver(this), GetTransactionUseCase.Params.Companion.create(id));
   }

   /**
    * A null id throws before cancelHelpieLiveData changes; otherwise DeleteHelpieSkill runs with
    * params built from the id and reports through CancelHelpieObserver.
    */
   public final void cancelHelpieRequest(String id) {
      Intrinsics.checkParameterIsNotNull(id, "id");
      this.cancelHelpieLiveData.setValue(Resource.factory.loading());
      this.cancelHelpieRequestUseCase.execute(new CancelHelpieObserver(this), DeleteHelpieSkill.Params.Companion.create(id));
   }

   /**
    * Wraps amount in an OnlyAmountRequest and sends it with the id to the refund use case. The
    * amount is not range-checked here, so zero or negative values are passed as given; for example
    * refundSell("x", 1500) builds new OnlyAmountRequest(1500).
    */
   public final void refundSell(String id, long amount) {
      Intrinsics.checkParameterIsNotNull(id, "id");
      OnlyAmountRequest request = new OnlyAmountRequest(amount);
      this.refundLiveData.setValue(Resource.factory.loading());
      this.refundSellUseCase.execute(new RefundObserver(this), RefundUseCase.Params.Companion.create(id, request));
   }

   /**
    * Follows the same pattern as the other cancel methods, but builds its params through
    * CancelSessionUseCase.Params.FACTORY.
    */
   public final void cancelClickbusRequest(String id) {
      Intrinsics.checkParameterIsNotNull(id, "id");
      this.cancelClickbusLiveData.setValue(Resource.factory.loading());
      this.cancelClickbusRequestUseCase.execute(new CancelClickbusObserver(this), CancelSessionUseCase.Params.FACTORY.create(id));
   }

   @Override
   protected void onCleared() {
      super.onCleared();
      this.statementDetailUseCase.dispose();
      this.customerUseCase.dispose();
      this.refundSellUseCase.dispose();
      this.downloadBillCashInUseCase.dispose();
      this.cancelHelpieRequestUseCase.dispose();
   }

   /**
    * Each use case argument is null-checked before any field is set, so one null throws before the
    * view model is usable. All seven LiveData start with no value.
    */
   public TransactionDetailViewModel(GetTransactionUseCase getStatementDetailUseCase, GetUserUseCase getCustomerUseCase, RefundUseCase refundSellUseCase, DownloadFileUseCase downloadBillCashInUseCase, DeleteHelpieSkill cancelHelpieRequestUseCase, RemoveIngresseTicket cancelIngresseRequestUseCase, CancelSessionUseCase cancelClickbusRequestUseCase) {
      super();
      Intrinsics.checkParameterIsNotNull(getStatementDetailUseCase, "getStatementDetailUseCase");
      Intrinsics.checkParameterIsNotNull(getCustomerUseCase, "getCustomerUseCase");
      Intrinsics.checkParameterIsNotNull(refundSellUseCase, "refundSellUseCase");
      Intrinsics.checkParameterIsNotNull(downloadBillCashInUseCase, "downloadBillCashInUseCase");
      Intrinsics.checkParameterIsNotNull(cancelHelpieRequestUseCase, "cancelHelpieRequestUseCase");
      Intrinsics.checkParameterIsNotNull(cancelIngresseRequestUseCase, "cancelIngresseRequestUseCase");
      Intrinsics.checkParameterIsNotNull(cancelClickbusRequestUseCase, "cancelClickbusRequestUseCase");
      this.statementDetailUseCase = getStatementDetailUseCase;
      this.customerUseCase = getCustomerUseCase;
      this.refundSellUseCase = refundSellUseCase;
      this.downloadBillCashInUseCase = downloadBillCashInUseCase;
      this.cancelHelpieRequestUseCase = cancelHelpieRequestUseCase;
      this.cancelIngresseRequestUseCase = cancelIngresseRequestUseCase;
      this.cancelClickbusRequestUseCase = cancelClickbusRequestUseCase;
      this.transactionLiveData = new MutableLiveData<>();
      this.userLiveData = new MutableLiveData<>();
      this.refundLiveData = new MutableLiveData<>();
      this.downloadLiveData = new MutableLiveData<>();
      this.cancelHelpieLiveData = new MutableLiveData<>();
      this.cancelIngresseLiveData = new MutableLiveData<>();
      this.cancelClickbusLiveData = new MutableLiveData<>();
   }
}
