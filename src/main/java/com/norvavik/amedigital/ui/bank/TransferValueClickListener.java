/*
 * Focuses the amount field and toggles the soft keyboard for it through KeyboardUtils, so a tap on
 * the value area brings up input for the amount.
 */
package com.norvavik.amedigital.ui.bank;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.utils.KeyboardUtils;

import kotlin.jvm.internal.Intrinsics;

final class TransferValueClickListener implements View.OnClickListener {
   final BankCashoutFragment fragment;

   @Override
   public final void onClick(View it) {
      ((EditText)this.fragment.requireView().findViewById(ResourceIds.etValue)).requestFocus();
      KeyboardUtils keyboardUtils = KeyboardUtils.INSTANCE;
      FragmentActivity activity = this.fragment.getActivity();
      // A detached fragment has no activity, so the click throws a NullPointerException instead of
      // toggling the keyboard.
      if (activity == null) {
         Intrinsics.throwNpe();
      }

      Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
      // The field is looked up again from the fragment view, and requireView throws if that view
      // is gone.
      EditText valueField = (EditText)this.fragment.requireView().findViewById(ResourceIds.etValue);
      Intrinsics.checkExpressionValueIsNotNull(valueField, "etValue");
      keyboardUtils.toggleKeyboard(activity, valueField);
   }

   TransferValueClickListener(BankCashoutFragment fragment) {
      this.fragment = fragment;
   }
}
