/*
 * Moves focus to the etValue field, then asks KeyboardUtils to toggle the keyboard for that same
 * field in the host activity.
 */
package com.norvavik.amedigital.ui.loan.form;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.utils.KeyboardUtils;

import kotlin.jvm.internal.Intrinsics;

final class ShowKeyboardClickListener implements View.OnClickListener {
   final DiscoverLoanLimitFragment fragment;

   @Override
   public final void onClick(View view) {
      ((EditText)this.fragment.findCachedView(ResourceIds.etValue)).requestFocus();
      KeyboardUtils keyboardUtils = KeyboardUtils.INSTANCE;
      FragmentActivity activity = this.fragment.getActivity();
      // A detached fragment has no activity, so the click throws NullPointerException here, after
      // focus has already been requested.
      if (activity == null) {
         Intrinsics.throwNpe();
         throw null;
      }

      Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
      // The field is looked up again in the fragment's view cache; both lookups use the same view
      // id.
      EditText valueField = (EditText)this.fragment.findCachedView(ResourceIds.etValue);
      Intrinsics.checkExpressionValueIsNotNull(valueField, "etValue");
      keyboardUtils.toggleKeyboard(activity, valueField);
   }

   ShowKeyboardClickListener(DiscoverLoanLimitFragment fragment) {
      this.fragment = fragment;
   }
}
