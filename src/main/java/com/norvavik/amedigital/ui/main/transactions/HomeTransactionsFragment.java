/*
 * Hosts a transactions screen built around a lazily created CustomerViewModel. The fragment
 * subscribes to its customer LiveData when the view is created, then requests loadCustomer once
 * the view exists. UserStatusObserver routes each Resource to showLoading, handleUser or
 * showErrorDialog. A loaded user is stored and, if containerMenu is empty, a TransactionsFragment
 * is added there. Later menus are pushed with replaceMenuFragment onto the child back stack, which
 * the back arrow pops. Errors show the injected alert, whose button posts GoHomeEvent. Views are
 * read through a per-instance id cache that onDestroyView clears.
 */
package com.norvavik.amedigital.ui.main.transactions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.dialog.CustomAlertDialog;
import com.norvavik.amedigital.model.User;
import com.norvavik.amedigital.ui.main.hometransactions.alert.CustomerViewModel;
import com.norvavik.amedigital.ui.main.transactions2.TransactionsFragment;
import com.norvavik.amedigital.ui.sessionbase.fragment.SessionBaseFragment;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class HomeTransactionsFragment extends SessionBaseFragment {
    /**
     * Holds the KProperty for homeTransactionsViewModel. getViewModel reads entry 0, but the
     * returned value comes only from the Lazy.
     */
    static final KProperty[] propertyDelegates;
    @Inject
    public CustomAlertDialog messageAlert;
    /**
     * Stays null until a SUCCESS resource with non-null data reaches handleUser.
     */
    private User user;
    /**
     * Maps view id to the View found under the current root. It is created on the first lookup.
     */
    private HashMap viewCache;
    /**
     * Resolves the view model on the first getViewModel call and returns the same instance
     * afterwards.
     */
    private final Lazy viewModelLazy$delegate = LazyKt.lazy(new TransactionsViewModelLazy(this));
    private final Observer<Resource<User>> userObserver = new UserStatusObserver(this);

    static {
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(HomeTransactionsFragment.class), "homeTransactionsViewModel", "getHomeTransactionsViewModel()Lcom/norvavik/amedigital/ui/main/hometransactions/alert/CustomerViewModel;");
        Reflection.property1(property);
        propertyDelegates = new KProperty[]{property};
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // Subscribing here, before onViewCreated calls loadCustomer, lets the observer receive the
        // LOADING state as well as the result.
        observeViewModel();
        return inflater.inflate(R.layout.fragment_home_transactions, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((ImageView) _$_findCachedViewById(ResourceIds.ivBack)).setOnClickListener(new BackClickListener(this));
        // Starts the load that feeds userObserver.
        getViewModel().loadCustomer();
    }

    /**
     * Swaps the child fragment in containerMenu and records the change under a null back-stack
     * name. BackClickListener's popBackStack then restores the previous menu.
     */
    public final void replaceMenuFragment(Fragment fragment) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        Intrinsics.checkExpressionValueIsNotNull(transaction, "childFragmentManager.beginTransaction()");
        transaction.replace(R.id.containerMenu, fragment);
        transaction.addToBackStack((String) null);
        transaction.commit();
    }

    /**
     * Static entry point that lets UserStatusObserver reach the private showErrorDialog.
     */
    public static final void showError(HomeTransactionsFragment homeTransactionsFragment, String message) {
        homeTransactionsFragment.showErrorDialog(message);
    }

    /**
     * Hides the spinner and then shows the alert with a generic title, the given message, an OK
     * button wired to GoHomeClickListener, and false as the last argument. If the activity is null
     * it throws NullPointerException; if messageAlert was never injected it throws.
     */
    private final void showErrorDialog(String message) {
        hideLoading();
        CustomAlertDialog customAlertDialog = this.messageAlert;
        if (customAlertDialog != null) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
                customAlertDialog.showAlert(activity, getString(R.string.generic_title_message_error), message, "OK", new GoHomeClickListener(this), false);
                return;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("messageAlert");
        throw null;
    }

    private final void observeViewModel() {
        getViewModel().getCustomerLiveData().observe(this, this.userObserver);
    }

    public final void setTitle(String title) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        ((TextView) _$_findCachedViewById(ResourceIds.tvTitleHomeTransaction)).setText(title);
    }

    /**
     * Uses View.VISIBLE (0) or View.INVISIBLE (4), so a hidden arrow still keeps its space and the
     * title does not shift.
     */
    public final void setBackVisible(boolean visible) {
        String str = "ivBack";
        if (visible) {
            ImageView imageView = (ImageView) _$_findCachedViewById(ResourceIds.ivBack);
            Intrinsics.checkExpressionValueIsNotNull(imageView, str);
            imageView.setVisibility(0);
            return;
        }
        ImageView imageView2 = (ImageView) _$_findCachedViewById(ResourceIds.ivBack);
        Intrinsics.checkExpressionValueIsNotNull(imageView2, str);
        imageView2.setVisibility(4);
    }

    public final CustomAlertDialog getMessageAlert() {
        CustomAlertDialog customAlertDialog = this.messageAlert;
        if (customAlertDialog != null) {
            return customAlertDialog;
        }
        Intrinsics.throwUninitializedPropertyAccessException("messageAlert");
        throw null;
    }

    public final User getUser() {
        return this.user;
    }

    /**
     * Sets the loading container to View.GONE (8).
     */
    public final void hideLoading() {
        LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(ResourceIds.containerLoading);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "containerLoading");
        linearLayout.setVisibility(8);
    }

    /**
     * Sets the loading container to View.VISIBLE (0).
     */
    public final void showLoading() {
        LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(ResourceIds.containerLoading);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "containerLoading");
        linearLayout.setVisibility(0);
    }

    public static final void showUser(HomeTransactionsFragment homeTransactionsFragment, User user) {
        homeTransactionsFragment.handleUser(user);
    }

    /**
     * A SUCCESS without data is treated as a failure and shows the fixed error text, and user
     * keeps its old value.
     */
    private final void handleUser(User user) {
        hideLoading();
        if (user == null) {
            showErrorDialog("Não foi possível realizar essa operação");
            return;
        }
        this.user = user;
        this.showDefaultMenu();
    }

    private final void showDefaultMenu() {
        // If a fragment already occupies containerMenu, for example after a second SUCCESS or
        // after replaceMenuFragment, the method returns so the current menu is neither duplicated
        // nor overwritten.
        if (getChildFragmentManager().findFragmentById(R.id.containerMenu) != null) {
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        Intrinsics.checkExpressionValueIsNotNull(transaction, "childFragmentManager.beginTransaction()");
        // The default menu is added without addToBackStack, so popping the back stack can never
        // leave containerMenu empty.
        transaction.add(R.id.containerMenu, new TransactionsFragment());
        transaction.commit();
    }

    private final CustomerViewModel getViewModel() {
        Lazy lazy = this.viewModelLazy$delegate;
        // The property is read but not used. The Lazy alone yields the view model.
        KProperty property = propertyDelegates[0];
        return (CustomerViewModel) lazy.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy, so they are dropped and a new view is
        // looked up afresh.
        clearFindViewByIdCache();
    }

    /**
     * Returns the cached view when one exists, otherwise calls findViewById on the root and caches
     * the result. Without a root view it returns null and caches nothing. A missing id is stored
     * as null, and because get then returns null, it is looked up again on the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
