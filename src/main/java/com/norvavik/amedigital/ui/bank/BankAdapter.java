/*
 * Spinner adapter for bank names whose first row is disabled so it can serve as a hint. It holds
 * the fragment and the bank list next to the displayed items.
 */
package com.norvavik.amedigital.ui.bank;

import android.content.Context;

import java.util.List;

public final class BankAdapter extends PaddedArrayAdapter<String> {
   final RegisterBankFormFragment fragment;
   final List banks;

   // the first entry is a non-selectable hint
   @Override
   public boolean isEnabled(int position) {
      return position != 0;
   }

   BankAdapter(RegisterBankFormFragment fragment, List banks, Context context, int resource, List items) {
      super(context, resource, items);
      this.fragment = fragment;
      this.banks = banks;
   }
}
