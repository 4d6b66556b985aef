/*
 * Hosts the phone credit flow: a header line shows the available balance and one container holds
 * the current flow fragment. onCreate wires the back arrow, subscribes BalanceStateObserver to the
 * balance LiveData of an activity-scoped PhoneCreditsViewModel, and starts the first load. The
 * observer calls back through the static access$ bridges to show loading text, draw the amount, or
 * retry. Fragments enter through showFragment, which adds no back stack entry, or through
 * replaceFragment, which adds one. View lookups go through a per-activity cache keyed by id.
 */
package com.norvavik.amedigital.ui.phonecredits;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ext.TextViewUtilsKt;
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity;
import com.norvavik.amedigital.ui.utils.KeyboardUtils;
import com.norvavik.amedigital.util.CurrencyFormatter;
import com.norvavik.amedigital.util.NetworkUtils;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class PhoneCreditsActivity extends SessionBaseActivity {
    /**
     * Kotlin metadata for the delegated viewModel property; getViewModel reads entry 0, but the
     * value comes from the Lazy alone.
     */
    static final KProperty[] $$delegatedProperties;
    private HashMap _$_findViewCache;
    private long balance;
    /**
     * Built by PhoneCreditsViewModelLazy on the first getViewModel call.
     */
    private final Lazy viewModelDelegate = LazyKt.lazy(new PhoneCreditsViewModelLazy(this));

    static {
        PropertyReference1Impl propertyReference1Impl = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PhoneCreditsActivity.class), "viewModel", "getViewModel()Lcom/norvavik/amedigital/ui/phonecredits/PhoneCreditsViewModel;");
        Reflection.property1(propertyReference1Impl);
        $$delegatedProperties = new KProperty[]{propertyReference1Impl};
    }

    private final PhoneCreditsViewModel getViewModel() {
        Lazy lazy = this.viewModelDelegate;
        KProperty kProperty = $$delegatedProperties[0];
        return (PhoneCreditsViewModel) lazy.getValue();
    }

    private final void requestBalances() {
        getViewModel().loadBalances();
    }

    private final void showLoadingBalance() {
        TextView textView = (TextView) _$_findCachedViewById(ResourceIds.tvPhoneCreditsBalance);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tvPhoneCreditsBalance");
        textView.setText(getString(R.string.loading_available_balance_label));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the view lookups below, which find nothing before the layout is set.
        setContentView(R.layout.activity_phone_credits);
        setupBackButton();
        // The observer is registered before the first load, so the LOADING state and the result
        // both reach the header.
        observeBalance();
        getViewModel().loadBalances();
        // After a recreation the fragment manager restores the fragment that was shown, so a new
        // one is added only on a fresh start.
        if (savedInstanceState == null) {
            showFragment(new PhoneCreditsFragment());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        KeyboardUtils.INSTANCE.hideKeyboardFallback(this);
    }

    private final void setupBackButton() {
        ((ImageView) _$_findCachedViewById(ResourceIds.ivBack)).setOnClickListener(new ActivityBackClickListener(this));
    }

    private final void observeBalance() {
        getViewModel().getBalanceLiveData().observe(this, new BalanceStateObserver(this));
    }

    /**
     * Static bridges like this one let the observer classes reach private methods; a retry simply
     * starts a new balance load.
     */
    public static final void access$retryBalance(PhoneCreditsActivity phoneCreditsActivity) {
        phoneCreditsActivity.requestBalances();
    }

    public final void showLoading() {
        LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(ResourceIds.containerLoading);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "containerLoading");
        // 0 is View.VISIBLE, and 8, used by the hide methods, is View.GONE.
        linearLayout.setVisibility(0);
    }

    public static final PhoneCreditsViewModel access$getViewModel$p(PhoneCreditsActivity phoneCreditsActivity) {
        return phoneCreditsActivity.getViewModel();
    }

    public static final void access$showBalanceLoading(PhoneCreditsActivity phoneCreditsActivity) {
        phoneCreditsActivity.showLoadingBalance();
    }

    public void hideBalance() {
        TextView textView = (TextView) _$_findCachedViewById(ResourceIds.tvPhoneCreditsBalance);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tvPhoneCreditsBalance");
        textView.setVisibility(8);
    }

    public final void hideLoading() {
        LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(ResourceIds.containerLoading);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "containerLoading");
        linearLayout.setVisibility(8);
    }

    public final void showBalance() {
        TextView textView = (TextView) _$_findCachedViewById(ResourceIds.tvPhoneCreditsBalance);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tvPhoneCreditsBalance");
        textView.setVisibility(0);
    }

    public static final void access$onBalanceChanged(PhoneCreditsActivity phoneCreditsActivity, Long l) {
        phoneCreditsActivity.displayBalance(l);
    }

    /**
     * Passes true, so the transaction gets no back stack entry and a back press does not return to
     * the previous fragment.
     */
    public final void showFragment(Fragment phoneCreditsFragment) {
        Intrinsics.checkParameterIsNotNull(phoneCreditsFragment, "fragment");
        commitFragment(phoneCreditsFragment, true);
    }

    /**
     * Adds the transaction to the back stack, so a back press brings the replaced fragment back.
     */
    public final void replaceFragment(Fragment fragment) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        commitFragment(fragment, false);
    }

    private final void commitFragment(Fragment fragment, boolean clearBackStack) {
        // Each swap first passes the current Wi-Fi or mobile connectivity to showConnectionState.
        showConnectionState(NetworkUtils.INSTANCE.isWifiOrMobileConnected(this));
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        Intrinsics.checkExpressionValueIsNotNull(beginTransaction, "supportFragmentManager.beginTransaction()");
        beginTransaction.replace(R.id.phoneCreditsContainer, fragment);
        if (!clearBackStack) {
            beginTransaction.addToBackStack(null);
        }
        beginTransaction.commit();
    }

    private final void displayBalance(Long l) {
        // A null amount, which is posted when the response or its total balance is missing, starts
        // a new load instead of drawing anything.
        if (l == null) {
            getViewModel().loadBalances();
            return;
        }
        this.balance = l.longValue();
        String formatCurrency = CurrencyFormatter.INSTANCE.formatCurrency(l);
        TextView textView = (TextView) _$_findCachedViewById(ResourceIds.tvPhoneCreditsBalance);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tvPhoneCreditsBalance");
        // The formatted amount fills the label's placeholder and the text is set as HTML; for
        // example, 1500 goes through formatCurrency and its output becomes the argument of
        // balance_available_label.
        TextViewUtilsKt.setHtmlText(textView, getString(R.string.balance_available_label, new Object[]{formatCurrency}));
    }

    /**
     * Caches findViewById results by id; a null result is stored, but get cannot tell it from an
     * absent key, so that id is looked up again on the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
