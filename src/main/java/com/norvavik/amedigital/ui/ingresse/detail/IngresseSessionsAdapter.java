/*
 * Lists an event's sessions in a RecyclerView using two row layouts: a session whose id is exactly
 * "passports" gets the passport layout, and every other session gets the day layout. Each bind
 * passes the session, the selected session id and the selection callback to the holder. AVAILABLE
 * rows get a click listener that hands the session to that callback. The selected id lives in the
 * adapter and changes only through setSelectedSessionId, which does not refresh rows itself, so
 * the caller must notify the adapter for holders to rebind.
 */
package com.norvavik.amedigital.ui.ingresse.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.ingresse.IngresseEventSession;
import com.norvavik.amedigital.util.DateFormats;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class IngresseSessionsAdapter extends RecyclerView.Adapter<IngresseSessionsAdapter.SessionViewHolder> {
   /**
    * Kept by reference; positions index straight into it, so any change to the list needs a
    * matching adapter notification.
    */
   private final List<IngresseEventSession> sessions;
   /**
    * Rows whose session id differs from this are unchecked when bound.
    */
   private String selectedSessionId;
   /**
    * Given to AVAILABLE rows and invoked with the tapped session.
    */
   private final Function1<IngresseEventSession, Unit> listener;
   public static final IngresseSessionsAdapter.Companion companion = new IngresseSessionsAdapter.Companion((DefaultConstructorMarker) null);
   /**
    * View type of day rows; onCreateViewHolder builds the passport layout for any other type,
    * which getItemViewType gives as 2.
    */
   private static final int VIEW_TYPE_DAY = 1;

   public final void setSelectedSessionId(String selectedSessionId) {
      // Null is rejected, the same non-null rule the constructor applies.
      Intrinsics.checkParameterIsNotNull(selectedSessionId, "<set-?>");
      this.selectedSessionId = selectedSessionId;
   }

   @Override
   public int getItemCount() {
      return this.sessions.size();
   }

   @Override
   public void onBindViewHolder(SessionViewHolder holder, int position) {
      Intrinsics.checkParameterIsNotNull(holder, "holder");
      holder.bind(this.sessions.get(position), this.selectedSessionId, this.listener);
   }

   @Override
   public SessionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      SessionViewHolder holder;
      // 1 inflates the day layout and anything else the passport one. attachToRoot is false so
      // that RecyclerView adds the row itself.
      if(viewType == VIEW_TYPE_DAY) {
         View dayView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ingresse_session_day_item, parent, false);
         Intrinsics.checkExpressionValueIsNotNull(dayView, "view");
         holder = new IngresseSessionsAdapter.DaySessionViewHolder(dayView);
      } else {
         View passportView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ingresse_session_passport_item, parent, false);
         Intrinsics.checkExpressionValueIsNotNull(passportView, "view");
         holder = new IngresseSessionsAdapter.PassportSessionViewHolder(passportView);
      }

      return holder;
   }

   @Override
   public int getItemViewType(int position) {
      // Passport rows are recognised only by the exact id "passports": that id gives type 2, and
      // any other id, for example "1234", gives type 1.
      boolean isPassport = Intrinsics.areEqual(this.sessions.get(position).getSessionId(), "passports");
      byte viewType;
      if(isPassport) {
         viewType = 2;
      } else {
         viewType = 1;
      }

      return viewType;
   }

   /**
    * All three arguments must be non-null. The selected id may match no session, in which case
    * every row is unchecked on bind.
    */
   public IngresseSessionsAdapter(List<IngresseEventSession> list, String selectedSessionId, Function1<? super IngresseEventSession, Unit> listener) {
      Intrinsics.checkParameterIsNotNull(list, "list");
      Intrinsics.checkParameterIsNotNull(selectedSessionId, "selectedSessionId");
      Intrinsics.checkParameterIsNotNull(listener, "listener");
      this.sessions = list;
      this.selectedSessionId = selectedSessionId;
      //cast necessario
      this.listener = (Function1)listener;
   }

   public static final class DaySessionViewHolder extends IngresseSessionsAdapter.SessionViewHolder {
      @Override
      public void bind(IngresseEventSession ingresseEventSession, String selectedSessionId, Function1<? super IngresseEventSession, Unit> listener) {
         Intrinsics.checkParameterIsNotNull(ingresseEventSession, "ingresseEventSession");
         Intrinsics.checkParameterIsNotNull(selectedSessionId, "selectedSessionId");
         Intrinsics.checkParameterIsNotNull(listener, "listener");
         final View itemView = this.itemView;
         // The status match is exact and case-sensitive. "AVAILABLE" sets a click listener and
         // enables the toggle; any other value, including null, clears the listener and disables
         // the toggle. Both branches set these explicitly because holders are reused for other
         // sessions.
         if(Intrinsics.areEqual(ingresseEventSession.getStatus(), "AVAILABLE")) {
            itemView.setOnClickListener(new DaySessionClickListener(ingresseEventSession, listener, selectedSessionId));
            ((ToggleButton)itemView.findViewById(ResourceIds.radioButtonDay)).setEnabled(true);
         } else {
            itemView.setOnClickListener(null);
            ToggleButton dayButton = (ToggleButton)itemView.findViewById(ResourceIds.radioButtonDay);
            Intrinsics.checkExpressionValueIsNotNull(dayButton, "radioButtonDay");
            dayButton.setEnabled(false);
         }

         String date = ingresseEventSession.getDateTime();
         // The formatted date is set as the text, on-text and off-text so the label stays the same
         // whether the toggle is checked or not. The session id goes into the button tag.
         if(date != null) {
            String format = DateFormats.INSTANCE.formatDateTimeLine(date);
            ToggleButton tagButton = itemView.findViewById(com.norvavik.amedigital.ResourceIds.radioButtonDay);
            Intrinsics.checkExpressionValueIsNotNull(tagButton, "radioButtonDay");
            tagButton.setTag(ingresseEventSession.getSessionId());
            ToggleButton toggleButton = (ToggleButton)itemView.findViewById(ResourceIds.radioButtonDay);
            toggleButton.setText(format);
            toggleButton.setTextOff(format);
            toggleButton.setTextOn(format);
         }

         // Only rows that do not match are forced unchecked. The matching row is not checked here,
         // so its checked state comes from the toggle itself.
         if(!Intrinsics.areEqual(ingresseEventSession.getSessionId(), selectedSessionId)) {
            ToggleButton checkedButton = (ToggleButton)itemView.findViewById(ResourceIds.radioButtonDay);
            Intrinsics.checkExpressionValueIsNotNull(checkedButton, "radioButtonDay");
            checkedButton.setChecked(false);
         }

      }

      public DaySessionViewHolder(View view) {
         super(view);
         Intrinsics.checkParameterIsNotNull(view, "view");
      }
   }

   public static final class PassportSessionViewHolder extends IngresseSessionsAdapter.SessionViewHolder {
      @Override
      public void bind(IngresseEventSession ingresseEventSession, String selectedSessionId, Function1<? super IngresseEventSession, Unit> listener) {
         Intrinsics.checkParameterIsNotNull(ingresseEventSession, "ingresseEventSession");
         Intrinsics.checkParameterIsNotNull(selectedSessionId, "selectedSessionId");
         Intrinsics.checkParameterIsNotNull(listener, "listener");
         View itemView = this.itemView;

         // An AVAILABLE passport row gets a listener that forwards the session; any other status
         // disables the radioButton toggle.
         if(Intrinsics.areEqual(ingresseEventSession.getStatus(), "AVAILABLE")) {
            itemView.setOnClickListener(new PassportSessionClickListener(ingresseEventSession, listener, selectedSessionId));
         } else {
            ToggleButton passportButton = (ToggleButton)itemView.findViewById(ResourceIds.radioButton);
            Intrinsics.checkExpressionValueIsNotNull(passportButton, "radioButton");
            passportButton.setEnabled(false);
         }

          if(!Intrinsics.areEqual(ingresseEventSession.getSessionId(), selectedSessionId)) {
            ToggleButton checkedButton = (ToggleButton)itemView.findViewById(ResourceIds.radioButton);
            Intrinsics.checkExpressionValueIsNotNull(checkedButton, "radioButton");
            checkedButton.setChecked(false);
         }

         // The tag is set on every bind, outside any null check, so the button carries this
         // session's id.
         ToggleButton tagButton = (ToggleButton)itemView.findViewById(ResourceIds.radioButton);
         Intrinsics.checkExpressionValueIsNotNull(tagButton, "radioButton");
         tagButton.setTag(ingresseEventSession.getSessionId());

      }

      public PassportSessionViewHolder(View view) {
         super(view);
         Intrinsics.checkParameterIsNotNull(view, "view");
      }
   }

   /**
    * Common base that lets onBindViewHolder call bind without knowing which layout the holder
    * uses.
    */
   public abstract static class SessionViewHolder extends RecyclerView.ViewHolder {
      public abstract void bind(IngresseEventSession session, String selectedSessionId, Function1<? super IngresseEventSession, Unit> listener);

      public SessionViewHolder(View view) {
         super(view);
         Intrinsics.checkParameterIsNotNull(view, "view");
      }
   }

   /**
    * The companion has no members; the marker constructor only delegates to the private one.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
