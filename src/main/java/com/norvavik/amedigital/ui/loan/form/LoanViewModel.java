/*
 * Holds the loan-limit screen's state: four LiveData streams each carry a Resource for
 * occupations, the bank account, addresses or the available loan value, and each load method
 * starts a use case whose callback posts into the matching stream. The bank account is loaded in
 * two steps: loadBankAccount fetches the bank list, BankListCallback hands a non-empty list back
 * through onBankListLoaded, and fetchBankAccount then fetches the account with
 * BankAccountCallback, which picks the selected bank from that list. All use cases are disposed
 * together when the view model is cleared.
 */
package com.norvavik.amedigital.ui.loan.form;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.usecase.address.GetAddressesUseCase;
import com.norvavik.amedigital.usecase.bank.GetBankAccountUseCase;
import com.norvavik.amedigital.usecase.bank.GetBanksUseCase;
import com.norvavik.amedigital.loan.usecase.GetLoanAvailableValueUseCase;
import com.norvavik.amedigital.loan.usecase.GetOccupationsUseCase;
import com.norvavik.amedigital.model.Address;
import com.norvavik.amedigital.model.LoanAvailableValue;
import com.norvavik.amedigital.model.Occupation;
import com.norvavik.amedigital.model.bank.Bank;
import com.norvavik.amedigital.model.bank.BankAccount;
import com.norvavik.amedigital.ui.utils.Resource;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LoanViewModel extends ViewModel {
   private MutableLiveData<Resource<List<Address>>> addressesResult;
   private MutableLiveData<Resource<BankAccount>> bankAccountResult;
   private final GetAddressesUseCase addressListUseCase;
   private final GetBankAccountUseCase bankAccountUseCase;
   private final GetBanksUseCase bankListUseCase;
   private final GetLoanAvailableValueUseCase availableValueUseCase;
   private MutableLiveData<Resource<LoanAvailableValue>> loanValueResult;
   /**
    * Written only through setSelectedBank, which BankAccountCallback calls after matching the
    * account's bank code; it stays null until a match is found.
    */
   private Bank selectedBank;
   private final GetOccupationsUseCase occupationsUseCase;
   private final MutableLiveData<Resource<List<Occupation>>> occupationsResult;

   public LoanViewModel(GetOccupationsUseCase getLoanOccupationsUseCase, GetBankAccountUseCase getBankAccountUseCase, GetBanksUseCase getBankListUseCase, GetAddressesUseCase getAddressListUseCase, GetLoanAvailableValueUseCase getAvailableValueToLoan) {
      // Each use case is required; a null argument throws before any field is set.
      Intrinsics.checkParameterIsNotNull(getLoanOccupationsUseCase, "getLoanOccupationsUseCase");
      Intrinsics.checkParameterIsNotNull(getBankAccountUseCase, "getBankAccountUseCase");
      Intrinsics.checkParameterIsNotNull(getBankListUseCase, "getBankListUseCase");
      Intrinsics.checkParameterIsNotNull(getAddressListUseCase, "getAddressListUseCase");
      Intrinsics.checkParameterIsNotNull(getAvailableValueToLoan, "getAvailableValueToLoan");
      this.occupationsUseCase = getLoanOccupationsUseCase;
      this.bankAccountUseCase = getBankAccountUseCase;
      this.bankListUseCase = getBankListUseCase;
      this.addressListUseCase = getAddressListUseCase;
      this.availableValueUseCase = getAvailableValueToLoan;
      this.occupationsResult = new MutableLiveData<>();
      this.bankAccountResult = new MutableLiveData<>();
      this.addressesResult = new MutableLiveData<>();
      this.loanValueResult = new MutableLiveData<>();
   }

   /**
    * Static bridge that lets BankListCallback reach the private fetchBankAccount; it only forwards
    * the call.
    */
   public static final void onBankListLoaded(LoanViewModel viewModel, List banks) {
      viewModel.fetchBankAccount(banks);
   }

   public final void loadAddresses() {
      // Loading is set before the use case runs, so any result the callback posts replaces it.
      this.addressesResult.setValue(Resource.Companion.loading());
      // runs the use case with its default parameters (argument mask 2)
      UseCaseExecutor.execute$default(this.addressListUseCase, new AddressListCallback(this), null, 2, null);
   }

   public final MutableLiveData<Resource<List<Address>>> getAddressesResult() {
      return this.addressesResult;
   }

   public final void loadLoanValue() {
      this.loanValueResult.setValue(Resource.Companion.loading());
      UseCaseExecutor.execute$default(this.availableValueUseCase, new LoanValueCallback(this), null, 2, null);
   }

   public final MutableLiveData<Resource<BankAccount>> getBankAccountResult() {
      return this.bankAccountResult;
   }

   public final MutableLiveData<Resource<LoanAvailableValue>> getLoanValueResult() {
      return this.loanValueResult;
   }

   public final Bank getSelectedBank() {
      return this.selectedBank;
   }

   public final MutableLiveData<Resource<List<Occupation>>> getOccupationsResult() {
      return this.occupationsResult;
   }

   public final void loadBankAccount() {
      // Loading here covers both steps of the bank chain; BankListCallback posts it once more
      // before the account request.
      this.bankAccountResult.setValue(Resource.Companion.loading());
      UseCaseExecutor.execute$default(this.bankListUseCase, new BankListCallback(this), null, 2, null);
   }

   public final void setSelectedBank(Bank bank) {
      this.selectedBank = bank;
   }

   /**
    * Unlike the other loads, this posts no loading state, so the occupations stream holds no value
    * until the first result.
    */
   public final void loadOccupations() {
      UseCaseExecutor.execute$default(this.occupationsUseCase, new OccupationListCallback(this), null, 2, null);
   }

   @Override
   protected void onCleared() {
      super.onCleared();
      // All five use cases are disposed, including any whose load never ran.
      this.occupationsUseCase.dispose();
      this.bankAccountUseCase.dispose();
      this.bankListUseCase.dispose();
      this.addressListUseCase.dispose();
      this.availableValueUseCase.dispose();
   }

   private final void fetchBankAccount(List<Bank> banks) {
      // A new callback is built for each request and keeps this bank list for matching the
      // account's bank code.
      UseCaseExecutor.execute$default(this.bankAccountUseCase, new BankAccountCallback(this, banks), null, 2, null);
   }
}
