/*
 * Fetches the terms HTML for the voucher type passed in the intent and shows it in a WebView.
 * onCreate sets the layout, wires the back icon, subscribes to the view model's state and starts
 * the load. The state observer then calls the static bridges, which show the spinner, render the
 * HTML or raise a retry dialog.
 */
package com.norvavik.amedigital.ui.cabify.terms;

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
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

public final class CabifyTermsActivity extends SessionBaseActivity {
    static final KProperty[] $$delegatedProperties;
    public static final CabifyTermsCompanion Companion;
    private HashMap _$_findViewCache;
    /**
     * Resolved on first use through ViewModelProviders and the activity's factory.
     */
    private final Lazy viewModel$delegate = LazyKt.lazy(new ViewModelLazyInitializer(this));
    private final Lazy voucherType$delegate = LazyKt.lazy(new VoucherTypeInitializer(this));

    static {
        KProperty[] properties = new KProperty[2];
        PropertyReference1Impl voucherTypeReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CabifyTermsActivity.class), "voucherType", "getVoucherType()Ljava/lang/String;");
        Reflection.property1(voucherTypeReference);
        properties[0] = voucherTypeReference;
        PropertyReference1Impl viewModelReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CabifyTermsActivity.class), "viewModel", "getViewModel()Lcom/norvavik/amedigital/ui/cabify/terms/CabifyTermsViewModel;");
        Reflection.property1(viewModelReference);
        properties[1] = viewModelReference;
        $$delegatedProperties = properties;
        Companion = new CabifyTermsCompanion(null);
    }

    public static final class CabifyTermsCompanion {
        private CabifyTermsCompanion() {
        }

        public CabifyTermsCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * These static bridges let the listener and observer classes in this package reach private
     * members of the activity.
     */
    public static final CabifyTermsViewModel access$getViewModel$p(CabifyTermsActivity activity) {
        return activity.getViewModel();
    }

    public static final void showError(CabifyTermsActivity activity) {
        activity.showErrorDialog();
    }

    public static final void showLoadingState(CabifyTermsActivity activity) {
        activity.showLoading();
    }

    public static final void setTermsHtml(CabifyTermsActivity activity, String html) {
        activity.loadTerms(html);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.activity_cabify_terms);
        setupBackButton();
        // The observer is bound to this activity's lifecycle, so state changes are delivered only
        // while the activity is started.
        getViewModel().getState().observe(this, new TermsStateObserver(this));
        CabifyTermsViewModel viewModel = getViewModel();
        String voucherType = getVoucherType();
        // Throws if the intent carried no voucher type, before the view model can get a null.
        Intrinsics.checkExpressionValueIsNotNull((Object) voucherType, "voucherType");
        viewModel.loadTerms(voucherType);
    }

    private final void setupBackButton() {
        ((ImageView) _$_findCachedViewById(ResourceIds.ivBack)).setOnClickListener(new CloseClickListener(this));
    }

    private final void showLoading() {
        LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(ResourceIds.containerLoading);
        Intrinsics.checkExpressionValueIsNotNull((Object) linearLayout, "containerLoading");
        linearLayout.setVisibility(0);
    }

    private final void hideLoading() {
        LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(ResourceIds.containerLoading);
        Intrinsics.checkExpressionValueIsNotNull((Object) linearLayout, "containerLoading");
        // 8 is View.GONE, so the hidden container takes no layout space.
        linearLayout.setVisibility(8);
    }

    private final CabifyTermsViewModel getViewModel() {
        Lazy lazy = this.viewModel$delegate;
        KProperty kProperty = $$delegatedProperties[1];
        return (CabifyTermsViewModel) lazy.getValue();
    }

    /**
     * Non-empty HTML is UTF-8 encoded to Base64 and passed with the base64 flag so WebView decodes
     * it, which keeps characters such as # or % from being read as URL syntax.
     */
    private final void loadTerms(String html) {
        hideLoading();
        // A null or empty body counts as a failed load, so the user gets the retry dialog instead
        // of a blank page.
        if (html == null || html.length() == 0) {
            showErrorDialog();
        } else {
            ((WebView) _$_findCachedViewById(ResourceIds.wvCabifyTerms)).loadData(Base64.encodeToString(html.getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING), "text/html; charset=utf-8", "base64");
        }
    }

    /**
     * Hides the spinner, then shows a two-button alert: OK closes the screen, and try again
     * reloads the terms and dismisses the dialog.
     */
    private final void showErrorDialog() {
        hideLoading();
        getViewDialog().showDualAlert(this, getString(R.string.generic_error_title), getString(R.string.generic_message_error), getString(R.string.ok_label), getString(R.string.try_again_label), new DismissClickListener(this), new RetryClickListener(this), false);
    }

    /**
     * Memoizes findViewById by id in a lazily created map. A null lookup is stored, but get then
     * returns null again, so that id is searched anew on every call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Public so RetryClickListener can reuse the same intent value for a reload; returns null when
     * the extra is absent.
     */
    public final String getVoucherType() {
        Lazy lazy = this.voucherType$delegate;
        KProperty kProperty = $$delegatedProperties[0];
        return (String) lazy.getValue();
    }
}
