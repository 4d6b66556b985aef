/*
 * Holds the transport card payment screen's state as LiveData and starts the work that fills it.
 * Each load method runs one use case with a callback that writes back into this object. The
 * callbacks fill the balance and its loading flag, the credit cards and their loading flag, the
 * transaction rules, and the payment result wrapped in Resource. Loading flags, or a loading
 * Resource, are set before a use case starts and are replaced by the callbacks. onCleared disposes
 * all four use cases.
 */
package com.norvavik.amedigital.ui.transportcard.transportpay;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvavik.amedigital.model.CreditCard;
import com.norvavik.amedigital.model.TransactionRule;
import com.norvavik.amedigital.model.response.TransportPaymentResponse;
import com.norvavik.amedigital.model.transportcard.TransportCardRequest;
import com.norvavik.amedigital.ui.utils.Resource;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.usecase.taxrule.GetTaxRulesList;
import com.norvavik.amedigital.usecase.transport.GetPaymentUseCase;
import com.norvavik.amedigital.usecase.vault.GetCreditCards;
import com.norvavik.amedigital.c.d.wallet.GetBalanceUseCase;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PayTransportCardViewModel extends ViewModel {
   private MutableLiveData<Boolean> balanceLoading;
   /**
    * Holds the available amount that BalanceObserver formats as currency; null there means the
    * balance is loaded again.
    */
   private MutableLiveData<Long> balance;
   private MutableLiveData<Boolean> creditCardsLoading;
   private MutableLiveData<List<CreditCard>> creditCards;
   private MutableLiveData<Resource<List<TransactionRule>>> transactionRules;
   private MutableLiveData<Resource<TransportPaymentResponse>> transportPaymentResult;
   private final GetCreditCards creditCardsUseCase;
   private final GetPaymentUseCase rechargeUseCase;
   private final GetBalanceUseCase balancesUseCase;
   private final GetTaxRulesList transportRuleUseCase;

   @Override
   protected void onCleared() {
      super.onCleared();
      this.rechargeUseCase.dispose();
      this.creditCardsUseCase.dispose();
      this.balancesUseCase.dispose();
      this.transportRuleUseCase.dispose();
   }

   public final MutableLiveData<Long> getBalance() {
      return this.balance;
   }

   public final MutableLiveData<List<CreditCard>> getCreditCards() {
      return this.creditCards;
   }

   public final MutableLiveData<Resource<TransportPaymentResponse>> getTransportPaymentResult() {
      return this.transportPaymentResult;
   }

   public final MutableLiveData<Resource<List<TransactionRule>>> getTransactionRules() {
      return this.transactionRules;
   }

   public final void loadTransactionRules() {
      // No loading state is posted for rules, so observers first see the success or error Resource
      // from TransactionRulesCallback. The mask 2 with the trailing nulls leaves the params
      // argument at its default.
      UseCaseExecutor.execute$default(this.transportRuleUseCase, new TransactionRulesCallback(this), null, 2, null);
   }

   public final MutableLiveData<Boolean> getBalanceLoading() {
      return this.balanceLoading;
   }

   public final MutableLiveData<Boolean> getCreditCardsLoading() {
      return this.creditCardsLoading;
   }

   public final void loadCreditCards() {
      // Set before the use case runs, so observers see loading before CreditCardsCallback can
      // clear it.
      this.creditCardsLoading.setValue(true);
      UseCaseExecutor.execute$default(this.creditCardsUseCase, new CreditCardsCallback(this), null, 2, null);
   }

   // $FF: synthetic method
   public static void loadBalance$default(PayTransportCardViewModel viewModel, Boolean useTotalBalance, int mask, Object marker) {
      // Bit 1 of the mask means the caller left the flag out, so it defaults to true and the total
      // balance is used.
      if ((mask & 1) != 0) {
         useTotalBalance = true;
      }

      viewModel.loadBalance(useTotalBalance);
   }

   public final void loadBalance(Boolean useTotalBalance) {
      this.balanceLoading.setValue(true);
      // The flag travels to BalanceCallback, where a null flag picks the cash balance.
      UseCaseExecutor.execute$default(this.balancesUseCase, new BalanceCallback(this, useTotalBalance), null, 2, null);
   }

   public final void payTransportCard(TransportCardRequest transportCardRequest) {
      Intrinsics.checkParameterIsNotNull(transportCardRequest, "transportCardRequest");
      // The loading Resource is posted first; TransportPaymentCallback later replaces it with
      // success or error.
      this.transportPaymentResult.setValue(Resource.Companion.loading());
      this.rechargeUseCase.execute(new TransportPaymentCallback(this), GetPaymentUseCase.GetPaymentParams.Companion.create(transportCardRequest));
   }

   public PayTransportCardViewModel(GetCreditCards getCreditCardsUseCase, GetPaymentUseCase payTransportCardRechargeUseCase, GetBalanceUseCase getBalancesUseCase, GetTaxRulesList getTransportRuleUseCase) {
      Intrinsics.checkParameterIsNotNull(getCreditCardsUseCase, "getCreditCardsUseCase");
      Intrinsics.checkParameterIsNotNull(payTransportCardRechargeUseCase, "payTransportCardRechargeUseCase");
      Intrinsics.checkParameterIsNotNull(getBalancesUseCase, "getBalancesUseCase");
      Intrinsics.checkParameterIsNotNull(getTransportRuleUseCase, "getTransportRuleUseCase");
      this.creditCardsUseCase = getCreditCardsUseCase;
      this.rechargeUseCase = payTransportCardRechargeUseCase;
      this.balancesUseCase = getBalancesUseCase;
      this.transportRuleUseCase = getTransportRuleUseCase;
      this.balanceLoading = new MutableLiveData<>();
      this.balance = new MutableLiveData<>();
      this.creditCardsLoading = new MutableLiveData<>();
      this.creditCards = new MutableLiveData<>();
      this.transactionRules = new MutableLiveData<>();
      this.transportPaymentResult = new MutableLiveData<>();
      // Only the card loading flag gets an initial value; balanceLoading has none until
      // loadBalance runs.
      this.creditCardsLoading.setValue(false);
   }
}
