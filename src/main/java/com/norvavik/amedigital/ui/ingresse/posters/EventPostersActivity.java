/*
 * Shows ticketed events grouped by category and opens a ticket's detail screen when its poster is
 * clicked. onCreate registers EventPostersStateObserver on the view model's posters state and then
 * asks the view model to load event rules. The observer drives the loading, error and
 * onEventsLoaded paths through the static access$ bridges. Each category becomes an EventsCarousel
 * in eventsContainer. A successful result from the detail screen, under request code 8283, closes
 * this screen with RESULT_OK as well. All view lookups go through findCachedView.
 */
package com.norvavik.amedigital.ui.ingresse.posters;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.ticketevents.CategorizedEventTickets;
import com.norvavik.amedigital.model.ticketevents.EventsPayload;
import com.norvavik.amedigital.presentation.view.carousel.EventsCarousel;
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity;
import com.norvavik.amedigital.ui.utils.KeyboardUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public final class EventPostersActivity extends SessionBaseActivity {

    /**
     * Maps layout ids to views found with findViewById. It is created on the first findCachedView
     * call.
     */
    private HashMap viewCache;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 8283 is the code TicketDetailOpener uses. When the detail flow ends with RESULT_OK (-1),
        // this screen forwards RESULT_OK to its own caller and closes.
        if (requestCode == 8283 && resultCode == -1) {
            setResult(-1);
            finish();
        }
    }

    /**
     * Returns a new listener on each call, and renderEvents calls it once per category carousel.
     */
    public final TicketAdapter.OnTicketClickListener createTicketClickListener() {
        return new TicketDetailOpener(this);
    }

    /**
     * The loading container is hidden before the alert, so the spinner does not remain behind the
     * dialog.
     */
    private final void showNetworkError() {
        hideLoading();
        showError(getString(R.string.generic_net_error_message));
    }

    private final void showError(String str) {
        // The alert's button action is delegated to EventPostersBackListener.
        getViewDialog().showAlert(this, getString(R.string.generic_error_title), str, getString(R.string.ok_label), new EventPostersBackListener(this), false);
    }

    /**
     * The same formatted limit goes both into the banner text and into the alert. For example, a
     * limit of 4 puts "4" into the event_tickets_purchase_limit string. onEventsLoaded only calls
     * this with a non-null value.
     */
    private final void showPurchaseLimit(Long l) {
        TextView textView = (TextView) findCachedView(ResourceIds.tvTicketLimitInformation);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tvTicketLimitInformation");
        textView.setText(getString(R.string.event_tickets_purchase_limit, String.valueOf(l)));
        getViewDialog().showAlert(this, getString(R.string.important_label), getString(R.string.event_tickets_purchase_limit, String.valueOf(l)), getString(R.string.understood_label), new EventPostersRetryListener(this), false);
    }

    /**
     * Hides the limit banner, the stay tuned text and the events container, and shows only the
     * empty view.
     */
    private final void showEmptyState() {
        TextView textView = (TextView) findCachedView(ResourceIds.tvTicketLimitInformation);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tvTicketLimitInformation");
        textView.setVisibility(View.GONE);
        TextView textView2 = (TextView) findCachedView(ResourceIds.tvStayTuned);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "tvStayTuned");
        textView2.setVisibility(View.GONE);
        LinearLayout linearLayout = (LinearLayout) findCachedView(ResourceIds.eventsContainer);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "eventsContainer");
        linearLayout.setVisibility(View.GONE);
        TextView textView3 = (TextView) findCachedView(ResourceIds.tvEmptyView);
        Intrinsics.checkExpressionValueIsNotNull(textView3, "tvEmptyView");
        textView3.setVisibility(View.VISIBLE);
    }

    /**
     * Every category in the payload gets a carousel, including categories whose events list is
     * empty. The check in onEventsLoaded only decides whether this method runs at all.
     */
    private final void renderEvents(EventsPayload eventsPayload) {
        if (eventsPayload != null) {
            Iterable<CategorizedEventTickets> allevents = eventsPayload.getAllevents();
            if (allevents != null) {
                for (CategorizedEventTickets categorizedEventTickets : allevents) {
                    EventsCarousel eventsCarousel = new EventsCarousel(this, categorizedEventTickets.getCategory(), createTicketClickListener());
                    eventsCarousel.setupAdapter(categorizedEventTickets.getEvents());
                    ((LinearLayout) findCachedView(ResourceIds.eventsContainer)).addView(eventsCarousel);
                }
            }
        }
        // The stay tuned text and the limit banner become visible after the carousels are added.
        TextView textView = (TextView) findCachedView(ResourceIds.tvStayTuned);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tvStayTuned");
        textView.setVisibility(View.VISIBLE);
        TextView textView2 = (TextView) findCachedView(ResourceIds.tvTicketLimitInformation);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "tvTicketLimitInformation");
        textView2.setVisibility(View.VISIBLE);
    }

    /**
     * The observer is registered before loadEventRules runs, so the state changes that the load
     * causes reach the observer.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_event_ticket_posters);
        observeViewModel();
        setupCloseButton();
        getViewModel19().loadEventRules();
    }

    /**
     * Showing the loading overlay also hides the soft keyboard.
     */
    private final void showLoading() {
        LinearLayout linearLayout = (LinearLayout) findCachedView(ResourceIds.containerLoading);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "containerLoading");
        linearLayout.setVisibility(View.VISIBLE);
        KeyboardUtils.INSTANCE.hideKeyboard(this);
    }

    /**
     * The close icon goes through EventPostersBackClickListener to the superclass's onBackPressed.
     */
    private final void setupCloseButton() {
        ((ImageView) findCachedView(ResourceIds.ivClose)).setOnClickListener(new EventPostersBackClickListener(this));
    }

    private final void observeViewModel() {
        getViewModel19().getPostersState().observe(this, new EventPostersStateObserver(this));
    }

    private final void hideLoading() {
        LinearLayout linearLayout = (LinearLayout) findCachedView(ResourceIds.containerLoading);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "containerLoading");
        linearLayout.setVisibility(View.GONE);
    }

    /**
     * Reads the lazily created view model. The first call, made from observeViewModel in onCreate,
     * builds it with EventPostersViewModelProvider.
     */
    private final EventPostersViewModel getViewModel19() {
        KProperty property = $$delegatedProperties[0];
        return (EventPostersViewModel) viewModelLazy.getValue();
    }

    /**
     * Looks each id up with findViewById once and then serves it from viewCache. A null lookup
     * result is stored, but because it reads back as null, the lookup runs again on the next call.
     * The cache assumes the content view set in onCreate never changes.
     */
    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            View findViewById = findViewById(i);
            viewCache.put(i, findViewById);
            view = findViewById;
        }
        return view;
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }

    /**
     * Kotlin lazy delegate. The provider runs only on the first getValue call.
     */
    private final Lazy viewModelLazy = LazyKt.lazy(new EventPostersViewModelProvider(this));

    /**
     * Property metadata for the viewModel delegate, as read in getViewModel19.
     */
    static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EventPostersActivity.class), "viewModel", "getViewModel()Lcom/norvavik/amedigital/ui/ingresse/posters/EventPostersViewModel;"))};

    /**
     * These static access$ methods let the listener and observer classes in this package reach
     * this activity's private members.
     */
    public static final EventPostersViewModel access$getViewModelProvider$p(EventPostersActivity eventPostersActivity) {
        return eventPostersActivity.getViewModel19();
    }

    public static final void access$showErrorFor(EventPostersActivity eventPostersActivity, String str) {
        eventPostersActivity.showError(str);
    }

    public static final void access$callSuperOnBackPressed(EventPostersActivity eventPostersActivity) {
        eventPostersActivity.superOnBackPressed();
    }

    public static final void access$showLoadingState(EventPostersActivity eventPostersActivity) {
        eventPostersActivity.showLoading();
    }

    public static final void access$showNetworkErrorState(EventPostersActivity eventPostersActivity) {
        eventPostersActivity.showNetworkError();
    }

    /**
     * Called with the loaded payload. It hides the spinner and shows the purchase limit when the
     * view model has one. It then keeps only the categories whose events are non-empty. For
     * example, categories A (0 events) and B (2 events) give [B], so events are rendered and
     * carousels are built for both A and B. A null payload, a null category list, or categories
     * that are all empty lead to the empty state.
     */
    public final void onEventsLoaded(EventsPayload eventsPayload) {
        Collection<CategorizedEventTickets> nonEmptyCategories;
        hideLoading();
        Long maxAllowedTickets = getViewModel19().getMaxAllowedTickets();
        if (maxAllowedTickets != null) {
            // The limit is re-boxed with the same value, which is always non-null here.
            showPurchaseLimit(Long.valueOf(maxAllowedTickets.longValue()));
        }
        Collection collection = null;
        if (eventsPayload != null) {
            Iterable<CategorizedEventTickets> allevents = eventsPayload.getAllevents();
            if (allevents != null) {
                Collection<CategorizedEventTickets> arrayList = new ArrayList<>();
                for (CategorizedEventTickets element : allevents) {
                    if (!element.getEvents().isEmpty()) {
                        arrayList.add(element);
                    }
                }
                nonEmptyCategories = arrayList;
            } else {
                nonEmptyCategories = null;
            }
        } else {
            nonEmptyCategories = null;
        }
        if (eventsPayload != null) {
            collection = (Collection) eventsPayload.getAllevents();
        }
        // Events are shown only when at least one category has tickets
        if (collection != null && !collection.isEmpty() && nonEmptyCategories != null && !nonEmptyCategories.isEmpty()) {
            renderEvents(eventsPayload);
        } else {
            showEmptyState();
        }
    }
}
