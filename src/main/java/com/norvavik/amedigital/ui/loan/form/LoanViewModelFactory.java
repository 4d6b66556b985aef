/*
 * Dagger factory for LoanViewModel: it holds one provider per use case, and on each get() it pulls
 * an instance from every provider and passes them in the order the view model's constructor
 * expects: occupations, bank account, bank list, addresses, available value. Each get() returns a
 * new LoanViewModel; whether the use cases themselves are new depends on how their providers are
 * scoped.
 */
package com.norvavik.amedigital.ui.loan.form;

import com.norvavik.amedigital.usecase.address.GetAddressesUseCase;
import com.norvavik.amedigital.usecase.bank.GetBankAccountUseCase;
import com.norvavik.amedigital.usecase.bank.GetBanksUseCase;
import com.norvavik.amedigital.loan.usecase.GetLoanAvailableValueUseCase;
import com.norvavik.amedigital.loan.usecase.GetOccupationsUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoanViewModelFactory implements Factory<LoanViewModel> {
   /**
    * Providers are stored without being resolved; nothing is created until get().
    */
   private final Provider<GetOccupationsUseCase> occupationsUseCaseProvider;
   private final Provider<GetBankAccountUseCase> bankAccountUseCaseProvider;
   private final Provider<GetBanksUseCase> bankListUseCaseProvider;
   private final Provider<GetAddressesUseCase> addressListUseCaseProvider;
   private final Provider<GetLoanAvailableValueUseCase> availableValueUseCaseProvider;

   public LoanViewModelFactory(Provider<GetOccupationsUseCase> occupationsUseCaseProvider, Provider<GetBankAccountUseCase> bankAccountUseCaseProvider, Provider<GetBanksUseCase> bankListUseCaseProvider, Provider<GetAddressesUseCase> addressListUseCaseProvider, Provider<GetLoanAvailableValueUseCase> availableValueUseCaseProvider) {
      this.occupationsUseCaseProvider = occupationsUseCaseProvider;
      this.bankAccountUseCaseProvider = bankAccountUseCaseProvider;
      this.bankListUseCaseProvider = bankListUseCaseProvider;
      this.addressListUseCaseProvider = addressListUseCaseProvider;
      this.availableValueUseCaseProvider = availableValueUseCaseProvider;
   }

   /**
    * This only forwards to the constructor; no provider is resolved until get().
    */
   public static LoanViewModelFactory create(Provider<GetOccupationsUseCase> occupationsUseCaseProvider, Provider<GetBankAccountUseCase> bankAccountUseCaseProvider, Provider<GetBanksUseCase> bankListUseCaseProvider, Provider<GetAddressesUseCase> addressListUseCaseProvider, Provider<GetLoanAvailableValueUseCase> availableValueUseCaseProvider) {
      return new LoanViewModelFactory(occupationsUseCaseProvider, bankAccountUseCaseProvider, bankListUseCaseProvider, addressListUseCaseProvider, availableValueUseCaseProvider);
   }

   @Override
   public LoanViewModel get() {
      // Providers are called in parameter order; an exception from any of them stops construction
      // before the view model exists.
      return new LoanViewModel(this.occupationsUseCaseProvider.get(), this.bankAccountUseCaseProvider.get(), this.bankListUseCaseProvider.get(), this.addressListUseCaseProvider.get(), this.availableValueUseCaseProvider.get());
   }
}
