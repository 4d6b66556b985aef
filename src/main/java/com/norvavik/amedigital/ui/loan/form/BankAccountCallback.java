/*
 * Handles the bank-account result: before posting the account as a success, it finds the bank in
 * the earlier bank list whose code equals the account's bank and stores it as the view model's
 * selected bank.
 */
package com.norvavik.amedigital.ui.loan.form;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.bank.Bank;
import com.norvavik.amedigital.model.bank.BankAccount;
import com.norvavik.amedigital.ui.utils.Resource;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BankAccountCallback extends ResultObserver<BankAccount> {
   final LoanViewModel viewModel;
   final List banks;

   BankAccountCallback(LoanViewModel viewModel, List banks) {
      this.viewModel = viewModel;
      this.banks = banks;
   }

   @Override
   public void onFailure(Throwable error) {
      this.viewModel.getBankAccountResult().setValue(Resource.Companion.error(error));
   }

   @Override
   public void onSuccess(BankAccount account) {
      Bank selectedBank;
      // A null account skips the lookup but is still posted as a success below.
      if (account != null) {
         ArrayList matchingBanks = new ArrayList();
         Iterator iterator = this.banks.iterator();

         while(iterator.hasNext()) {
            Object bank = iterator.next();
            // Intrinsics.areEqual treats two nulls as equal, so a bank with a null code matches an
            // account with a null bank.
            if (Intrinsics.areEqual((Object)((Bank)bank).getCode(), account != null ? (Object)account.getBank() : null)) {
               matchingBanks.add(bank);
            }
         }

         // When several banks share a code, the first in list order wins; with no match, the
         // previous selection is kept.
         if (!matchingBanks.isEmpty()) {
            selectedBank = (Bank)matchingBanks.get(0);
            this.viewModel.setSelectedBank(selectedBank);
         }
      }

      this.viewModel.getBankAccountResult().setValue(Resource.Companion.success(account));
   }
}
