/*
 * Switches the bank-account form into edit mode when the change button is tapped. It hides the
 * keyboard, marks the fragment as editing, and enables the bank and account-type spinners and the
 * inputBankAccount and teste text fields. It then leaves save as the only visible action button.
 * Every view comes from the fragment's _$_findCachedViewById, so the fragment's view must exist
 * when the click arrives.
 */
package com.norvavik.amedigital.ui.bank;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.utils.KeyboardVisibilityListener;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;

final class ChangeBankAccountClickListener implements View.OnClickListener {
  ChangeBankAccountClickListener(final RegisterBankFormFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(final View it) {
    final KeyboardVisibilityListener.Companion companion = KeyboardVisibilityListener.Companion;
    // hideKeyboard needs a view, and the change button is still on screen at this point, before it
    // is hidden further down.
    final Button changeButton = (Button) this.fragment._$_findCachedViewById(ResourceIds.btChangeBankAccount);
    Intrinsics.checkExpressionValueIsNotNull(changeButton, "btChangeBankAccount");
    companion.hideKeyboard(changeButton);
    // SaveBankAccountClickListener reads this flag back through getEditing and then updates the
    // account instead of creating it.
    fragment.setEditing(true);
    // The spinners are null-checked and skipped if absent, whereas the text-input layouts below
    // fail fast when the lookup returns null.
    Spinner spinner = (Spinner) this.fragment._$_findCachedViewById(ResourceIds.tvBank);
    if (spinner != null) {
      spinner.setEnabled(true);
    }

    spinner = (Spinner) this.fragment._$_findCachedViewById(ResourceIds.inputBankAccountType);
    if (spinner != null) {
      spinner.setEnabled(true);
    }

    TextInputLayout inputLayout = (TextInputLayout) this.fragment._$_findCachedViewById(ResourceIds.inputBankAccount);
    Intrinsics.checkExpressionValueIsNotNull(inputLayout, "inputBankAccount");
    EditText editText = inputLayout.getEditText();
    if (editText != null) {
      editText.setEnabled(true);
    }

    inputLayout = (TextInputLayout) this.fragment._$_findCachedViewById(ResourceIds.teste);
    Intrinsics.checkExpressionValueIsNotNull(inputLayout, "teste");
    editText = inputLayout.getEditText();
    if (editText != null) {
      editText.setEnabled(true);
    }

    // After these five visibility changes, save is the only one of the five action buttons left
    // visible.
    Button button = (Button) this.fragment._$_findCachedViewById(ResourceIds.btSaveBankAccount);
    Intrinsics.checkExpressionValueIsNotNull(button, "btSaveBankAccount");
    button.setVisibility(View.VISIBLE);
    button = (Button) this.fragment._$_findCachedViewById(ResourceIds.btUpdateBankAccount);
    Intrinsics.checkExpressionValueIsNotNull(button, "btUpdateBankAccount");
    button.setVisibility(View.GONE);
    button = (Button) this.fragment._$_findCachedViewById(ResourceIds.btRemoveBankAccount);
    Intrinsics.checkExpressionValueIsNotNull(button, "btRemoveBankAccount");
    button.setVisibility(View.GONE);
    button = (Button) this.fragment._$_findCachedViewById(ResourceIds.btConfirmBankAccount);
    Intrinsics.checkExpressionValueIsNotNull(button, "btConfirmBankAccount");
    button.setVisibility(View.GONE);
    button = (Button) this.fragment._$_findCachedViewById(ResourceIds.btChangeBankAccount);
    Intrinsics.checkExpressionValueIsNotNull(button, "btChangeBankAccount");
    button.setVisibility(View.GONE);
  }

  final RegisterBankFormFragment fragment;
}
