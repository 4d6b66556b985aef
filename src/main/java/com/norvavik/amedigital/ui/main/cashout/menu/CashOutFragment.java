/*
 * Shows the cash-out menu inside the home transactions screen. On start it sets the parent's title
 * and back button. After the view is created it builds the menu items, passes each through a
 * FeatureToggle callback that adds it to a shared list or not, and binds them to a MenuAdapter
 * whose taps come back through CashOutItemClickReference to clickItem. Views are read through an
 * id cache that is emptied when the view is destroyed.
 */
package com.norvavik.amedigital.ui.main.cashout.menu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.User;
import com.norvavik.amedigital.model.enums.StoreCodeType;
import com.norvavik.amedigital.model.menu.MenuItem;
import com.norvavik.amedigital.model.menu.MenuItemTag;
import com.norvavik.amedigital.ui.bank.BankAccountActivity;
import com.norvavik.amedigital.ui.bank.RegisterBankFormFragment;
import com.norvavik.amedigital.ui.main.transactions.HomeTransactionsFragment;
import com.norvavik.amedigital.ui.main.transactions.MenuAdapter;
import com.norvavik.amedigital.ui.main.hometransactions.alert.HomeMessageAlertFragment;
import com.norvavik.amedigital.ui.physicalstorepaymentcodes.PhysicalStorePaymentCodesActivity;
import com.norvavik.amedigital.ui.utils.AutoFitRecyclerView;
import com.norvavik.amedigital.util.FeatureToggle;
import com.norvavik.amedigital.util.IntentLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class CashOutFragment extends HomeMessageAlertFragment {
    /**
     * Maps view ids to views found under getView(). It is created on first lookup and only
     * emptied, never reset to null, by clearFindViewByIdCache.
     */
    private HashMap viewCache26;

    /**
     * Static entry point for the function reference, since clickItem is private.
     */
    public static final void dispatchClickItem(CashOutFragment fragment, MenuItem item) {
        fragment.clickItem(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The title and back button belong to the parent home fragment, so they are set again each
        // time this fragment starts.
        HomeTransactionsFragment homeFragment = this.getHomeTransactionsFragment();
        String title = this.getString(R.string.menu_cashout);
        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.menu_cashout)");
        homeFragment.setTitle(title);
        this.getHomeTransactionsFragment().setBackVisible(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_menu_cashout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // getView() is already set here, so the cached lookup finds the list. The not-null check
        // throws if it does not.
        RecyclerView cashoutList = (AutoFitRecyclerView) this.findCachedView(ResourceIds.rvCashout);
        Intrinsics.checkExpressionValueIsNotNull(cashoutList, "rvCashout");
        // The function reference is bound to this fragment and routes each row tap to clickItem.
        cashoutList.setAdapter(new MenuAdapter(this.buildItems(this.getHomeTransactionsFragment().getUser()), new CashOutItemClickReference(this)));
    }

    private final void clickItem(MenuItem item) {
        // A disabled item's listener runs first. Navigation is then skipped for such an item.
        Function1<Context, Unit> onDisabledListener = item.getOnDisabledListener();
        if(onDisabledListener != null) {
            Context context = this.requireContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
            onDisabledListener.invoke(context);
            return;
        }

        // Tags are compared as enum names, the same strings buildItems stored in each item. For
        // example, an item tagged CASHOUTBANK opens the bank-account screen for a cash-out
        // transaction. A tag that matches neither branch does nothing.
        String tag = item.getTag();
        if(Intrinsics.areEqual((Object)tag, (Object)MenuItemTag.CASHOUTLASA.name())) {
            Intent intent = new Intent(this.getContext(), PhysicalStorePaymentCodesActivity.class);
            intent.putExtra("KEY_EXTRA_SCORE_CODE_TYPE", StoreCodeType.CASH_OUT.name());
            IntentLauncher.instance.startActivity(this.requireActivity(), intent);
        }else if (Intrinsics.areEqual((Object)tag, (Object)MenuItemTag.CASHOUTBANK.name())) {
            Intent intent = new Intent(this.requireActivity(), BankAccountActivity.class);
            intent.putExtra("KEY_EXTRA_TRANSACTION", RegisterBankFormFragment.TransactionType.CASH_OUT);
            IntentLauncher.instance.startActivity(this.requireActivity(), intent);
        }
    }


    /**
     * Each option's item goes into one shared list through its callback: it is appended as is,
     * appended with a disabled listener, or left out. If each callback runs inside its
     * handleFeature call, the store item comes before the bank item when both are added.
     */
    private final List<MenuItem> buildItems(User user) {
        ArrayList items = new ArrayList();
        String title = this.getString(R.string.menu_cashout_lasa);
        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.menu_cashout_lasa)");
        Integer icon = R.drawable.ic_menu_store;
        String tag = MenuItemTag.CASHOUTLASA.name();
        MenuItem item = new MenuItem(title, null, tag, icon, null);
        (new FeatureToggle()).handleFeature(FeatureToggle.Feature.CASHOUT_LASA, new CashOutLasaCallback(this, items, item));

        title = this.getString(R.string.menu_cashout_bank);
        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.menu_cashout_bank)");
        icon = R.drawable.ic_menu_bank;
        tag = MenuItemTag.CASHOUTBANK.name();
        item = new MenuItem(title, null, tag, icon, null);
        (new FeatureToggle()).handleFeature(FeatureToggle.Feature.CASHOUT_BANK, new CashOutBankCallback(this, items, item));

        return (List)items;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy, so clearing them stops a new view from
        // being served old references.
        this.clearFindViewByIdCache();
    }

    /**
     * Searches the root view only on a cache miss. With no root it returns null and caches
     * nothing. A null lookup result is stored, but because it is null it is searched again on the
     * next call.
     */
    public View findCachedView(int id) {
        if(this.viewCache26 == null) {
            this.viewCache26 = new HashMap();
        }

        View view = (View)this.viewCache26.get(Integer.valueOf(id));
        if(view == null) {
            View root = this.getView();
            if(root != null) {
                view = root.findViewById(id);
                this.viewCache26.put(Integer.valueOf(id), view);
            }else {
                view = null;
            }
        }

        return view;
    }

    @Override
    public void clearFindViewByIdCache() {
        if(this.viewCache26 != null) {
            this.viewCache26.clear();
        }
    }

}
