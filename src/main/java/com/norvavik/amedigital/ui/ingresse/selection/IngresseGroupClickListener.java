/*
 * Click handler for a ticket-group header row. It passes the header view captured when the
 * listener was built, rather than the clicked view argument, to TicketGroupAdapter.onHeaderClick
 * together with the adapter taken from the view holder.
 */
package com.norvavik.amedigital.ui.ingresse.selection;

import android.view.View;

import com.norvavik.amedigital.model.ingresse.IngresseTicketGroup;

final class IngresseGroupClickListener implements View.OnClickListener {
    final TicketGroupAdapter.TicketGroupViewHolder handler;
    final IngresseTicketGroup ticketGroup;
    final View view;

    IngresseGroupClickListener(View view, TicketGroupAdapter.TicketGroupViewHolder ticketGroupViewHolder, IngresseTicketGroup ingresseTicketGroup) {
        this.view = view;
        this.handler = ticketGroupViewHolder;
        this.ticketGroup = ingresseTicketGroup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View clickedView) {
        TicketGroupAdapter.onHeaderClick(this.handler.getAdapter(), this.view);
    }
}
