/*
 * Screen where the user picks tickets for one event session before entering ticket data. onCreate
 * reads event id, title, place, session and ticket cap from the launching Intent, shows them, and
 * asks IngresseSelectionViewModel for the session's ticket groups. The tickets observer calls back
 * through the static helpers to show loading, build the TicketGroupAdapter or raise an alert. The
 * next-step listener reads the adapter and session through the static getters to start the
 * ticket-data screen for result, and an OK reply from it closes this screen with OK as well.
 */
package com.norvavik.amedigital.ui.ingresse.selection;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.ingresse.IngresseEventSession;
import com.norvavik.amedigital.model.ingresse.IngresseTicketGroup;
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity;
import com.norvavik.amedigital.util.DateFormats;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.HashMap;

public final class IngresseSelectionActivity extends SessionBaseActivity {
    public static final Companion Companion = new Companion(null);
    /**
     * Intent extra keys; the next-step listener writes the same literal strings when it starts the
     * ticket-data screen.
     */
    private static final String KEY_EVENT_ID = "KEY_EVENT_ID";
    private static final String KEY_EVENT_LOCAL = "KEY_EVENT_LOCAL";
    private static final String KEY_EVENT_TITLE = "KEY_EVENT_TITLE";
    private static final String KEY_MAX_ALLOWED = "KEY_MAX_ALLOWED";
    private static final String KEY_SESSION = "KEY_SESSION";
    /**
     * Request code for the ticket-data screen; the next-step listener passes the same number so
     * onActivityResult can recognise the reply.
     */
    private static final int REQUEST_NEXT_STEP = 8283;
    private String eventId;
    private String eventLocal;
    private String eventName;
    /**
     * Ticket cap handed to TicketGroupAdapter; 4 is kept when the Intent lacks KEY_MAX_ALLOWED.
     */
    private int maxAllowed = 4;
    private IngresseEventSession session;
    private TicketGroupAdapter ticketsAdapter;
    /**
     * Created on first use by findCachedView and maps a view id to the view found for it.
     */
    private HashMap viewCache;
    /**
     * The view model is fetched only on the first getViewModel call, through
     * IngresseSelectionViewModelProvider.
     */
    private final Lazy viewModelLazy = LazyKt.lazy(new IngresseSelectionViewModelProvider(this));

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_ingresse_selection);
        observeViewModel();
        setupListeners();
        String stringExtra = getIntent().getStringExtra(KEY_EVENT_ID);
        this.eventId = stringExtra;
        String stringExtra2 = getIntent().getStringExtra(KEY_EVENT_TITLE);
        this.eventName = stringExtra2;
        this.eventLocal = getIntent().getStringExtra(KEY_EVENT_LOCAL);
        Parcelable parcelableExtra = getIntent().getParcelableExtra(KEY_SESSION);
        // The session extra is required: session is dereferenced without a null check below and in
        // bindEventInfo.
        this.session = (IngresseEventSession) parcelableExtra;
        this.maxAllowed = getIntent().getIntExtra(KEY_MAX_ALLOWED, 4);
        bindEventInfo();
        IngresseEventSession ingresseEventSession = this.session;
        String sessionId = ingresseEventSession.getSessionId();
        // Without a session id no tickets are requested, so no observer callback follows.
        if (sessionId != null) {
            IngresseSelectionViewModel ingresseSelectionViewModel = getViewModel();
            String str = this.eventId;
            ingresseSelectionViewModel.loadTickets(str, sessionId);
        }
    }

    private final void bindEventInfo() {
        TextView textView = (TextView) findCachedView(ResourceIds.tvIngresseEventName);
        String str = this.eventName;
        textView.setText(str);
        TextView textView2 = (TextView) findCachedView(ResourceIds.tvIngresseSessionName);
        IngresseEventSession ingresseEventSession = this.session;
        String sessionLabel;
        // The session id "passports" shows a fixed passport label instead of a formatted date and
        // time; calling equals on the literal also handles a null id.
        if ("passports".equals(ingresseEventSession.getSessionId())) {
            sessionLabel = getString(R.string.ingresse_passport_label);
        } else {
            DateFormats instance = DateFormats.INSTANCE;
            IngresseEventSession ingresseEventSession2 = this.session;
            sessionLabel = instance.formatUpperDateTime(ingresseEventSession2.getDateTime());
        }
        textView2.setText(sessionLabel);
        TextView textView3 = (TextView) findCachedView(ResourceIds.tvIngresseEventLocal);
        String str2 = this.eventLocal;
        // A missing place is shown as empty text.
        if (str2 == null) {
            str2 = "";
        }
        textView3.setText(str2);
    }

    private final void setupListeners() {
        ((ImageView) findCachedView(ResourceIds.ivBack)).setOnClickListener(new IngresseSelectionBackListener(this));
        ((Button) findCachedView(ResourceIds.btIngresseSelectionNextStep)).setOnClickListener(new IngresseSelectionNextStepListener(this));
    }

    private final void observeViewModel() {
        getViewModel().getTicketGroupsLiveData().observe(this, new IngresseSelectionTicketsObserver(this));
    }

    private final void handleNetworkError() {
        // Unlike showError, this alert's dismiss listener also finishes the activity, so a network
        // failure ends the screen.
        hideLoading();
        getViewDialog().showAlert(this, getString(R.string.generic_error_title), getString(R.string.generic_error_title), getString(R.string.ok_label), new IngresseSelectionErrorDismissListener(this), false);
    }

    private final void hideLoading() {
        LinearLayout linearLayout = (LinearLayout) findCachedView(ResourceIds.containerLoading);
        // 8 is View.GONE, so the loading container also stops taking space.
        linearLayout.setVisibility(8);
    }

    private final void handleTickets(ArrayList<IngresseTicketGroup> arrayList) {
        hideLoading();
        // A null or empty list becomes an error alert; a non-empty list gets a new adapter each
        // time, replacing any earlier one together with its selections.
        if (arrayList != null && !arrayList.isEmpty()) {
            this.ticketsAdapter = new TicketGroupAdapter(arrayList, this.maxAllowed);
            RecyclerView recyclerView = (RecyclerView) findCachedView(ResourceIds.rvIngresseSelection);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            RecyclerView recyclerView2 = (RecyclerView) findCachedView(ResourceIds.rvIngresseSelection);
            recyclerView2.setAdapter(this.ticketsAdapter);
        } else {
            showError(getString(R.string.ingresse_selection_tickets_empty));
        }
    }

    private final void showLoading() {
        LinearLayout linearLayout = (LinearLayout) findCachedView(ResourceIds.containerLoading);
        // 0 is View.VISIBLE.
        linearLayout.setVisibility(0);
    }

    /**
     * Static accessors through which the listeners and the observer in this package reach the
     * activity's private fields and methods.
     */
    public static final TicketGroupAdapter getAdapter(IngresseSelectionActivity activity) {
        return activity.ticketsAdapter;
    }

    public static final String getEventId(IngresseSelectionActivity activity) {
        return activity.eventId;
    }

    public static final String getEventLocal(IngresseSelectionActivity activity) {
        return activity.eventLocal;
    }

    public static final IngresseEventSession getSession(IngresseSelectionActivity activity) {
        return activity.session;
    }

    public static final void handleNetworkError(IngresseSelectionActivity activity) {
        activity.handleNetworkError();
    }

    public static final void handleLoading(IngresseSelectionActivity activity) {
        activity.showLoading();
    }

    public static final void handleErrorMessage(IngresseSelectionActivity activity, String message) {
        activity.showError(message);
    }

    public static final void handleTickets(IngresseSelectionActivity activity, ArrayList<IngresseTicketGroup> tickets) {
        activity.handleTickets(tickets);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // -1 is Activity.RESULT_OK: when the ticket-data screen reports success, this screen
        // passes OK back to its own caller and closes, so the whole flow unwinds; any other reply
        // or request code leaves it open.
        if (requestCode == REQUEST_NEXT_STEP && resultCode == -1) {
            setResult(-1);
            finish();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    private final void showError(String str) {
        // The alert's dismiss listener only closes the dialog, so the user stays on this screen;
        // this path serves empty lists, server errors and the no-selection warning.
        hideLoading();
        getViewDialog().showAlert(this, getString(R.string.generic_title_message_error), str, getString(R.string.ok_label), new IngresseSelectionAlertDismissListener(this), false);
    }

    private final IngresseSelectionViewModel getViewModel() {
        return (IngresseSelectionViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Looks a view up once and caches it by id; a null from findViewById is stored too, but since
     * a null entry counts as a miss, that id is looked up again on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this.viewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }
}
