/*
 * Starts removal of the bank account when tapped. It hides the keyboard and asks the fragment to
 * confirm the deletion.
 */
package com.norvavik.amedigital.ui.bank;

import android.view.View;
import android.widget.Button;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.utils.KeyboardVisibilityListener;

import kotlin.jvm.internal.Intrinsics;

final class RemoveBankAccountClickListener implements View.OnClickListener {
  RemoveBankAccountClickListener(final RegisterBankFormFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(final View it) {
    final KeyboardVisibilityListener.Companion companion = KeyboardVisibilityListener.Companion;
    final Button removeButton = (Button) this.fragment._$_findCachedViewById(ResourceIds.btRemoveBankAccount);
    Intrinsics.checkExpressionValueIsNotNull(removeButton, "btRemoveBankAccount");
    companion.hideKeyboard(removeButton);
    // Deletion is left to confirmDeleteAccount; this listener sends no request itself.
    fragment.confirmDeleteAccount();
  }

  final RegisterBankFormFragment fragment;
}
