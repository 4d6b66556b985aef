/*
 * Focuses the amount field and toggles the soft keyboard for it when the edit button is clicked.
 * Focusing happens even when the fragment has no activity, but the keyboard step runs only while
 * one is attached. Both steps take the field from the fragment's view cache, so they assume the
 * fragment's view still exists.
 */
package com.norvavik.amedigital.ui.transportcard.credit;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.utils.KeyboardUtils;

import kotlin.jvm.internal.Intrinsics;

final class ValueEditClickListener implements View.OnClickListener {

   final TransportCreditFragment fragment;


   ValueEditClickListener(TransportCreditFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      ((EditText)this.fragment.findCachedViewById(ResourceIds.etValue)).requestFocus();
      FragmentActivity activity = this.fragment.getActivity();
      if(activity != null) {
         KeyboardUtils keyboardUtils = KeyboardUtils.INSTANCE;
         Intrinsics.checkExpressionValueIsNotNull(activity, "activity");
         EditText valueField = (EditText)this.fragment.findCachedViewById(ResourceIds.etValue);
         Intrinsics.checkExpressionValueIsNotNull(valueField, "etValue");
         keyboardUtils.toggleKeyboard(activity, valueField);
      }

   }
}
