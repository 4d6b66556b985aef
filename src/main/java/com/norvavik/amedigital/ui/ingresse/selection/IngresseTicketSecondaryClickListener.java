/*
 * Built alongside IngresseTicketClickListener for the same row; onClick hands the captured ticket,
 * its group and the row's IngresseTicketView to TicketGroupViewHolder.increment, and the clicked
 * view is not used. No count or limit is checked in this listener; that is left to the view
 * holder.
 */
package com.norvavik.amedigital.ui.ingresse.selection;

import android.view.View;

import com.norvavik.amedigital.model.ingresse.IngresseTicket;
import com.norvavik.amedigital.model.ingresse.IngresseTicketGroup;

/**
 * Same captured values as IngresseTicketClickListener, but clicks are forwarded to increment.
 */
final class IngresseTicketSecondaryClickListener implements View.OnClickListener {
    final TicketGroupAdapter.TicketGroupViewHolder handler;
    final IngresseTicketView holder;
    final IngresseTicket ticket;
    final IngresseTicketGroup ticketGroup;

    IngresseTicketSecondaryClickListener(IngresseTicket ingresseTicket, IngresseTicketView ingresseTicketView, TicketGroupAdapter.TicketGroupViewHolder ticketGroupViewHolder, IngresseTicketGroup ingresseTicketGroup) {
        this.ticket = ingresseTicket;
        this.holder = ingresseTicketView;
        this.handler = ticketGroupViewHolder;
        this.ticketGroup = ingresseTicketGroup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // As in the decrement listener, the constructor takes the ticket view before the group,
        // but increment receives the group first.
        this.handler.increment(this.ticket, this.ticketGroup, this.holder);
    }
}
