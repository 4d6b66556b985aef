/*
 * Created fresh for each bind with that row's ticket. On click it fetches the holder's listener
 * through the static getter and passes that ticket to it.
 */
package com.norvavik.amedigital.ui.ingresse.posters;

import android.view.View;

import com.norvavik.amedigital.model.ticketevents.EventTicket;

final class TicketPosterClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        TicketAdapter.TicketViewHolder.getPosterClickListener(this.holder).onTicketClick(this.ticket);
    }

    TicketPosterClickListener(TicketAdapter.TicketViewHolder ticketViewHolder, EventTicket eventTicket) {
        this.holder = ticketViewHolder;
        this.ticket = eventTicket;
    }

    final TicketAdapter.TicketViewHolder holder;
    final EventTicket ticket;
}
