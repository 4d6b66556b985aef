/*
 * Picasso callback for one row's poster load. Both success and failure swap the row's spinner back
 * to the poster view.
 */
package com.norvavik.amedigital.ui.ingresse.posters;

import android.view.View;

import com.norvavik.amedigital.model.ticketevents.EventTicket;
import com.squareup.picasso.Callback;

public final class PosterLoadCallback implements Callback {
    @Override
    public void onSuccess() {
        this.holder.hidePosterLoading(this.view);
    }

    PosterLoadCallback(View view, TicketAdapter.TicketViewHolder holder, EventTicket eventTicket) {
        this.view = view;
        this.holder = holder;
        this.ticket = eventTicket;
    }

    @Override
    public void onError(Exception exception) {
        // On failure the poster view still becomes visible, and it shows the error drawable that
        // the adapter set on the request.
        this.holder.hidePosterLoading(this.view);
    }

    final View view;
    final TicketAdapter.TicketViewHolder holder;
    final EventTicket ticket;
}
