/*
 * Compound view that inflates a titled, horizontally scrolling row of event tickets. When inflated
 * from XML, the title comes from the first attribute of the EventsCarousel styleable; when built
 * in code, it comes from the constructor argument. setupAdapter builds a TicketAdapter bound to
 * the click listener, so the listener must be set by constructor or setter before that call. View
 * lookups go through findCachedViewById, which keeps found views in a per-instance map.
 */
package com.norvavik.amedigital.presentation.view.carousel;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.Styleables;
import com.norvavik.amedigital.model.ticketevents.EventTicket;
import com.norvavik.amedigital.ui.ingresse.posters.TicketAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

public final class EventsCarousel extends ConstraintLayout {
    /**
     * Created on first lookup; maps a view id to the child view found for it in this carousel.
     */
    private HashMap $_$_findViewCache;
    /**
     * Set only by the code constructor or setHeaderTitle. XML inflation writes the title to the
     * TextView but leaves this null, so getHeaderTitle throws for such instances until the setter
     * is called.
     */
    public String headerTitle;
    public TicketAdapter.OnTicketClickListener clickListener;

    private final void initViews(AttributeSet attrs) {
        // A non-null root makes the inflated row children of this carousel, and the id lookups
        // below depend on that.
        inflate(this.getContext(), R.layout.parent_event_ticket_pager_row, this);
        TypedArray array = this.getContext().obtainStyledAttributes(attrs, Styleables.EventsCarousel);

        try {
            TextView titleView = (TextView)this.findCachedViewById(ResourceIds.tvPartiesEvents);
            Intrinsics.checkExpressionValueIsNotNull(titleView, "tvPartiesEvents");
            // With null attrs, as the code constructor passes, the attribute is absent and
            // getString returns null, which leaves the text empty until that constructor
            // overwrites it.
            String title = array.getString(0);
            titleView.setText((CharSequence)title);
        } finally {
            // Recycled in finally, so the array is released even when the lookup or cast above
            // throws.
            array.recycle();
        }

    }

    public final TicketAdapter.OnTicketClickListener getClickListener() {
        TicketAdapter.OnTicketClickListener listener = this.clickListener;
        if (listener != null) {
            return listener;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("clickListener");
            throw null;
        }
    }

    public final String getHeaderTitle() {
        String title = this.headerTitle;
        if (title != null) {
            return title;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("headerTitle");
            throw null;
        }
    }

    public final void setClickListener(TicketAdapter.OnTicketClickListener listener) {
        Intrinsics.checkParameterIsNotNull(listener, "<set-?>");
        this.clickListener = listener;
    }

    public final void setHeaderTitle(String title) {
        Intrinsics.checkParameterIsNotNull(title, "<set-?>");
        // Only stores the value; the title shown in the TextView is not changed.
        this.headerTitle = title;
    }

    public final void setupAdapter(List<EventTicket> events) {
        Intrinsics.checkParameterIsNotNull(events, "events");
        // A missing listener throws UninitializedPropertyAccessException before any adapter is
        // built.
        TicketAdapter.OnTicketClickListener listener = this.clickListener;
        if (listener != null) {
            TicketAdapter adapter = new TicketAdapter(events, listener);
            RecyclerView recyclerView = (RecyclerView)this.findCachedViewById(ResourceIds.rvPartiesEvents);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rvPartiesEvents");
            Context context = this.getContext();
            // Orientation 0 is horizontal, and false keeps the normal item order.
            recyclerView.setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager(context, 0, false)));
            recyclerView = (RecyclerView)this.findCachedViewById(ResourceIds.rvPartiesEvents);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rvPartiesEvents");
            // A new PagerSnapHelper is then attached so each fling settles on a single ticket. If
            // setupAdapter is called a second time on the same view, it attaches another helper
            // while a fling listener is already set, and attachToRecyclerView throws
            // IllegalStateException, so call it once per view.
            recyclerView.setAdapter((RecyclerView.Adapter)adapter);
            (new PagerSnapHelper()).attachToRecyclerView((RecyclerView)this.findCachedViewById(ResourceIds.rvPartiesEvents));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("clickListener");
            throw null;
        }
    }

    public EventsCarousel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EventsCarousel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.initViews(attrs);
    }

    public EventsCarousel(Context context, String headerTitle, TicketAdapter.OnTicketClickListener clickListener) {
        // Delegates with null attrs so initViews runs first; the title is then written again from
        // headerTitle.
        this(context, (AttributeSet)null, 0);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(headerTitle, "headerTitle");
        Intrinsics.checkParameterIsNotNull(clickListener, "clickListener");
        this.headerTitle = headerTitle;
        this.clickListener = clickListener;
        TextView titleView = (TextView)this.findCachedViewById(ResourceIds.tvPartiesEvents);
        Intrinsics.checkExpressionValueIsNotNull(titleView, "tvPartiesEvents");
        titleView.setText((CharSequence)headerTitle);
    }

    public View findCachedViewById(int id) {
        if (this.$_$_findViewCache == null) {
            this.$_$_findViewCache = new HashMap();
        }

        // An id that is not found stores null, and because get then returns null, the lookup is
        // retried on the next call and not served from the map.
        View view = (View)this.$_$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.$_$_findViewCache.put(id, view);
        }

        return view;
    }
}
