/*
 * Built for one ticket row when it is bound; onClick hands the captured ticket, its group and the
 * row's IngresseTicketView to TicketGroupViewHolder.decrement and ignores the clicked view.
 * Because these values are fixed at construction, a rebound row needs a new listener, or clicks
 * would still target the earlier ticket.
 */
package com.norvavik.amedigital.ui.ingresse.selection;

import android.view.View;

import com.norvavik.amedigital.model.ingresse.IngresseTicket;
import com.norvavik.amedigital.model.ingresse.IngresseTicketGroup;

/**
 * Captures the ticket, group and view at bind time and forwards clicks to decrement.
 */
final class IngresseTicketClickListener implements View.OnClickListener {
    final TicketGroupAdapter.TicketGroupViewHolder handler;
    final IngresseTicketView holder;
    final IngresseTicket ticket;
    final IngresseTicketGroup ticketGroup;

    IngresseTicketClickListener(IngresseTicket ingresseTicket, IngresseTicketView ingresseTicketView, TicketGroupAdapter.TicketGroupViewHolder ticketGroupViewHolder, IngresseTicketGroup ingresseTicketGroup) {
        this.ticket = ingresseTicket;
        this.holder = ingresseTicketView;
        this.handler = ticketGroupViewHolder;
        this.ticketGroup = ingresseTicketGroup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The order differs from the constructor: decrement takes the group before the ticket
        // view.
        this.handler.decrement(this.ticket, this.ticketGroup, this.holder);
    }
}
