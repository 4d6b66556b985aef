/*
 * Saves the bank-account form. After hiding the keyboard it validates the form and, when there is
 * a bank account, sends it to BankAccountViewModel. The account is updated while the fragment is
 * editing and created otherwise.
 */
package com.norvavik.amedigital.ui.bank;

import android.view.View;
import android.widget.Button;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.bank.BankAccount;
import com.norvavik.amedigital.ui.utils.KeyboardVisibilityListener;

import kotlin.jvm.internal.Intrinsics;

final class SaveBankAccountClickListener implements View.OnClickListener {
  SaveBankAccountClickListener(final RegisterBankFormFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(final View it) {
    final KeyboardVisibilityListener.Companion companion = KeyboardVisibilityListener.Companion;
    final Button saveButton = (Button) this.fragment._$_findCachedViewById(ResourceIds.btSaveBankAccount);
    Intrinsics.checkExpressionValueIsNotNull(saveButton, "btSaveBankAccount");
    companion.hideKeyboard(saveButton);
    final boolean validate = fragment.validateForm();
    // validateForm always runs first. A failed validation or a null account ends the click without
    // any request or message from this listener.
    if (validate && fragment.getBankAccount() != null) {
      if (fragment.getEditing()) {
        final BankAccountViewModel vm = fragment.getViewModel();
        final BankAccount bankAccount = fragment.getBankAccount();
        // getBankAccount is read again here, so this check covers a value that changed since the
        // condition above.
        if (bankAccount == null) {
          Intrinsics.throwNpe();
        }
        vm.updateBankAccount(bankAccount);
      } else {
        final BankAccountViewModel vm = fragment.getViewModel();
        final BankAccount bankAccount = fragment.getBankAccount();
        if (bankAccount == null) {
          Intrinsics.throwNpe();
        }
        vm.createBank(bankAccount);
      }
    }
  }

  final RegisterBankFormFragment fragment;
}
