/*
 * Handles the next-step button on the tickets-data screen. If the list has rows, it validates
 * every holder form first and stops while any form fails. Once validation passes, it stores the
 * computed total in the ticket group list. It then packs the groups, event id, title, and the
 * optional place and session id into an intent for PayIngresseActivity. The intent is launched
 * with request code 8283, which the activity's onActivityResult checks for.
 */
package com.norvavik.amedigital.ui.ingresse.ticketsdata;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.ingresse.IngresseTicketGroupList;
import com.norvavik.amedigital.ui.ingresse.pay.PayIngresseActivity;
import com.norvavik.amedigital.util.IntentLauncher;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

final class TicketsDataNextListener implements View.OnClickListener {
   final IngresseTicketsDataActivity activity;

   TicketsDataNextListener(IngresseTicketsDataActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // With no adapter, meaning no selected groups, the click is ignored entirely.
      if (IngresseTicketsDataActivity.access$getAdapter$p(this.activity) != null) {
         View listView = (RecyclerView)this.activity.findCachedViewById(ResourceIds.rvIngresseTicketsData);
         Intrinsics.checkExpressionValueIsNotNull(listView, "rvIngresseTicketsData");
         // findViewById returns the first descendant of the list with this id; when it has no
         // children, validation is skipped and payment opens directly.
         LinearLayout container = (LinearLayout)listView.findViewById(ResourceIds.containerIngresseTicketsData);
         Intrinsics.checkExpressionValueIsNotNull(container, "rvIngresseTicketsData.containerIngresseTicketsData");
         if (container.getChildCount() > 0) {
            boolean allValid = true;
            RecyclerView recyclerView = (RecyclerView)this.activity.findCachedViewById(ResourceIds.rvIngresseTicketsData);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rvIngresseTicketsData");
            // Validate every holder form among the list's child views.
            Iterator<View> children = org.jetbrains.anko.ViewChildrenSequencesKt.childrenSequence(recyclerView).iterator();

            // The loop does not stop at the first failure, so every form that has empty fields
            // shows its errors in one pass.
            while(children.hasNext()) {
               View child = children.next();
               // Only direct children of the list that are holder rows are validated; other views
               // are skipped.
               if (child instanceof IngresseTicketDataSubitemView && !((IngresseTicketDataSubitemView)child).validate()) {
                  allValid = false;
               }
            }

            if (!allValid) {
               return;
            }
         }

         Intent intent = new Intent(this.activity, PayIngresseActivity.class);
         IngresseTicketGroupList list = IngresseTicketsDataActivity.access$getTicketGroupList$p(this.activity);
         if (list != null) {
            // The total is written into the list before the list goes into the intent, so the
            // payment screen receives the up-to-date sum.
            list.setTotalValue(IngresseTicketsDataActivity.access$calculateTotal(this.activity));
         }

         intent.putExtra("KEY_INGRESSE_TICKETS", IngresseTicketsDataActivity.access$getTicketGroupList$p(this.activity));
         intent.putExtra("KEY_EVENT_ID", IngresseTicketsDataActivity.access$getEventId$p(this.activity));
         String local = IngresseTicketsDataActivity.access$getEventLocal$p(this.activity);
         // The place and session id are added only when they are not null; the event id, title and
         // session accessors throw if their fields are null.
         if (local != null) {
            intent.putExtra("KEY_EVENT_LOCAL", local);
         }

         String sessionId = IngresseTicketsDataActivity.access$getSession$p(this.activity).getSessionId();
         if (sessionId != null) {
            intent.putExtra("KEY_INGRESSE_TICKET_SESSION_ID", sessionId);
         }

         intent.putExtra("KEY_EVENT_TITLE", IngresseTicketsDataActivity.access$getEventName$p(this.activity));
         // The request code has to match the 8283 that onActivityResult checks, or a successful
         // payment would not close this screen.
         IntentLauncher.instance.startActivityForResult(this.activity, intent, 8283);
      }

   }
}
