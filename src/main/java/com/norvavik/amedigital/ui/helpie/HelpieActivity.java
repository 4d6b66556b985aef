/*
 * Hosts the skill list screen and shows the user's balance above it. On creation it registers
 * observers on the view model and then loads the transaction rule. The rule result triggers a
 * balance request, and the balance result updates the label, whose wording depends on the stored
 * rule. The helper classes in this package reach private members through the static access
 * methods.
 */
package com.norvavik.amedigital.ui.helpie;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;
import androidx.lifecycle.Observer;

import androidx.fragment.app.FragmentTransaction;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.CustomTransactionRule;
import com.norvavik.amedigital.ui.helpie.skills.HelpieSkillListFragment;
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity;
import com.norvavik.amedigital.ui.utils.Resource;
import com.norvavik.amedigital.util.CurrencyFormatter;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.HashMap;

public final class HelpieActivity extends SessionBaseActivity {

    /**
     * Created on the first getValue call, which first happens in observeViewModel during onCreate.
     */
    private final Lazy<HelpieViewModel> viewModel = LazyKt.lazy(new ViewModelInitializer(this));
    private final Observer<Resource<Long>> balanceObserver = new BalanceObserver(this);
    private final Observer<Resource<CustomTransactionRule>> ruleObserver = new RuleObserver(this);
    /**
     * Set by RuleObserver before it requests the balance, so a balance requested for a rule is
     * labelled using that same rule; null until the first rule arrives.
     */
    private CustomTransactionRule transactionRule;
    private HashMap<Integer, View> viewCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_helpie);
        TextViewCompat.setAutoSizeTextTypeWithDefaults((TextView) findCachedViewById(ResourceIds.headerText),
                TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        // Observers are registered first, and then loadRule starts the chain: rule result, then
        // balance request, then balance label.
        observeViewModel();
        setupBackButton();
        getViewModel().loadRule();

        // On recreation the fragment manager restores the earlier fragment, so adding one again
        // would stack a second list.
        if (savedInstanceState == null) {
            showHelpieFragment();
        }
    }

    public final void showLoading() {
        ((LinearLayout) findCachedViewById(ResourceIds.containerLoading)).setVisibility(View.VISIBLE);
    }

    public final void hideLoading() {
        ((LinearLayout) findCachedViewById(ResourceIds.containerLoading)).setVisibility(View.GONE);
    }

    public final void setHeaderText(String text) {
        ((TextView) findCachedViewById(ResourceIds.headerText)).setText(text);
    }

    private void setupBackButton() {
        ((ImageView) findCachedViewById(ResourceIds.ivBack)).setOnClickListener(new BackClickListener(this));
    }

    private void showHelpieFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.containerHelpie, new HelpieSkillListFragment());
        transaction.commit();
    }

    private void observeViewModel() {
        getViewModel().getBalanceLiveData().observe(this, balanceObserver);
        getViewModel().getRuleLiveData().observe(this, ruleObserver);
    }

    private void updateBalanceText(Long balance) {
        CustomTransactionRule rule = transactionRule;
        if (rule != null) {
            // A rule that does not allow cashback (flag false or null) gets the plain balance
            // wording. No rule yet, or a rule that allows cashback, gets the total-balance
            // wording, which matches RuleObserver requesting the total balance when cashback is
            // allowed.
            if (!Boolean.TRUE.equals(rule.getCanReceiveCashback())) {
                ((TextView) findCachedViewById(ResourceIds.tvBalanceValue)).setText(getString(
                        R.string.balance,
                        CurrencyFormatter.Companion.formatCurrency(balance)
                ));
                return;
            }
        }
        ((TextView) findCachedViewById(ResourceIds.tvBalanceValue)).setText(getString(
                R.string.balance_total_label,
                CurrencyFormatter.Companion.formatCurrency(balance)
        ));
    }

    /**
     * Used after a network error; it always asks for the total balance, whatever the stored rule
     * says.
     */
    private void refreshBalances() {
        getViewModel().refreshBalances(Boolean.valueOf(true));
    }

    private void showBalanceLoading() {
        ((TextView) findCachedViewById(ResourceIds.tvBalanceValue)).setText(getString(R.string.loading_total_balance_label));
    }

    private HelpieViewModel getViewModel() {
        return viewModel.getValue();
    }

    /**
     * These static bridges let the observer and listener classes in this package read and change
     * private state and call private methods.
     */
    public static final void accessRefreshBalances(HelpieActivity activity) {
        activity.refreshBalances();
    }

    public static final CustomTransactionRule accessTransactionRule(HelpieActivity activity) {
        return activity.transactionRule;
    }

    public static final HelpieViewModel accessViewModel(HelpieActivity activity) {
        return activity.getViewModel();
    }

    public static final void accessShowBalanceLoading(HelpieActivity activity) {
        activity.showBalanceLoading();
    }

    public static final void accessSetTransactionRule(HelpieActivity activity, CustomTransactionRule rule) {
        activity.transactionRule = rule;
    }

    public static final void accessUpdateBalanceText(HelpieActivity activity, Long balance) {
        activity.updateBalanceText(balance);
    }

    // Looks views up once and keeps them by id.
    public View findCachedViewById(int id) {
        // The map is made on first use. A null lookup result is stored, but it still triggers a
        // fresh findViewById next time, because a null entry counts as a miss.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

}
