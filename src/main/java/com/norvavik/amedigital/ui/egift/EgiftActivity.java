/*
 * Hosts the gift card screen. onCreate wires the back arrow, gets EgiftViewModel through
 * getViewModelFactory, observes the balance and asks for it. On a first launch it adds the
 * categories fragment. The header text and the loading overlay are changed through the public
 * setters. Every view lookup goes through findCachedViewById, which keeps each view by its id
 * after the first findViewById.
 */
package com.norvavik.amedigital.ui.egift;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ext.TextViewUtilsKt;
import com.norvavik.amedigital.ui.egift.categories.EgiftCategoriesFragment;
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity;
import com.norvavik.amedigital.ui.utils.Resource;
import com.norvavik.amedigital.util.CurrencyFormatter;

import java.util.HashMap;

/**
 * Hosts the gift card fragments in containerEgift (categories, then a category's products) under
 * a header with the page title and the balance.
 */
public final class EgiftActivity extends SessionBaseActivity {
    private EgiftViewModel viewModel;
    private HashMap<Integer, View> viewCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_egift);
        ((ImageView) findCachedViewById(ResourceIds.ivBack)).setOnClickListener(new BackClickListener(this));
        // ViewModelProviders returns the same instance after a configuration change, so the view
        // model and its LiveData outlive a rotation.
        viewModel = ViewModelProviders.of(this, getViewModelFactory()).get(EgiftViewModel.class);
        // The observer is bound to this activity's lifecycle: it gets values only while the
        // activity is started and is removed when it is destroyed.
        viewModel.getBalanceLiveData().observe(this, new BalanceObserver(this));
        // This runs on every creation, rotation included, so the balance is fetched again each
        // time.
        viewModel.loadBalance();
        // After recreation the fragment manager restores the current step.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.containerEgift, new EgiftCategoriesFragment());
            transaction.commit();
        }
    }

    public final void setHeaderText(String text) {
        ((TextView) findCachedViewById(ResourceIds.headerText)).setText(text);
    }

    public final void showProgress() {
        ((LinearLayout) findCachedViewById(ResourceIds.containerLoading)).setVisibility(View.VISIBLE);
    }

    /**
     * GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
     */
    public final void hideProgress() {
        ((LinearLayout) findCachedViewById(ResourceIds.containerLoading)).setVisibility(View.GONE);
    }

    /**
     * Loading text while the request runs, the formatted total once it arrives; an error leaves
     * the label as it was.
     */
    final void showBalance(Resource<Long> resource) {
        // A SUCCESS with null data, which EgiftViewModel sends when the response has no total,
        // also fails the second condition and leaves the label unchanged.
        TextView balanceView = (TextView) findCachedViewById(ResourceIds.tvBalanceValue);
        if (resource.getStatus() == Resource.Status.LOADING) {
            balanceView.setText(getString(R.string.loading_total_balance_label));
        } else if (resource.getStatus() == Resource.Status.SUCCESS && resource.getData() != null) {
            // The formatted amount is inserted into balance_total_label, and the result is set on
            // the label as HTML text.
            TextViewUtilsKt.setHtmlText(balanceView, getString(R.string.balance_total_label,
                    CurrencyFormatter.INSTANCE.formatCurrency(resource.getData())));
        }
    }

    // Looks views up once and keeps them by id.
    public View findCachedViewById(int id) {
        // The map is created on the first lookup and never cleared. Views must therefore stay the
        // same after setContentView.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // When an id is missing from the layout, null is stored and read back as a miss, so
        // findViewById runs again on every call for that id.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
