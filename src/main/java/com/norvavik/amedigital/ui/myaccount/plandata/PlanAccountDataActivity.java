/*
 * Shows the plan's cashback rate, release time and transaction taxes. onCreate inflates the
 * layout, subscribes stateObserver to the view model's state, wires the back and retry taps, and
 * then triggers the first fetch. The view model is created lazily through
 * PlanAccountViewModelProvider. The static accessors let the observer and the listeners in this
 * package reach the private show and hide methods. Each state the view model publishes (loading,
 * success, error, network error) switches which containers are visible.
 */
package com.norvavik.amedigital.ui.myaccount.plandata;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.TransactionRuleAmePlus;
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity;
import com.norvavik.amedigital.ui.utils.KeyboardUtils;
import com.norvavik.amedigital.ui.utils.Resource;
import com.norvavik.amedigital.util.PercentFormatter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;

public final class PlanAccountDataActivity extends SessionBaseActivity {
    /**
     * Describes the personalDataViewModel property that viewModelLazy backs; getViewModel reads
     * its first entry.
     */
    static final KProperty[] propertyDelegates = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PlanAccountDataActivity.class), "personalDataViewModel", "getPersonalDataViewModel()Lcom/norvavik/amedigital/ui/myaccount/plandata/PlanAccountDataViewModel;"))};
    /**
     * Maps each view id to its View, filled on first lookup by _$_findCachedViewById.
     */
    private HashMap _$_findViewCache;
    /**
     * A single observer instance is kept, so the same object is registered on the state LiveData.
     */
    private final Observer<Resource<TransactionRuleAmePlus>> stateObserver = new PlanAccountDataObserver(this);
    /**
     * The view model is resolved on first access, which first happens in onCreate, and not when
     * the activity object is built.
     */
    private final Lazy viewModelLazy = LazyKt.lazy(new PlanAccountViewModelProvider(this));

    /**
     * Fills the three fields from the rule. Cashback and take rate go through PercentFormatter
     * into the percent_value_take_rate string; release time is inserted into days_value as its
     * String.valueOf text.
     */
    private final void bindPlanFields(TransactionRuleAmePlus transactionRuleAmePlus) {
        String string = getString(R.string.percent_value_take_rate, new Object[]{PercentFormatter.instance.format(transactionRuleAmePlus.getCashbackValue())});
        String string2 = getString(R.string.days_value, new Object[]{String.valueOf(transactionRuleAmePlus.getReleaseTime())});
        String string3 = getString(R.string.percent_value_take_rate, new Object[]{PercentFormatter.instance.format(transactionRuleAmePlus.getTakeRate())});
        ((EditText) _$_findCachedViewById(ResourceIds.etCashbackRate)).setText(string);
        ((EditText) _$_findCachedViewById(ResourceIds.etReleaseTime)).setText(string2);
        ((EditText) _$_findCachedViewById(ResourceIds.etTransactionsTaxes)).setText(string3);
    }

    private final PlanAccountDataViewModel getViewModel() {
        Lazy lazy = this.viewModelLazy;
        KProperty kProperty = propertyDelegates[0];
        return (PlanAccountDataViewModel) lazy.getValue();
    }

    private final void hideConnectionError() {
        ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(ResourceIds.containerErrorConnection);
        // 8 is View.GONE, so the error container is hidden and takes no space.
        constraintLayout.setVisibility(8);
    }

    final void hideLoading() {
        LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(ResourceIds.containerLoading);
        linearLayout.setVisibility(8);
    }

    private final void observeViewModel() {
        // The activity is the lifecycle owner, so updates are delivered only while it is at least
        // started, and the observer is removed when it is destroyed.
        getViewModel().getState().observe(this, this.stateObserver);
    }

    private final void setupListeners() {
        ((ImageView) _$_findCachedViewById(ResourceIds.ivBack)).setOnClickListener(new BackClickListener(this));
        ((TextView) _$_findCachedViewById(ResourceIds.tvErrorConnectionLoadAgain)).setOnClickListener(new RetryClickListener(this));
    }

    private final void showConnectionError() {
        // Loading is hidden first, so the spinner and the error container are never visible
        // together.
        hideLoading();
        ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(ResourceIds.containerErrorConnection);
        constraintLayout.setVisibility(0);
    }

    private final void showContent() {
        LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(ResourceIds.frameContent);
        linearLayout.setVisibility(0);
    }

    /**
     * Shows the connection error container plus a two-button dialog; retry refetches, and cancel
     * only dismisses.
     */
    private final void showError(String str) {
        showConnectionError();
        String str2 = "Não foi possível realizar essa operação";
        // A null or empty message is replaced by the fixed default text.
        if (str == null || str.length() == 0) {
            str = str2;
        }
        getViewDialog().showDualAlert(this, getString(R.string.generic_title_message_error), str, "Tentar novamente", "Cancelar", new ErrorRetryClickListener(this), new ErrorCancelClickListener(this), false);
    }

    private final void showLoading() {
        LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(ResourceIds.containerLoading);
        linearLayout.setVisibility(0);
        // The soft keyboard is also hidden each time loading starts.
        KeyboardUtils.INSTANCE.hideKeyboard(this);
    }

    private final void showPlanData(TransactionRuleAmePlus transactionRuleAmePlus) {
        // The error and loading containers are cleared before the content is shown, so a success
        // after a retry leaves only the content visible.
        hideConnectionError();
        hideLoading();
        showContent();
        bindPlanFields(transactionRuleAmePlus);
    }

    // Accessors used by this screen's listeners and state observer.
    public static final PlanAccountDataViewModel fetchViewModel(PlanAccountDataActivity activity) {
        return activity.getViewModel();
    }

    public static final void onLoading(PlanAccountDataActivity activity) {
        activity.showLoading();
    }

    public static final void onNetError(PlanAccountDataActivity activity) {
        activity.showConnectionError();
    }

    public static final void onError(PlanAccountDataActivity activity, String message) {
        activity.showError(message);
    }

    /**
     * Expects non-null data; the observer checks for null before calling this.
     */
    public static final void onSuccess(PlanAccountDataActivity activity, TransactionRuleAmePlus transactionRuleAmePlus) {
        activity.showPlanData(transactionRuleAmePlus);
    }

    /**
     * Looks a view up with findViewById once and caches it by id. A missing view is stored as
     * null, but the map then returns null for it, so every later call searches again.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            // The map is created on first use.
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before setupListeners, which looks up views in it.
        setContentView(R.layout.activity_plan_account_data);
        observeViewModel();
        setupListeners();
        // Runs on every creation, including after a configuration change, because onCreate runs
        // again while the view model is kept.
        getViewModel().fetchPlanData();
        KeyboardUtils.INSTANCE.hideKeyboard(this);
    }
}
