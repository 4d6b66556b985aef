/*
 * Opens the event detail screen for a clicked ticket. It passes the view model's maximum allowed
 * tickets (possibly null) and the ticket's id as extras. The screen is started under request code
 * 8283, which EventPostersActivity.onActivityResult checks, so a RESULT_OK from the detail flow
 * closes the posters screen too.
 */
package com.norvavik.amedigital.ui.ingresse.posters;

import android.content.Intent;

import com.norvavik.amedigital.model.ticketevents.EventTicket;
import com.norvavik.amedigital.ui.ingresse.detail.IngresseDetailActivity;
import com.norvavik.amedigital.util.IntentLauncher;

import kotlin.jvm.internal.Intrinsics;

public final class TicketDetailOpener implements TicketAdapter.OnTicketClickListener {
    @Override
    public void onTicketClick(EventTicket eventTicket) {
        Intrinsics.checkParameterIsNotNull(eventTicket, "event");
        Intent intent = new Intent(this.activity, IngresseDetailActivity.class);
        intent.putExtra("KEY_MAX_ALLOWED", EventPostersActivity.access$getViewModelProvider$p(this.activity).getMaxAllowedTickets());
        intent.putExtra("KEY_EVENT_ID", eventTicket.getId());
        IntentLauncher.INSTANCE.startActivityForResult(this.activity, intent, 8283);
    }

    TicketDetailOpener(EventPostersActivity eventPostersActivity) {
        this.activity = eventPostersActivity;
    }

    final EventPostersActivity activity;
}
