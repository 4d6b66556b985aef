/*
 * First button listener of the minimum-value dialog. It writes the stored limit into the amount
 * field as a plain digit string, then closes the dialog, so the user can confirm again with the
 * raised value.
 */
package com.norvavik.amedigital.ui.transportcard.credit;

import android.view.View;
import android.widget.EditText;

import com.norvavik.amedigital.ResourceIds;

final class SetMinValueListener implements View.OnClickListener {

   final TransportCreditFragment fragment;
   final long amount;


   SetMinValueListener(TransportCreditFragment fragment, long amount) {
      this.fragment = fragment;
      this.amount = amount;
   }

   @Override
   public final void onClick(View view) {
      ((EditText)this.fragment.findCachedViewById(ResourceIds.etValue)).setText(String.valueOf(this.amount));
      this.fragment.getMessageAlert().dismissDialog();
   }
}
