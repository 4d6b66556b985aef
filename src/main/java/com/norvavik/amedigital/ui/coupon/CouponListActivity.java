/*
 * Shows the user's available balance above a list of coupons and returns the tapped coupon to the
 * calling screen as its result. onCreate sets the layout, subscribes two observers to the view
 * model's balance and coupon LiveData, and then reads intent extras to start both loads. The
 * observers and listeners live in separate classes and reach this activity's private steps through
 * the static accessors. The view model is created lazily on first access. Views are fetched
 * through an id-keyed cache that fills on first lookup.
 */
package com.norvavik.amedigital.ui.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ext.TextViewUtilsKt;
import com.norvavik.amedigital.util.CurrencyFormatter;
import com.norvavik.amedigital.model.Coupon;
import com.norvavik.amedigital.model.CouponPurchaseRequest;
import com.norvavik.amedigital.ui.coupon.list.CouponAdapter;
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity;
import com.norvavik.amedigital.ui.utils.Resource;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;
import java.util.List;

public final class CouponListActivity extends SessionBaseActivity {
    static final kotlin.reflect.KProperty[] $$delegatedProperties;
    /**
     * Holds the last non-null amount passed to showBalance.
     */
    private long availableBalance;
    private final Observer<Resource<Long>> balanceObserver = new BalanceObserver(this);
    /**
     * Maps view ids to views; it is created on the first _$_findCachedViewById call.
     */
    private HashMap viewCache;
    /**
     * Defers building the view model until getViewModel first runs, when the activity's view model
     * factory is available.
     */
    private final kotlin.Lazy viewModelDelegate = kotlin.LazyKt.lazy(new ViewModelInitializer(this));
    private final Observer<Resource<List<Coupon>>> couponsObserver = new CouponsObserver(this);

    private final View.OnClickListener createDialogOkListener() {
        return new ErrorDialogClickListener(this);
    }

    private final void returnCouponResult(Coupon coupon) {
        Intent intent = new Intent();
        intent.putExtra("KEY_EXTRA_COUPON", coupon);
        // -1 is Activity.RESULT_OK. The caller reads the coupon back under the KEY_EXTRA_COUPON
        // key, and finish closes this screen so the result is delivered.
        setResult(-1, intent);
        finish();
    }

    private final void bindBackButton() {
        ((ImageView) _$_findCachedViewById(ResourceIds.ivBack)).setOnClickListener(new BackClickListener(this));
    }

    /**
     * The subtitle text is replaced only when the extra is present. The balance request starts
     * before the coupon request. A missing purchase-request extra gives null, which makes the view
     * model list all coupons instead of the coupons for one order.
     */
    private final void handleIntent() {
        if (getIntent().hasExtra("KEY_EXTRA_COUPON_SUBTITLE")) {
            TextView textView = (TextView) _$_findCachedViewById(ResourceIds.couponSubtitle);
            textView.setText(getIntent().getStringExtra("KEY_EXTRA_COUPON_SUBTITLE"));
        }
        loadBalance();
        CouponPurchaseRequest couponPurchaseRequest = (CouponPurchaseRequest) getIntent().getParcelableExtra("KEY_EXTRA_COUPON_PURCHASE");
        getIntent().getBooleanExtra("KEY_EXTRA_COUPON_IS_SELECTABLE", false);
        getViewModel().requestCoupons(couponPurchaseRequest);
    }

    private final void loadBalance() {
        getViewModel().loadBalance();
    }

    private final void observeViewModel() {
        getViewModel().getBalanceLiveData().observe(this, this.balanceObserver);
        getViewModel().getCouponsLiveData().observe(this, this.couponsObserver);
    }

    private final CouponListViewModel getViewModel() {
        kotlin.Lazy lazy = this.viewModelDelegate;
        kotlin.reflect.KProperty kProperty = $$delegatedProperties[0];
        // The first call runs ViewModelInitializer, and later calls return the same cached
        // instance.
        return (CouponListViewModel) lazy.getValue();
    }

    private final void showBalance(Long l) {
        // A null amount draws nothing and asks for the balance again. That request posts LOADING
        // first, so the loading label reappears.
        if (l == null) {
            getViewModel().loadBalance();
            return;
        }
        this.availableBalance = l.longValue();
        // The formatted amount fills the placeholder of balance_available_label, and the result is
        // rendered as HTML in the balance text view.
        String formatCurrency = CurrencyFormatter.INSTANCE.formatCurrency(l);
        TextView textView = (TextView) _$_findCachedViewById(ResourceIds.couponTotalBalanceTv);
        String string = getString(R.string.balance_available_label, new Object[]{formatCurrency});
        TextViewUtilsKt.setHtmlText(textView, string);
    }

    private final void showBalanceLoading() {
        TextView textView = (TextView) _$_findCachedViewById(ResourceIds.couponTotalBalanceTv);
        textView.setText(getString(R.string.loading_available_balance_label));
    }

    private final void showCoupons(List<Coupon> list) {
        // A null or empty list hides the spinner and reveals the empty-state container. The list
        // stays untouched in that case.
        if (list == null || list.isEmpty()) {
            hideLoading();
            showEmptyState();
            return;
        }
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ResourceIds.couponListRv);
        // Each successful delivery installs a fresh layout manager and adapter. Taps flow through
        // CouponClickFunction to returnCouponResult.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(ResourceIds.couponListRv);
        recyclerView2.setAdapter(new CouponAdapter(list, new CouponClickFunction(this)));
        hideLoading();
    }

    private final void showEmptyState() {
        LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(ResourceIds.containerCouponEmptyList);
        // 0 is View.VISIBLE.
        linearLayout.setVisibility(0);
    }

    private final void showError(String str) {
        String string = getString(R.string.generic_message_error);
        String string2 = getString(R.string.generic_title_message_error);
        // A null or zero-length message falls back to the generic error text. The title is always
        // the generic error title.
        if (str == null || str.length() <= 0) {
            str = string;
        }
        // The OK button uses ErrorDialogClickListener, which dismisses the dialog and leaves this
        // screen.
        getViewDialog().showAlert(this, string2, str, getString(R.string.ok_label), createDialogOkListener(), false);
    }

    // Accessors used by the observers and listeners of this screen.
    public static final void invokeLoadBalance(CouponListActivity activity) {
        activity.loadBalance();
    }

    public static final CouponListViewModel getViewModelOf(CouponListActivity activity) {
        return activity.getViewModel();
    }

    public static final void invokeShowBalanceLoading(CouponListActivity activity) {
        activity.showBalanceLoading();
    }

    public static final void invokeReturnCouponResult(CouponListActivity activity, Coupon coupon) {
        activity.returnCouponResult(coupon);
    }

    public static final void invokeShowCoupons(CouponListActivity activity, List list) {
        activity.showCoupons(list);
    }

    public static final void invokeShowError(CouponListActivity activity, String str) {
        activity.showError(str);
    }

    public static final void invokeShowBalance(CouponListActivity activity, Long l) {
        activity.showBalance(l);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before bindBackButton and handleIntent look views up by id.
        // Otherwise findViewById has nothing to find.
        setContentView((int) R.layout.activity_coupon_list);
        observeViewModel();
        bindBackButton();
        handleIntent();
    }

    public final void showLoading() {
        LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(ResourceIds.containerLoading);
        // 0 is View.VISIBLE; CouponsObserver calls this when the coupon request reports LOADING.
        linearLayout.setVisibility(0);
    }

    public final void hideLoading() {
        LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(ResourceIds.containerLoading);
        // 8 is View.GONE.
        linearLayout.setVisibility(8);
    }

    static {
        // Registers a reference to the viewModel property for the lazy delegate; getViewModel
        // reads it as entry 0.
        PropertyReference1Impl propertyReference1Impl = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CouponListActivity.class), "viewModel", "getViewModel()Lcom/norvavik/amedigital/ui/coupon/CouponListViewModel;");
        Reflection.property1(propertyReference1Impl);
        $$delegatedProperties = new kotlin.reflect.KProperty[]{propertyReference1Impl};
    }

    public View _$_findCachedViewById(int i) {
        // The cache is created on first use. A view that findViewById cannot find is stored as
        // null and, because a null entry counts as a miss, is searched for again on the next call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
