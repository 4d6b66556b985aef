package com.norvavik.amedigital.ui.bank;

import android.view.View;
import android.widget.EditText;

import com.norvavik.amedigital.ResourceIds;

/**
 * Moves focus to the value field. Throws NullPointerException when the lookup finds no such
 * field.
 */
final class ValueFocusClickListener implements View.OnClickListener {
   @Override
   public final void onClick(View it) {
      ((EditText)this.valueFragment._$_findCachedViewById(ResourceIds.etValue)).requestFocus();
   }

   ValueFocusClickListener(BankCashInFragment valueFragment) {
      this.valueFragment = valueFragment;
   }

   final BankCashInFragment valueFragment;
}
