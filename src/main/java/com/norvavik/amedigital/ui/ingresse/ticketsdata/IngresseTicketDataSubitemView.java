/*
 * Form row where the buyer enters the holder's name and document for one ticket. setupSubitemData
 * shows the ticket's name, gives the ticket a new holder and attaches two watchers. As the user
 * types, the watchers copy each field into that holder and clear its error. validate, called by
 * the next-step listener, marks every empty field with an error and reports whether both fields
 * are filled. Views are reached through an id cache that this class shares with the two watchers.
 */
package com.norvavik.amedigital.ui.ingresse.ticketsdata;

import android.content.Context;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.ingresse.IngresseHolder;
import com.norvavik.amedigital.model.ingresse.IngresseTicket;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * The caller must call setupSubitemData before input arrives; until then no watcher is attached
 * and nothing is written to any holder.
 */
public final class IngresseTicketDataSubitemView extends LinearLayout {
   private HashMap cachedViews;
   /**
    * Set by the constructor and by setTicket. setupSubitemData works on the ticket it is given as
    * an argument, not on this field.
    */
   private IngresseTicket ticket;

   public IngresseTicketDataSubitemView(Context context, IngresseTicket ticket) {
      super(context);
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(ticket, "ticket");
      LayoutInflater.from(this.getContext()).inflate(R.layout.ingresse_ticket_data_subitem, this, true);
      this.ticket = ticket;
   }

   /**
    * Memoises findViewById by id, and the watchers use it too; a lookup that returns null is
    * stored as null and searched for again next time.
    */
   public View findCachedViewById(int id) {
      if (this.cachedViews == null) {
         this.cachedViews = new HashMap();
      }

      View cached = (View)this.cachedViews.get(id);
      View view = cached;
      if (cached == null) {
         view = this.findViewById(id);
         this.cachedViews.put(id, view);
      }

      return view;
   }

   public final IngresseTicket getTicket() {
      return this.ticket;
   }

   public final boolean isDocumentEmpty() {
      AppCompatEditText editText = (AppCompatEditText)this.findCachedViewById(ResourceIds.etIngresseTicketDataSubitemHolderRG);
      Intrinsics.checkExpressionValueIsNotNull(editText, "etIngresseTicketDataSubitemHolderRG");
      Editable text = editText.getText();
      boolean empty;
      // Null text and zero-length text both count as empty; any character, even a space, counts as
      // filled.
      if (text != null && text.length() != 0) {
         empty = false;
      } else {
         empty = true;
      }

      return empty;
   }

   public final boolean isNameEmpty() {
      AppCompatEditText editText = (AppCompatEditText)this.findCachedViewById(ResourceIds.etIngresseTicketDataSubitemHolderName);
      Intrinsics.checkExpressionValueIsNotNull(editText, "etIngresseTicketDataSubitemHolderName");
      Editable text = editText.getText();
      boolean empty;
      // Same rule as isDocumentEmpty: null or "" gives true, so "  " gives false.
      if (text != null && text.length() != 0) {
         empty = false;
      } else {
         empty = true;
      }

      return empty;
   }

   public final void setTicket(IngresseTicket ticket) {
      this.ticket = ticket;
   }

   public final void setupSubitemData(IngresseTicket ticket) {
      Intrinsics.checkParameterIsNotNull(ticket, "ticket");
      // Any holder the ticket already had is replaced, so earlier name or document data is
      // discarded on each call.
      ticket.setHolder(new IngresseHolder());
      TextView nameView = (TextView)this.findCachedViewById(ResourceIds.tvIngresseTicketDataSubitemName);
      Intrinsics.checkExpressionValueIsNotNull(nameView, "tvIngresseTicketDataSubitemName");
      nameView.setText(ticket.getName());
      ((AppCompatEditText)this.findCachedViewById(ResourceIds.etIngresseTicketDataSubitemHolderName)).addTextChangedListener(new HolderNameWatcher(this, ticket));
      ((AppCompatEditText)this.findCachedViewById(ResourceIds.etIngresseTicketDataSubitemHolderRG)).addTextChangedListener(new HolderDocumentWatcher(this, ticket));
   }

   // Shows an error on each empty holder field; valid only when both are filled in.
   public final boolean validate() {
      // Both fields are checked without stopping early, so the user sees errors on the name and
      // the document at once.
      boolean nameEmpty = this.isNameEmpty();
      boolean valid = true;
      if (nameEmpty) {
         TextInputLayout layout = (TextInputLayout)this.findCachedViewById(ResourceIds.tiIngresseTicketDataSubitemHolderName);
         Intrinsics.checkExpressionValueIsNotNull(layout, "tiIngresseTicketDataSubitemHolderName");
         layout.setErrorEnabled(true);
         layout = (TextInputLayout)this.findCachedViewById(ResourceIds.tiIngresseTicketDataSubitemHolderName);
         Intrinsics.checkExpressionValueIsNotNull(layout, "tiIngresseTicketDataSubitemHolderName");
         layout.setError(this.getContext().getString(R.string.ingresse_tickets_data_error));
      } else {
         TextInputLayout layout = (TextInputLayout)this.findCachedViewById(ResourceIds.tiIngresseTicketDataSubitemHolderName);
         Intrinsics.checkExpressionValueIsNotNull(layout, "tiIngresseTicketDataSubitemHolderName");
         layout.setErrorEnabled(false);
         layout = (TextInputLayout)this.findCachedViewById(ResourceIds.tiIngresseTicketDataSubitemHolderName);
         Intrinsics.checkExpressionValueIsNotNull(layout, "tiIngresseTicketDataSubitemHolderName");
         layout.setError(null);
      }

      if (this.isDocumentEmpty()) {
         TextInputLayout layout = (TextInputLayout)this.findCachedViewById(ResourceIds.tiIngresseTicketDataSubitemHolderRG);
         Intrinsics.checkExpressionValueIsNotNull(layout, "tiIngresseTicketDataSubitemHolderRG");
         layout.setErrorEnabled(true);
         layout = (TextInputLayout)this.findCachedViewById(ResourceIds.tiIngresseTicketDataSubitemHolderRG);
         Intrinsics.checkExpressionValueIsNotNull(layout, "tiIngresseTicketDataSubitemHolderRG");
         layout.setError(this.getContext().getString(R.string.ingresse_tickets_data_error));
      } else {
         TextInputLayout layout = (TextInputLayout)this.findCachedViewById(ResourceIds.tiIngresseTicketDataSubitemHolderRG);
         Intrinsics.checkExpressionValueIsNotNull(layout, "tiIngresseTicketDataSubitemHolderRG");
         layout.setErrorEnabled(false);
         layout = (TextInputLayout)this.findCachedViewById(ResourceIds.tiIngresseTicketDataSubitemHolderRG);
         Intrinsics.checkExpressionValueIsNotNull(layout, "tiIngresseTicketDataSubitemHolderRG");
         layout.setError(null);
      }

      // Emptiness is checked again here, and valid is always true, so the result depends only on
      // the two fields: a name of "Ana" with an empty document gives false and puts the error on
      // the document field only.
      return this.isNameEmpty() || this.isDocumentEmpty() ? false : valid;
   }
}
