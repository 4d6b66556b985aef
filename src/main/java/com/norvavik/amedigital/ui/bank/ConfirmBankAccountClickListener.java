/*
 * Confirms the chosen bank account after hiding the keyboard. When the form was opened with a
 * transaction type, the fragment's handleTransactionResult takes over. Otherwise the account goes
 * back to the caller as an activity result and the activity finishes.
 */
package com.norvavik.amedigital.ui.bank;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.bank.BankAccount;
import com.norvavik.amedigital.ui.utils.KeyboardVisibilityListener;

import kotlin.jvm.internal.Intrinsics;

final class ConfirmBankAccountClickListener implements View.OnClickListener {
  ConfirmBankAccountClickListener(final RegisterBankFormFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(final View it) {
    final KeyboardVisibilityListener.Companion companion = KeyboardVisibilityListener.Companion;
    final Button confirmButton = (Button) this.fragment._$_findCachedViewById(ResourceIds.btConfirmBankAccount);
    Intrinsics.checkExpressionValueIsNotNull(confirmButton, "btConfirmBankAccount");
    companion.hideKeyboard(confirmButton);
    if (this.fragment.getTransactionType() != null) {
      fragment.handleTransactionResult();
    } else {
      final Intent returnIntent = new Intent();
      // The extra is keyed by BankAccount's simple class name, so the caller must read it with
      // that same key.
      returnIntent.putExtra(BankAccount.class.getSimpleName(), this.fragment.getBankAccount());
      final Activity activity = this.fragment.getActivity();
      if (activity != null) {
        // -1 equals Activity.RESULT_OK. The result is set before finish so that it is delivered to
        // the caller.
        activity.setResult(-1, returnIntent);
      }

      final Activity finishingActivity = this.fragment.getActivity();
      if (finishingActivity != null) {
        finishingActivity.finish();
      }
    }
  }

  final RegisterBankFormFragment fragment;
}
