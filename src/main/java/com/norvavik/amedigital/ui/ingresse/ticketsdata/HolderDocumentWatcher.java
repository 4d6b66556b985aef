/*
 * Text watcher for a ticket holder's document field in one ticket-data row. After each edit it
 * clears any error on the field's input layout, which validate may have set. It then copies the
 * field's full current text into the holder of the ticket it was created with. The row's
 * setupSubitemData gives the ticket a new holder before it attaches this watcher, so the holder
 * exists by the time the first edit arrives.
 */
package com.norvavik.amedigital.ui.ingresse.ticketsdata;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.ingresse.IngresseHolder;
import com.norvavik.amedigital.model.ingresse.IngresseTicket;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;

public final class HolderDocumentWatcher implements TextWatcher {
   final IngresseTicketDataSubitemView subitemView;
   final IngresseTicket ticket;

   HolderDocumentWatcher(IngresseTicketDataSubitemView subitemView, IngresseTicket ticket) {
      this.subitemView = subitemView;
      this.ticket = ticket;
   }

   @Override
   public void afterTextChanged(Editable editable) {
      TextInputLayout layout = (TextInputLayout)this.subitemView.findCachedViewById(ResourceIds.tiIngresseTicketDataSubitemHolderRG);
      Intrinsics.checkExpressionValueIsNotNull(layout, "tiIngresseTicketDataSubitemHolderRG");
      // Turning the error off and clearing its message makes an earlier "required" error vanish as
      // soon as the user types.
      layout.setErrorEnabled(false);
      layout = (TextInputLayout)this.subitemView.findCachedViewById(ResourceIds.tiIngresseTicketDataSubitemHolderRG);
      Intrinsics.checkExpressionValueIsNotNull(layout, "tiIngresseTicketDataSubitemHolderRG");
      layout.setError(null);
      IngresseHolder holder = this.ticket.getHolder();
      AppCompatEditText editText = (AppCompatEditText)this.subitemView.findCachedViewById(ResourceIds.etIngresseTicketDataSubitemHolderRG);
      Intrinsics.checkExpressionValueIsNotNull(editText, "etIngresseTicketDataSubitemHolderRG");
      // The text is read from the edit text rather than the editable argument; String.valueOf
      // turns a null text into the string "null" instead of throwing.
      holder.setDocument(String.valueOf(editText.getText()));
   }

   @Override
   public void beforeTextChanged(CharSequence text, int start, int count, int after) {
   }

   @Override
   public void onTextChanged(CharSequence text, int start, int before, int count) {
   }
}
