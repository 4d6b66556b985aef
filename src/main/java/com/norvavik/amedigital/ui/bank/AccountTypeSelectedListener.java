/*
 * Copies the account type chosen in the spinner into the registration form fragment. Spinner
 * positions past the hint row map onto the fragment's account type list.
 */
package com.norvavik.amedigital.ui.bank;

import android.view.View;
import android.widget.AdapterView;

import com.norvavik.amedigital.model.bank.BankAccountType;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AccountTypeSelectedListener implements AdapterView.OnItemSelectedListener {
   final RegisterBankFormFragment fragment;

   @Override
   public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      // position 0 is the hint entry of the spinner
      if (position != 0 && this.fragment.getAccountTypes() != null) {
         RegisterBankFormFragment target = this.fragment;
         List<BankAccountType> accountTypes = target.getAccountTypes();
         if (accountTypes == null) {
            Intrinsics.throwNpe();
         }

         // The spinner has one hint row ahead of the types, so position 3 selects list index 2.
         // Position 0 never reaches this line.
         target.setSelectedAccountType(accountTypes.get(position - 1));
      }

   }

   @Override
   public void onNothingSelected(AdapterView<?> parent) {
   }

   AccountTypeSelectedListener(RegisterBankFormFragment fragment) {
      this.fragment = fragment;
   }
}
