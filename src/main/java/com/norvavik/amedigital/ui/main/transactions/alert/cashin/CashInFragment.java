/*
 * Cash-in menu shown inside the home transactions screen. onResume sets the parent's title and
 * back button. onViewCreated builds menu items from the user's plan and feature visibility and
 * gives them to a MenuAdapter. A ClickItemReference routes each click back to clickItem, which
 * either starts an activity chosen by the item's tag or shows the injected alert when that feature
 * flag is off. Views are looked up through findCachedViewById, whose cache is emptied in
 * onDestroyView.
 */
package com.norvavik.amedigital.ui.main.transactions.alert.cashin;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.User;
import com.norvavik.amedigital.model.enums.StoreCodeType;
import com.norvavik.amedigital.model.menu.MenuItem;
import com.norvavik.amedigital.model.menu.MenuItemTag;
import com.norvavik.amedigital.ui.bank.BankAccountActivity;
import com.norvavik.amedigital.ui.bank.RegisterBankFormFragment;
import com.norvavik.amedigital.ui.cashin.CashInActivity;
import com.norvavik.amedigital.ui.cashinbillet.CashInBilletActivity;
import com.norvavik.amedigital.ui.main.hometransactions.alert.HomeMessageAlertFragment;
import com.norvavik.amedigital.ui.main.transactions.HomeTransactionsFragment;
import com.norvavik.amedigital.ui.main.transactions.MenuAdapter;
import com.norvavik.amedigital.ui.physicalstorepaymentcodes.PhysicalStorePaymentCodesActivity;
import com.norvavik.amedigital.ui.utils.AutoFitRecyclerView;
import com.norvavik.amedigital.util.FeatureToggle;
import com.norvavik.amedigital.util.FeatureVisibility;
import com.norvavik.amedigital.util.IntentLauncher;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class CashInFragment extends HomeMessageAlertFragment {
    /**
     * Maps view ids to views found in this fragment's view. It is created on first lookup and
     * emptied when the view is destroyed.
     */
    private HashMap viewCache25;

    // Lets the menu callbacks in this package reach the private click handler.
    public static final void accessClickItem(CashInFragment fragment, MenuItem item) {
        fragment.clickItem(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the parent's title and back button are set again each time this
        // fragment returns to the front.
        HomeTransactionsFragment homeFragment = this.getHomeTransactionsFragment();
        String title = this.getString(R.string.menu_cashin);
        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.menu_cashin)");
        homeFragment.setTitle(title);
        this.getHomeTransactionsFragment().setBackVisible(true);
    }

    @Override
    public View onCreateView(@NotNull final LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_menu_cashin, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // findCachedViewById returns null before the view exists; the check on the next line
        // throws in that case.
        AutoFitRecyclerView rvCashin = (AutoFitRecyclerView) this.findCachedViewById(ResourceIds.rvCashin);
        Intrinsics.checkExpressionValueIsNotNull(rvCashin, "rvCashin");
        // getUser may be null; buildMenuItems treats a null user like a basic user.
        rvCashin.setAdapter(new MenuAdapter(buildMenuItems(getHomeTransactionsFragment().getUser()),
                new ClickItemReference(this)));
    }

    /**
     * If an item carries a disabled listener, that listener runs with requireContext(), which
     * throws when detached, and the tag routing below is skipped.
     */
    private final void clickItem(MenuItem item) {
        Function1 onDisabledListener = item.getOnDisabledListener();
        if (onDisabledListener != null) {
            onDisabledListener.invoke(requireContext());
            return;
        }

        // Tags are compared with enum names as strings. A tag that matches none of the four
        // branches does nothing.
        String tag = item.getTag();
        Intent intent;
        if (Intrinsics.areEqual((Object) tag, (Object) MenuItemTag.CASHINLASA.name())) {
            // Each of the first three entries is gated here by its own flag key. The billet entry
            // has no check here because its gating comes from FeatureToggle, through the disabled
            // listener handled above.
            if (isFeatureEnabled("cash_in_lasa_enabled")) {
                intent = new Intent(getContext(), PhysicalStorePaymentCodesActivity.class);
                // The store code type travels as the enum name string, here "CASH_IN".
                intent.putExtra("KEY_EXTRA_SCORE_CODE_TYPE", StoreCodeType.CASH_IN.name());
                IntentLauncher.instance.startActivity(getActivity(), intent);
            } else {
                // With the flag off, the dialog injected through BaseFragmentMembersInjector is
                // shown instead of navigating.
                showMessageAlert(getMessageAlert());
            }
        } else if (Intrinsics.areEqual((Object) tag, (Object) MenuItemTag.CASHINCREDITCARD.name())) {
            if (isFeatureEnabled("cash_in_credit_card_enabled")) {
                IntentLauncher.instance.startActivity(getActivity(), new Intent(getContext(), CashInActivity.class));
            } else {
                showMessageAlert(getMessageAlert());
            }
        } else if (Intrinsics.areEqual((Object) tag, (Object) MenuItemTag.CASHINBANK.name())) {
            if (isFeatureEnabled("cash_in_bank_enabled")) {
                intent = new Intent(getActivity(), BankAccountActivity.class);
                // An enum constant is Serializable, so this uses the Serializable form of
                // putExtra.
                intent.putExtra("KEY_EXTRA_TRANSACTION",
                        RegisterBankFormFragment.TransactionType.CASH_IN);
                IntentLauncher.instance.startActivity(getActivity(), intent);
            } else {
                showMessageAlert(getMessageAlert());
            }
        } else if (Intrinsics.areEqual((Object) tag, (Object) MenuItemTag.CASHINBILLET.name())) {
            // This entry is started through the fragment's own startActivity rather than
            // IntentLauncher.
            startActivity(new Intent(getActivity(), CashInBilletActivity.class));
        }

    }

    /**
     * Order of the result: the store entry, then the bank entry (each only if visible for the
     * user's plan), then credit card, then billet last if it is added. For example, a basic user
     * with both visible to basic and the billet toggle enabled gets 4 items; with neither visible
     * and billet invisible, 1 item.
     */
    private final List<MenuItem> buildMenuItems(User user) {
        ArrayList list = new ArrayList();
        Integer gridIconSmall = R.drawable.ic_menu_bank;
        Integer gridIconBig = R.drawable.ic_menu_store;
        String title;
        String tag;
        // A null user takes the basic branch.
        if (user != null && user.isAmePlus()) {
            if (FeatureVisibility.instance.getFeatureList().getCashInLasa().isVisibleToPlus()) {
                title = getString(R.string.menu_cashin_lasa);
                Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.menu_cashin_lasa)");
                tag = MenuItemTag.CASHINLASA.name();
                // Store and bank entries pass their icon as the second constructor argument, while
                // billet passes null there and its icon as the fourth.
                list.add(new MenuItem(title, gridIconBig, tag, (Integer) null, (Function1) null));
            }

            if (FeatureVisibility.instance.getFeatureList().getCashInBankAccount().isVisibleToPlus()) {
                title = getString(R.string.menu_cashin_bank);
                Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.menu_cashin_bank)");
                tag = MenuItemTag.CASHINBANK.name();
                list.add(new MenuItem(title, gridIconSmall, tag, (Integer) null, (Function1) null));
            }
        } else {
            if (FeatureVisibility.instance.getFeatureList().getCashInLasa().isVisibleToBasic()) {
                title = getString(R.string.menu_cashin_lasa);
                Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.menu_cashin_lasa)");
                tag = MenuItemTag.CASHINLASA.name();
                list.add(new MenuItem(title, gridIconBig, tag, (Integer) null, (Function1) null));
            }

            if (FeatureVisibility.instance.getFeatureList().getCashInBankAccount().isVisibleToBasic()) {
                title = getString(R.string.menu_cashin_bank);
                Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.menu_cashin_bank)");
                tag = MenuItemTag.CASHINBANK.name();
                list.add(new MenuItem(title, gridIconSmall, tag, (Integer) null, (Function1) null));
            }
        }

        title = getString(R.string.menu_cashin_card);
        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.menu_cashin_card)");
        Integer gridIconMedium = R.drawable.ic_menu_credit_card;
        tag = MenuItemTag.CASHINCREDITCARD.name();
        list.add(new MenuItem(title, gridIconMedium, tag, (Integer) null, (Function1) null));
        title = getString(R.string.menu_cashin_billet);
        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.menu_cashin_billet)");
        // gridIconBig is reused to hold the billet icon once the store entry no longer needs it.
        gridIconBig = R.drawable.ic_billet;
        tag = MenuItemTag.CASHINBILLET.name();
        MenuItem billetItem = new MenuItem(title, (Integer) null, tag, gridIconBig, (Function1) null);
        // The billet item is not added here. ItemCashInCallback appends it to this same list when
        // the feature is enabled, or when it is disabled after attaching the disabled listener,
        // and leaves it out when invisible.
        new FeatureToggle().handleFeature(FeatureToggle.Feature.CASH_IN_BILLET,
                new ItemCashInCallback(this, list, billetItem));
        return list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the hierarchy being destroyed, so they are dropped and looked
        // up again on the next view.
        this.clearFindViewByIdCache();
    }

    /**
     * Returns the cached view if one is stored for viewId; otherwise it searches getView and
     * stores the result.
     */
    public View findCachedViewById(int viewId) {
        if (this.viewCache25 == null) {
            this.viewCache25 = new HashMap();
        }

        View view = (View) this.viewCache25.get(viewId);
        if (view == null) {
            view = this.getView();
            // Nothing is cached when there is no view yet, so a later call after the view is
            // created still performs the lookup.
            if (view == null) {
                return null;
            }

            View found = view.findViewById(viewId);
            // A null result is stored too, but get then returns null again, so a missing id is
            // looked up on every call.
            this.viewCache25.put(viewId, found);
            return found;
        }

        return view;
    }

    @Override
    public void clearFindViewByIdCache() {
        // The map is null if no lookup has happened yet.
        if (this.viewCache25 != null) {
            this.viewCache25.clear();
        }

    }


}
