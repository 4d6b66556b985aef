/*
 * When the user picks a bank in the spinner, stores that bank on the registration form fragment
 * and loads its image into the bank picture view with Picasso. Position 0, the hint row, and a
 * null bank list leave everything unchanged.
 */
package com.norvavik.amedigital.ui.bank;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.bank.Bank;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BankSelectedListener implements AdapterView.OnItemSelectedListener {
   final RegisterBankFormFragment fragment;

   @Override
   public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      // position 0 is the hint entry of the spinner
      if (position != 0 && this.fragment.getBanks() != null) {
         RegisterBankFormFragment target = this.fragment;
         List<Bank> banks = target.getBanks();
         if (banks == null) {
            Intrinsics.throwNpe();
         }

         // Position n maps to list index n - 1 because the hint row sits ahead of the banks.
         target.setSelectedBank(banks.get(position - 1));
         Picasso picasso = Picasso.get();
         // The bank is read back from the fragment after being set, so the image follows whatever
         // the fragment now holds.
         Bank selectedBank = this.fragment.getSelectedBank();
         if (selectedBank == null) {
            Intrinsics.throwNpe();
         }

         RequestCreator request = picasso.load(selectedBank.getImgLocation());
         // If the image location fails to load, the default bank menu icon is shown instead.
         request.error(R.drawable.ic_menu_bank);
         request.into((ImageView)this.fragment._$_findCachedViewById(ResourceIds.ivBankPic));
      }

   }

   @Override
   public void onNothingSelected(AdapterView<?> parent) {
   }

   BankSelectedListener(RegisterBankFormFragment fragment) {
      this.fragment = fragment;
   }
}
