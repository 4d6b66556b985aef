package com.norvavik.amedigital.ui.loan.form;

import com.norvavik.amedigital.usecase.address.GetAddressesUseCase;
import com.norvavik.amedigital.usecase.bank.GetBankAccountUseCase;
import com.norvavik.amedigital.usecase.bank.GetBanksUseCase;
import com.norvavik.amedigital.loan.usecase.GetLoanAvailableValueUseCase;
import com.norvavik.amedigital.loan.usecase.GetOccupationsUseCase;

import f.b.d_2;
import h.a.a_2;

/**
 * Builds LoanViewModel from five use case providers, in constructor argument order.
 */
public final class LoanViewModelFactory implements d_2<LoanViewModel> {
   private final a_2<GetOccupationsUseCase> occupationsUseCaseProvider;
   private final a_2<GetBankAccountUseCase> bankAccountUseCaseProvider;
   private final a_2<GetBanksUseCase> bankListUseCaseProvider;
   private final a_2<GetAddressesUseCase> addressListUseCaseProvider;
   private final a_2<GetLoanAvailableValueUseCase> availableValueUseCaseProvider;

   public LoanViewModelFactory(a_2<GetOccupationsUseCase> occupationsUseCaseProvider, a_2<GetBankAccountUseCase> bankAccountUseCaseProvider, a_2<GetBanksUseCase> bankListUseCaseProvider, a_2<GetAddressesUseCase> addressListUseCaseProvider, a_2<GetLoanAvailableValueUseCase> availableValueUseCaseProvider) {
      this.occupationsUseCaseProvider = occupationsUseCaseProvider;
      this.bankAccountUseCaseProvider = bankAccountUseCaseProvider;
      this.bankListUseCaseProvider = bankListUseCaseProvider;
      this.addressListUseCaseProvider = addressListUseCaseProvider;
      this.availableValueUseCaseProvider = availableValueUseCaseProvider;
   }

   public static LoanViewModelFactory create(a_2<GetOccupationsUseCase> occupationsUseCaseProvider, a_2<GetBankAccountUseCase> bankAccountUseCaseProvider, a_2<GetBanksUseCase> bankListUseCaseProvider, a_2<GetAddressesUseCase> addressListUseCaseProvider, a_2<GetLoanAvailableValueUseCase> availableValueUseCaseProvider) {
      return new LoanViewModelFactory(occupationsUseCaseProvider, bankAccountUseCaseProvider, bankListUseCaseProvider, addressListUseCaseProvider, availableValueUseCaseProvider);
   }

   @Override
   public LoanViewModel get() {
      return new LoanViewModel(this.occupationsUseCaseProvider.get(), this.bankAccountUseCaseProvider.get(), this.bankListUseCaseProvider.get(), this.addressListUseCaseProvider.get(), this.availableValueUseCaseProvider.get());
   }
}
