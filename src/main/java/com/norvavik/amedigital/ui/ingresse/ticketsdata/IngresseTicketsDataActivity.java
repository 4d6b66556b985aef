/*
 * Screen where the buyer gives holder data for each selected ticket before payment. onCreate reads
 * the event id, title, place, session and selected ticket groups from intent extras. It then fills
 * the header and builds an adapter over the selected groups for the ticket list.
 * TicketsDataNextListener reads this state through the static access methods and computes the
 * order total with calculateTotal. It starts payment with request code 8283, and onActivityResult
 * passes a successful payment back to this screen's own caller.
 */
package com.norvavik.amedigital.ui.ingresse.ticketsdata;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.ingresse.IngresseEventSession;
import com.norvavik.amedigital.model.ingresse.IngresseTicket;
import com.norvavik.amedigital.model.ingresse.IngresseTicketGroup;
import com.norvavik.amedigital.model.ingresse.IngresseTicketGroupList;
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity;
import com.norvavik.amedigital.util.DateFormats;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class IngresseTicketsDataActivity extends SessionBaseActivity {
   /**
    * Stays null when no selected groups were passed in; the next-step listener does nothing while
    * it is null.
    */
   private IngresseTicketsAdapter adapter;
   private HashMap cachedViews;
   private String eventId;
   private String eventLocal;
   private String eventName;
   private IngresseEventSession session;
   private IngresseTicketGroupList ticketGroupList;

   /**
    * Static access methods let the listener classes read private state; the ones for eventId,
    * eventName and session throw if the field is still null.
    */
   public static final IngresseTicketsAdapter access$getAdapter$p(IngresseTicketsDataActivity activity) {
      return activity.adapter;
   }

   public static final String access$getEventId$p(IngresseTicketsDataActivity activity) {
      String id = activity.eventId;
      if (id == null) {
         Intrinsics.throwUninitializedPropertyAccessException("eventId");
      }

      return id;
   }

   /**
    * May be null; the optional "KEY_EVENT_LOCAL" extra feeds it, and callers must check for null.
    */
   public static final String access$getEventLocal$p(IngresseTicketsDataActivity activity) {
      return activity.eventLocal;
   }

   public static final String access$getEventName$p(IngresseTicketsDataActivity activity) {
      String name = activity.eventName;
      if (name == null) {
         Intrinsics.throwUninitializedPropertyAccessException("eventName");
      }

      return name;
   }

   public static final IngresseTicketGroupList access$getTicketGroupList$p(IngresseTicketsDataActivity activity) {
      return activity.ticketGroupList;
   }

   public static final IngresseEventSession access$getSession$p(IngresseTicketsDataActivity activity) {
      IngresseEventSession eventSession = activity.session;
      if (eventSession == null) {
         Intrinsics.throwUninitializedPropertyAccessException("session");
      }

      return eventSession;
   }

   public static final long access$calculateTotal(IngresseTicketsDataActivity activity) {
      return activity.calculateTotal();
   }

   /**
    * Adds price and tax in cents for every ticket of every selected group. For example, two
    * tickets of 5000 price and 500 tax give 11000; with no group list the total is 0.
    */
   private final long calculateTotal() {
      if (this.ticketGroupList == null) {
         return 0L;
      } else {
         IngresseTicketGroupList list = this.ticketGroupList;
         if (list == null) {
            Intrinsics.throwNpe();
         }

         long total = 0L;
         Iterator<IngresseTicketGroup> groups = list.getSelectedGroups().iterator();

         while(groups.hasNext()) {
            Iterator<IngresseTicket> tickets = groups.next().getTickets().iterator();

            while(tickets.hasNext()) {
               IngresseTicket ticket = tickets.next();
               total = total + ticket.getTaxInCents() + ticket.getPriceInCents();
            }
         }

         return total;
      }
   }

   private final void populateViews() {
      TextView textView = (TextView)this.findCachedViewById(ResourceIds.tvIngresseEventName);
      Intrinsics.checkExpressionValueIsNotNull(textView, "tvIngresseEventName");
      String name = this.eventName;
      if (name == null) {
         Intrinsics.throwUninitializedPropertyAccessException("eventName");
      }

      textView.setText(name);
      textView = (TextView)this.findCachedViewById(ResourceIds.tvIngresseSessionName);
      Intrinsics.checkExpressionValueIsNotNull(textView, "tvIngresseSessionName");
      IngresseEventSession eventSession = this.session;
      if (eventSession == null) {
         Intrinsics.throwUninitializedPropertyAccessException("session");
      }

      String sessionText;
      // The session id "passports" shows a fixed label; any other session shows its formatted date
      // and time.
      if (Intrinsics.areEqual((Object)eventSession.getSessionId(), (Object)"passports")) {
         sessionText = this.getString(R.string.ingresse_passport_label);
      } else {
         DateFormats dateFormats = DateFormats.INSTANCE;
         eventSession = this.session;
         if (eventSession == null) {
            Intrinsics.throwUninitializedPropertyAccessException("session");
         }

         sessionText = dateFormats.formatUpperDateTime(eventSession.getDateTime());
      }

      textView.setText(sessionText);
      TextView localView = (TextView)this.findCachedViewById(ResourceIds.tvIngresseEventLocal);
      Intrinsics.checkExpressionValueIsNotNull(localView, "tvIngresseEventLocal");
      // A missing place is shown as an empty string rather than null.
      String local = this.eventLocal;
      if (local == null) {
         local = "";
      }

      localView.setText(local);
      // An adapter is only built when the group list and its selected groups exist; otherwise the
      // list gets a null adapter and stays empty.
      IngresseTicketGroupList list = this.ticketGroupList;
      if (list != null) {
         ArrayList<IngresseTicketGroup> selectedGroups = list.getSelectedGroups();
         if (selectedGroups != null) {
            this.adapter = new IngresseTicketsAdapter(selectedGroups);
         }
      }

      RecyclerView recyclerView = (RecyclerView)this.findCachedViewById(ResourceIds.rvIngresseTicketsData);
      Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rvIngresseTicketsData");
      recyclerView.setAdapter(this.adapter);
      recyclerView = (RecyclerView)this.findCachedViewById(ResourceIds.rvIngresseTicketsData);
      Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rvIngresseTicketsData");
      recyclerView.setLayoutManager(new LinearLayoutManager(this));
      ((RecyclerView)this.findCachedViewById(ResourceIds.rvIngresseTicketsData)).setNestedScrollingEnabled(false);
   }

   private final void setupListeners() {
      ((ImageView)this.findCachedViewById(ResourceIds.ivBack)).setOnClickListener(new TicketsDataBackListener(this));
      ((Button)this.findCachedViewById(ResourceIds.btIngresseTicketsDataNextStep)).setOnClickListener(new TicketsDataNextListener(this));
   }

   /**
    * Memoises findViewById by id; the next-step listener also uses this cache to reach the list.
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

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // 8283 is the request code the next-step listener uses to open payment, and -1 is
      // Activity.RESULT_OK. A successful payment therefore also ends this screen with success for
      // its own caller.
      if (requestCode == 8283 && resultCode == -1) {
         this.setResult(-1);
         this.finish();
      }

   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_ingresse_tickets_data);
      // Listeners can be attached before the extras are read, because they only read fields when
      // clicked.
      this.setupListeners();
      String extra = this.getIntent().getStringExtra("KEY_EVENT_ID");
      // The event id, title and session extras are required; if any is missing, the not-null check
      // throws during onCreate.
      Intrinsics.checkExpressionValueIsNotNull(extra, "intent.getStringExtra(KEY_EVENT_ID)");
      this.eventId = extra;
      extra = this.getIntent().getStringExtra("KEY_EVENT_TITLE");
      Intrinsics.checkExpressionValueIsNotNull(extra, "intent.getStringExtra(KEY_EVENT_TITLE)");
      this.eventName = extra;
      this.eventLocal = this.getIntent().getStringExtra("KEY_EVENT_LOCAL");
      Parcelable sessionExtra = this.getIntent().getParcelableExtra("KEY_SESSION");
      Intrinsics.checkExpressionValueIsNotNull(sessionExtra, "intent.getParcelableExtra(KEY_SESSION)");
      this.session = (IngresseEventSession)sessionExtra;
      // The selected tickets are optional; without them ticketGroupList stays null, the total is 0
      // and no adapter is built.
      if (this.getIntent().hasExtra("KEYSELECTEDTICKETS")) {
         Serializable selectedTickets = this.getIntent().getSerializableExtra("KEYSELECTEDTICKETS");
         if (selectedTickets != null) {
            this.ticketGroupList = (IngresseTicketGroupList)selectedTickets;
         }
      }

      // Must run after every field is loaded, because it reads eventName and session and throws if
      // they are missing.
      this.populateViews();
   }
}
