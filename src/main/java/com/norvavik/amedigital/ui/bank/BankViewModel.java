/*
 * Holds three LiveData streams for the bank cash-out screen: a transaction result, a cash-out tax
 * rule and a Boolean derived from the user. Three use cases fill these streams. Each load or
 * cash-out call first posts a loading resource, then runs its use case with a subscriber that
 * later writes success or error into the same stream. All three use cases are disposed when the
 * view model is cleared.
 */
package com.norvavik.amedigital.ui.bank;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.cashout.usecase.CashOutWithAmountUseCase;
import com.norvavik.amedigital.usecase.taxrule.GetStateTaxRules;
import com.norvavik.amedigital.domain.user.GetUserUseCase;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.TransactionRule;
import com.norvavik.amedigital.model.request.OnlyAmountRequest;
import com.norvavik.amedigital.ui.utils.Resource;

import kotlin.jvm.internal.Intrinsics;

public final class BankViewModel extends ViewModel {
   private MutableLiveData<Resource<Transaction>> transactionLiveData;
   private MutableLiveData<Resource<TransactionRule>> ruleLiveData;
   private MutableLiveData<Resource<Boolean>> booleanLiveData;
   private final GetUserUseCase customerUseCase;
   private final GetStateTaxRules cashOutRuleUseCase;
   private final CashOutWithAmountUseCase bankCashOutUseCase;

   /**
    * Disposes all three use cases when the model is cleared, so their lifetime ends with this
    * model.
    */
   @Override
   protected void onCleared() {
      super.onCleared();
      this.cashOutRuleUseCase.dispose();
      this.bankCashOutUseCase.dispose();
      this.customerUseCase.dispose();
   }

   public final void loadCustomer() {
      this.getBooleanLiveData().setValue(Resource.Companion.loading());
      // Runs the user use case without explicit parameters. UserSubscriber turns its result into
      // the Boolean stream.
      UseCaseExecutor.execute$default(this.customerUseCase, new UserSubscriber(this), null, 2, null);
   }

   public final void loadCashOutRule() {
      this.getRuleLiveData().setValue(Resource.Companion.loading());
      UseCaseExecutor.execute$default(this.cashOutRuleUseCase, new TransactionRuleSubscriber(this), null, 2, null);
   }

   public final MutableLiveData<Resource<Transaction>> getTransactionLiveData() {
      return this.transactionLiveData;
   }

   public final MutableLiveData<Resource<TransactionRule>> getRuleLiveData() {
      return this.ruleLiveData;
   }

   public final MutableLiveData<Resource<Boolean>> getBooleanLiveData() {
      return this.booleanLiveData;
   }

   /**
    * The id picks the target of the cash-out, and the value is wrapped as the request amount.
    * Posting loading before execute lets observers show progress until TransactionSubscriber
    * reports. A null id fails the parameter check before anything is posted.
    */
   public final void cashOut(String id, long value) {
      Intrinsics.checkParameterIsNotNull(id, "id");
      this.getTransactionLiveData().setValue(Resource.Companion.loading());
      this.bankCashOutUseCase.execute(new TransactionSubscriber(this), CashOutWithAmountUseCase.Params.Companion.forTransaction(id, new OnlyAmountRequest(value)));
   }

   public BankViewModel(GetUserUseCase getCustomerUseCase, GetStateTaxRules getCashOutRuleUseCase, CashOutWithAmountUseCase bankCashOutUseCase) {
      super();
      Intrinsics.checkParameterIsNotNull(getCustomerUseCase, "getCustomerUseCase");
      Intrinsics.checkParameterIsNotNull(getCashOutRuleUseCase, "getCashOutRuleUseCase");
      Intrinsics.checkParameterIsNotNull(bankCashOutUseCase, "bankCashOutUseCase");
      this.customerUseCase = getCustomerUseCase;
      this.cashOutRuleUseCase = getCashOutRuleUseCase;
      this.bankCashOutUseCase = bankCashOutUseCase;
      this.transactionLiveData = new MutableLiveData<>();
      this.ruleLiveData = new MutableLiveData<>();
      this.booleanLiveData = new MutableLiveData<>();
   }
}
