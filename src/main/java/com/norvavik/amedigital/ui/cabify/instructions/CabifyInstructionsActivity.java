/*
 * Shows HTML instructions, loaded through a view model, in a WebView, with a loading panel and an
 * error dialog that offers close or retry. onCreate inflates the layout, wires the back icon,
 * subscribes InstructionsStateObserver to the view model's live data and only then calls
 * loadInstructions, so both the loading state and the result reach the observer. The observer and
 * the dialog listeners call back through the static bridge methods, which forward to the private
 * rendering methods. The view model is resolved lazily on the first getViewModel call, and view
 * lookups go through a per-activity id cache.
 */
package com.norvavik.amedigital.ui.cabify.instructions;

import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.dialog.CustomAlertDialog;
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

public final class CabifyInstructionsActivity extends SessionBaseActivity {

    /**
     * Wraps the view model lookup so that it runs on the first getValue, which happens in onCreate
     * after super.onCreate.
     */
    private final Lazy viewModelDelegate;

    private final CabifyInstructionsViewModel getViewModel() {
        Lazy delegate;
        delegate = this.viewModelDelegate;
        return (CabifyInstructionsViewModel) delegate.getValue();
    }

    private final void setupBackButton() {
        ((ImageView) this._$_findCachedViewById(ResourceIds.ivBack)).setOnClickListener(new BackButtonListener(this));
    }

    private final void hideLoading() {
        LinearLayout layout = (LinearLayout) this._$_findCachedViewById(ResourceIds.containerLoading);
        // 8 is View.GONE, so the hidden panel takes no layout space; the 0 in showLoading is
        // View.VISIBLE.
        layout.setVisibility(8);
    }

    private final void showLoading() {
        LinearLayout layout = (LinearLayout) this._$_findCachedViewById(ResourceIds.containerLoading);
        layout.setVisibility(0);
    }

    private final void showError() {
        // Hides the panel first so the dialog does not sit over the spinner; close finishes the
        // activity and retry reloads through the view model.
        this.hideLoading();
        this.getViewDialog().showDualAlert(this, this.getString(R.string.generic_error_title), this.getString(R.string.generic_message_error), this.getString(R.string.ok_label), this.getString(R.string.try_again_label), new CloseButtonListener(this), new RetryClickListener(this), false);
    }

    private final void renderInstructions(String instructions) {
        this.hideLoading();
        // A null or empty body counts as a failure, so an empty success still ends in the error
        // dialog; otherwise the text is UTF-8 encoded, Base64 encoded and loaded as HTML with the
        // base64 flag.
        if (instructions == null || instructions.length() == 0) {
            this.showError();
        } else {
            ((WebView) this._$_findCachedViewById(ResourceIds.wvCabifyInstructions)).loadData(Base64.encodeToString(instructions.getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING), "text/html; charset=utf-8", "base64");
        }

    }

    /**
     * These static bridges let the observer and listeners in this package reach the private screen
     * methods.
     */
    public static final void showLoadingState(CabifyInstructionsActivity activity) {
        activity.showLoading();
    }

    public static final CabifyInstructionsViewModel viewModelOf(CabifyInstructionsActivity activity) {
        return activity.getViewModel();
    }

    public static final void showErrorState(CabifyInstructionsActivity activity) {
        activity.showError();
    }

    public static final void showInstructions(CabifyInstructionsActivity activity, String instructions) {
        activity.renderInstructions(instructions);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_cabify_instructions);
        this.setupBackButton();
        // The observer is registered before loadInstructions so it receives the LOADING value;
        // with the activity as lifecycle owner, updates arrive only while the activity is started.
        this.getViewModel().getInstructions().observe(this, new InstructionsStateObserver(this));
        this.getViewModel().loadInstructions();
    }

    // caches view lookups by id
    public View _$_findCachedViewById(int id) {
        // The map is created on first lookup; a null result is stored too, but the null check
        // treats it as a miss, so that id is looked up again on the next call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }
    private HashMap viewCache;


    public CabifyInstructionsActivity() {
        // Only the lazy wrapper is built here; the view model is fetched on first use.
        this.viewModelDelegate = LazyKt.lazy(new InstructionsViewModelInitializer(this));
    }
}
