/*
 * RecyclerView adapter over a list of event tickets for one carousel. onCreateViewHolder inflates
 * event_ticket_item for each row. TicketViewHolder.bind then sets the row's HTML title and
 * relative date, colors both by whether the next session is today, and loads the poster with
 * Picasso. A spinner is shown until PosterLoadCallback hides it. A row click goes through
 * TicketPosterClickListener to the OnTicketClickListener given to the constructor.
 */
package com.norvavik.amedigital.ui.ingresse.posters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ext.StringUtilsKt;
import com.norvavik.amedigital.model.ticketevents.EventTicket;
import com.norvavik.amedigital.util.DateUtils;
import com.norvavik.amedigital.image.RoundedTransformation;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TicketAdapter extends RecyclerView.Adapter<TicketAdapter.TicketViewHolder> {

    @Override
    public void onBindViewHolder(TicketViewHolder ticketViewHolder, int i) {
        Intrinsics.checkParameterIsNotNull(ticketViewHolder, "holder");
        // Position i indexes the list passed to the constructor directly, so that list's order and
        // size define the rows.
        ticketViewHolder.bind(this.events.get(i));
    }

    @Override
    public int getItemCount() {
        return this.events.size();
    }

    @Override
    public TicketViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.event_ticket_item, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(pare\u2026cket_item, parent, false)");
        return new TicketViewHolder(inflate, this.ticketClickListener);
    }

    /**
     * A null list or a null listener fails fast here, before any row is bound.
     */
    public TicketAdapter(List<EventTicket> list, OnTicketClickListener onTicketClickListener) {
        Intrinsics.checkParameterIsNotNull(list, "events");
        Intrinsics.checkParameterIsNotNull(onTicketClickListener, "onCategoryClick");
        this.events = list;
        this.ticketClickListener = onTicketClickListener;
    }

    private final List<EventTicket> events;
    private final OnTicketClickListener ticketClickListener;

    /**
     * Receives the ticket whose row was clicked. In the posters screen, TicketDetailOpener
     * implements it.
     */
    public interface OnTicketClickListener {
        void onTicketClick(EventTicket eventTicket);
    }

    public static final class TicketViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holders are recycled, so every bind sets a new click listener, text, colors and poster.
         * This keeps values from a previously shown ticket from staying on the row.
         */
        public final void bind(EventTicket eventTicket) {
            Intrinsics.checkParameterIsNotNull(eventTicket, "event");
            View view = this.holderView;
            view.setOnClickListener(new TicketPosterClickListener(this, eventTicket));
            TextView textView = (TextView) view.findViewById(ResourceIds.tvEventTicketName);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvEventTicketName");
            String title = eventTicket.getTitle();
            // A null title clears the text. Otherwise the title is rendered through toHtml.
            textView.setText(title != null ? StringUtilsKt.toHtml(title) : null);
            TextView textView2 = (TextView) view.findViewById(ResourceIds.tvEventTicketDate);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "tvEventTicketDate");
            textView2.setText(DateUtils.INSTANCE.formatRelativeDate(eventTicket.getNextSession()));
            TextView textView3 = (TextView) view.findViewById(ResourceIds.tvEventTicketName);
            Intrinsics.checkExpressionValueIsNotNull(textView3, "tvEventTicketName");
            Context context = view.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "this.context");
            // Both the title and the date get the same color from resolveTitleColor, based on the
            // next session.
            org.jetbrains.anko.Sdk27PropertiesKt.setTextColor(textView3, resolveTitleColor(context, eventTicket.getNextSession()));
            TextView textView4 = (TextView) view.findViewById(ResourceIds.tvEventTicketDate);
            Intrinsics.checkExpressionValueIsNotNull(textView4, "tvEventTicketDate");
            Context context2 = view.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context2, "this.context");
            org.jetbrains.anko.Sdk27PropertiesKt.setTextColor(textView4, resolveTitleColor(context2, eventTicket.getNextSession()));
            TicketAdapter.TicketViewHolder ticketViewHolder = this;
            // The spinner is shown and the old poster hidden before the new request starts.
            showPosterLoading(view);
            // A failed load shows ic_error_connection_light. fit sizes the image to the ImageView,
            // and RoundedTransformation is applied with the arguments 12.0f and 0.0f.
            RequestCreator error = Picasso.get().load(eventTicket.getPoster()).error(R.drawable.ic_error_connection_light);
            error.fit();
            error.transform(new RoundedTransformation(Float.valueOf(12.0f), 0.0f));
            error.into((ImageView) view.findViewById(ResourceIds.ivEventTicketPoster), new PosterLoadCallback(view, ticketViewHolder, eventTicket));
        }

        /**
         * Returns the accent color when DateUtils.isTodayText accepts the session text, and the
         * enabled text color otherwise.
         */
        public final int resolveTitleColor(Context context, String str) {
            Intrinsics.checkParameterIsNotNull(context, "ctx");
            return DateUtils.INSTANCE.isTodayText(str) ? ContextCompat.getColor(context, R.color.customColorAccent) : ContextCompat.getColor(context, R.color.textColorEnabled);
        }

        public final void showPosterLoading(View view) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            ProgressBar progressBar = (ProgressBar) view.findViewById(ResourceIds.progress);
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "progress");
            progressBar.setVisibility(View.VISIBLE);
            ImageView imageView = (ImageView) view.findViewById(ResourceIds.ivEventTicketPoster);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "ivEventTicketPoster");
            // INVISIBLE rather than GONE keeps the poster's layout space while the spinner shows.
            imageView.setVisibility(View.INVISIBLE);
        }

        public final void hidePosterLoading(View view) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            ProgressBar progressBar = (ProgressBar) view.findViewById(ResourceIds.progress);
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "progress");
            progressBar.setVisibility(View.GONE);
            ImageView imageView = (ImageView) view.findViewById(ResourceIds.ivEventTicketPoster);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "ivEventTicketPoster");
            imageView.setVisibility(View.VISIBLE);
        }

        /**
         * Static accessor that TicketPosterClickListener uses to reach the private listener.
         */
        public static final OnTicketClickListener getPosterClickListener(TicketViewHolder holder) {
            return holder.posterClickListener;
        }

        public TicketViewHolder(View view, OnTicketClickListener onTicketClickListener) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "holderView");
            Intrinsics.checkParameterIsNotNull(onTicketClickListener, "posterClick");
            this.holderView = view;
            this.posterClickListener = onTicketClickListener;
        }

        private final View holderView;
        private final OnTicketClickListener posterClickListener;
    }
}
