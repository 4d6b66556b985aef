/*
 * On confirm, asks the view model to delete the fragment's current bank account. When the fragment
 * holds no account, it shows an error dialog with a fixed message instead.
 */
package com.norvavik.amedigital.ui.bank;

import android.view.View;

import com.norvavik.amedigital.model.bank.BankAccount;

import kotlin.jvm.internal.Intrinsics;

final class ConfirmClickListener implements View.OnClickListener {
   final RegisterBankFormFragment fragment;

   @Override
   public final void onClick(View it) {
      if (this.fragment.getBankAccount() != null) {
         BankAccountViewModel viewModel = this.fragment.getViewModel();
         // The account is read a second time after the null check, and the throw below covers a
         // null on this second read.
         BankAccount account = this.fragment.getBankAccount();
         if (account == null) {
            Intrinsics.throwNpe();
         }

         viewModel.deleteBankAccount(account);
      } else {
         this.fragment.showErrorDialog("Erro desconhecido");
      }

   }

   ConfirmClickListener(RegisterBankFormFragment fragment) {
      this.fragment = fragment;
   }
}
