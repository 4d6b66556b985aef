package com.norvavik.amedigital.ui.loan.form;

import android.view.View;
import android.widget.EditText;

import b.k.a.k_2;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.utils.KeyboardUtils;

import i.f.b.j_2;

/**
 * Focuses the value field and toggles the keyboard for it.
 */
final class ShowKeyboardClickListener implements View.OnClickListener {
   final LoanFragment fragment;

   @Override
   public final void onClick(View view) {
      ((EditText)this.fragment.findCachedView(ResourceIds.etValue)).requestFocus();
      KeyboardUtils keyboardUtils = KeyboardUtils.INSTANCE;
      // Without an activity this click ends in an exception rather than being ignored.
      k_2 activity = this.fragment.getActivity();
      if (activity == null) {
         j_2.a();
         throw null;
      }

      j_2.a(activity, "activity!!");
      EditText valueField = (EditText)this.fragment.findCachedView(ResourceIds.etValue);
      j_2.a(valueField, "etValue");
      // Focus is requested first so the keyboard attaches to the value field.
      keyboardUtils.toggleKeyboard(activity, valueField);
   }

   ShowKeyboardClickListener(LoanFragment fragment) {
      this.fragment = fragment;
   }
}
