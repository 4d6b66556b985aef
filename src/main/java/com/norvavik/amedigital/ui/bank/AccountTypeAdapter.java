/*
 * Spinner adapter for account type labels whose first row is disabled so it can serve as a hint.
 * It keeps the fragment and the account type list next to the displayed items.
 */
package com.norvavik.amedigital.ui.bank;

import android.content.Context;

import java.util.List;

public final class AccountTypeAdapter extends PaddedArrayAdapter<String> {
   final RegisterBankFormFragment fragment;
   final List accountTypes;

   // the first entry is a non-selectable hint
   @Override
   public boolean isEnabled(int position) {
      return position != 0;
   }

   AccountTypeAdapter(RegisterBankFormFragment fragment, List accountTypes, Context context, int resource, List items) {
      super(context, resource, items);
      this.fragment = fragment;
      this.accountTypes = accountTypes;
   }
}
