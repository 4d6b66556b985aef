/*
 * Row view that shows one ticket's name, its price and its tax. The constructor inflates the row
 * layout into this LinearLayout. setupGroupData then fills the three text views through
 * findCachedViewById, which looks up each child once by id and reuses it afterwards.
 */
package com.norvavik.amedigital.ui.ingresse.selection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.ingresse.IngresseTicket;
import com.norvavik.amedigital.util.CurrencyFormatter;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class IngresseTicketView extends LinearLayout {
   private HashMap cachedViews;

   public IngresseTicketView(Context context) {
      super(context);
      Intrinsics.checkParameterIsNotNull(context, "context");
      LayoutInflater.from(this.getContext()).inflate(R.layout.ingresse_ticket_item, this, true);
   }

   /**
    * Memoises findViewById by id in a lazily created map. If the lookup returns null, null is
    * stored, and because null also means "not cached" the next call searches again.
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

   public final void setupGroupData(IngresseTicket ticket) {
      Intrinsics.checkParameterIsNotNull(ticket, "ticket");
      TextView nameView = (TextView)this.findCachedViewById(ResourceIds.tvIngresseTicketName);
      Intrinsics.checkExpressionValueIsNotNull(nameView, "tvIngresseTicketName");
      nameView.setText(ticket.getName());
      TextView valueView = (TextView)this.findCachedViewById(ResourceIds.tvIngresseTicketValue);
      Intrinsics.checkExpressionValueIsNotNull(valueView, "tvIngresseTicketValue");
      // Prices are held in cents as a long and turned into display text by CurrencyFormatter.
      valueView.setText(CurrencyFormatter.INSTANCE.formatCurrency(Long.valueOf(ticket.getPriceInCents())));
      // The name variable is reused here to point at the tax view; the tax amount is placed into a
      // string resource that takes the formatted value as its argument.
      nameView = (TextView)this.findCachedViewById(ResourceIds.tvIngresseTicketTax);
      Intrinsics.checkExpressionValueIsNotNull(nameView, "tvIngresseTicketTax");
      nameView.setText(this.getContext().getString(R.string.ingresse_selection_tax, CurrencyFormatter.INSTANCE.formatCurrency(Long.valueOf(ticket.getTaxInCents()))));
   }
}
