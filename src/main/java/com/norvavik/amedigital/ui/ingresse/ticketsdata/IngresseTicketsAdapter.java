/*
 * Flattens ticket groups into a RecyclerView list of holder forms. The constructor walks each
 * group's tickets once and keeps those with a positive quantity, so the list is fixed when the
 * adapter is built. Each row is an IngresseTicketDataSubitemView, and onBindViewHolder points it
 * at the ticket for its position.
 */
package com.norvavik.amedigital.ui.ingresse.ticketsdata;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvavik.amedigital.model.ingresse.IngresseTicket;
import com.norvavik.amedigital.model.ingresse.IngresseTicketGroup;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * One holder form per chosen ticket (quantity above zero), in the order of the groups and of their
 * tickets. Each row is an IngresseTicketDataSubitemView, which writes the holder it collects into
 * its ticket.
 */
public final class IngresseTicketsAdapter extends RecyclerView.Adapter<IngresseTicketsAdapter.TicketDataViewHolder> {
   private final List<IngresseTicket> tickets = new ArrayList<>();

   public IngresseTicketsAdapter(ArrayList<IngresseTicketGroup> groups) {
      Intrinsics.checkParameterIsNotNull(groups, "groups");
      for (IngresseTicketGroup group : groups) {
         for (IngresseTicket ticket : group.getTickets()) {
            // One row per ticket, whatever its quantity. Example: groups [[A:2, B:0], [C:1]] give
            // the rows A and C, and a quantity of 0 or below gives no row.
            if (ticket.getQuantity() > 0) {
               this.tickets.add(ticket);
            }
         }
      }
   }

   @Override
   public int getItemCount() {
      return this.tickets.size();
   }

   @Override
   public TicketDataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      // The view is built with the first ticket and then rebound in onBindViewHolder. Creating a
      // view therefore needs at least one ticket, but with an empty list getItemCount is 0 and
      // RecyclerView creates no holders.
      IngresseTicketDataSubitemView view = new IngresseTicketDataSubitemView(parent.getContext(), this.tickets.get(0));
      view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      return new TicketDataViewHolder(view);
   }

   @Override
   public void onBindViewHolder(TicketDataViewHolder holder, int position) {
      IngresseTicket ticket = this.tickets.get(position);
      // setTicket and setupSubitemData run on every bind, because a recycled view still carries
      // the ticket of an earlier position.
      holder.view.setTicket(ticket);
      holder.view.setupSubitemData(ticket);
   }

   public static final class TicketDataViewHolder extends RecyclerView.ViewHolder {
      final IngresseTicketDataSubitemView view;

      TicketDataViewHolder(IngresseTicketDataSubitemView view) {
         super(view);
         this.view = view;
      }
   }
}
