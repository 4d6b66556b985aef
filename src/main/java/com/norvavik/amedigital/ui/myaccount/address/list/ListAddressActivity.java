/*
 * Shows the user's saved addresses in a RecyclerView and routes add, edit and delete actions
 * through a lazily created AddressListViewModel. onCreate sets the layout, attaches two observers
 * (address list and delete status), wires the click listeners and asks for the first load. The
 * listener and observer classes reach this activity's private members through the static helpers
 * below. A delete flows from deleteAddress to ResponseStatusObserver to handleStatus, which
 * reloads the list on success; a form launched with the shared request code also triggers a reload
 * when it returns RESULT_OK. messageAlert must be injected before any alert appears, and mAdapter
 * exists only once a non-empty list has been shown.
 */
package com.norvavik.amedigital.ui.myaccount.address.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.Address;
import com.norvavik.amedigital.model.ResponseStatus;
import com.norvavik.amedigital.dialog.CustomAlertDialog;
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ListAddressActivity
extends SessionBaseActivity {
    /**
     * Property metadata for the lazily created view model, filled once by the static initializer;
     * it has exactly one entry.
     */
    static final KProperty[] delegatedProperties;
    /**
     * Cache used by _$_findCachedViewById; it stays null until the first lookup creates it.
     */
    private HashMap _$_findViewCache;
    /**
     * ViewModelInitializer builds the view model on first access, and later reads return that same
     * instance.
     */
    private final Lazy listAddressViewModel$delegate = LazyKt.lazy(new ViewModelInitializer(this));
    /**
     * Public so that ListAddressActivityInjector can assign it. Every alert path reads it and
     * throws UninitializedPropertyAccessException while it is still null.
     */
    public CustomAlertDialog messageAlert;
    /**
     * Stays null until showAddresses receives a non-empty list; each such list replaces it with a
     * new adapter.
     */
    private AddressListAdapter mAdapter;
    /**
     * Shared by the new-address and edit launches and matched in onActivityResult; a result
     * carrying any other code never triggers a reload.
     */
    private final int requestCode = 100;
    /**
     * Receives the outcome of delete requests; addressesObserver below receives the address loads.
     */
    private Observer<Resource<ResponseStatus>> statusObserver = new ResponseStatusObserver(this);
    /**
     * These two listeners are created once and handed to every new adapter, so row taps always
     * reach this activity.
     */
    private final AddressItemClickListener itemClickListener = new AddressItemClickListener(this);
    private final AddressDeleteClickListener deleteClickListener = new AddressDeleteClickListener(this);
    private Observer<Resource<List<Address>>> addressesObserver = new AddressListObserver(this);

    /**
     * Returns a new DismissClickListener on each call; its tap dismisses messageAlert.
     */
    private final View.OnClickListener createDismissListener() {
        return new DismissClickListener(this);
    }
    private final void hideConnectionError() {
        ConstraintLayout constraintLayout = (ConstraintLayout) this._$_findCachedViewById(ResourceIds.containerErrorConnection);
        Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "containerErrorConnection");
        // 8 is View.GONE, so the hidden panel also gives up its layout space.
        constraintLayout.setVisibility(8);
    }

    private final void hideLoading() {
        LinearLayout linearLayout = (LinearLayout) this._$_findCachedViewById(ResourceIds.containerLoading);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "containerLoading");
        linearLayout.setVisibility(8);
    }

    /**
     * The first call runs ViewModelInitializer through the lazy delegate; later calls return the
     * cached instance.
     */
    private final AddressListViewModel getListAddressViewModel() {
        Lazy lazy = this.listAddressViewModel$delegate;
        KProperty kProperty = delegatedProperties[0];
        return (AddressListViewModel)lazy.getValue();
    }

    /**
     * Clears the loading and connection-error views first, then branches on the server's success
     * flag. True reloads the list so the deleted row disappears. False, or a null status, shows an
     * error alert whose text is the status message, or null when there is no status at all.
     */
    private final void handleStatus(ResponseStatus responseStatus) {
        String message;
        this.hideConnectionError();
        this.hideLoading();
        if ((responseStatus != null ? Boolean.valueOf(responseStatus.getSuccess()) : null) != null && responseStatus.getSuccess()) {
            this.getListAddressViewModel().loadAddresses();
        } else {
            CustomAlertDialog customAlertDialog = this.messageAlert;
            if (customAlertDialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("messageAlert");
                throw null;
            }
            ListAddressActivity listAddressActivity = this;
            String title = this.getString(R.string.generic_title_message_error);
            if (responseStatus != null) {
                message = responseStatus.getMessage();
            } else {
                message = null;
            }
            String okLabel = this.getString(R.string.ok_label);
            // The OK button of this alert dismisses messageAlert itself through a fresh
            // DismissClickListener.
            customAlertDialog.showAlert(listAddressActivity, title, message, okLabel, this.createDismissListener(), true);
        }
    }

    /**
     * Both observers are tied to this activity's lifecycle. They get updates only while it is
     * started and are removed when it is destroyed.
     */
    private final void observeViewModel() {
        this.getListAddressViewModel().getAddressesLiveData().observe(this, this.addressesObserver);
        this.getListAddressViewModel().getDeleteStatusLiveData().observe(this, this.statusObserver);
    }

    /**
     * Must run after setContentView because each lookup goes through findViewById. The reload text
     * on the connection-error panel asks for the list again.
     */
    private final void setupClickListeners() {
        ((ImageView)this._$_findCachedViewById(ResourceIds.ivBack)).setOnClickListener(new BackClickListener(this));
        ((Button)this._$_findCachedViewById(ResourceIds.btNewAddress)).setOnClickListener(new NewAddressClickListener(this));
        ((TextView)this._$_findCachedViewById(ResourceIds.tvErrorConnectionLoadAgain)).setOnClickListener(new ReloadClickListener(this));
    }

    /**
     * A non-empty list builds a fresh adapter that carries the shared row listeners, then shows
     * the RecyclerView and hides tvNoData. A null or empty list hides the RecyclerView and shows
     * tvNoData, and leaves any earlier adapter in mAdapter.
     */
    private final void showAddresses(List<Address> list) {
        this.hideConnectionError();
        this.hideLoading();
        if (list != null && !list.isEmpty()) {
            this.mAdapter = new AddressListAdapter(list, this, this.itemClickListener, this.deleteClickListener);
            RecyclerView recyclerView = (RecyclerView)this._$_findCachedViewById(ResourceIds.rvAddress);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rvAddress");
            AddressListAdapter addressListAdapter = this.mAdapter;
            if (addressListAdapter != null) {
                recyclerView.setAdapter(addressListAdapter);
                // A new vertical LinearLayoutManager is set on every non-empty load and replaces
                // the previous one.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                RecyclerView recyclerView2 = (RecyclerView)this._$_findCachedViewById(ResourceIds.rvAddress);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "rvAddress");
                recyclerView2.setLayoutManager(linearLayoutManager);
                RecyclerView recyclerView3 = (RecyclerView)this._$_findCachedViewById(ResourceIds.rvAddress);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView3, "rvAddress");
                recyclerView3.setVisibility(0);
                TextView textView = (TextView)this._$_findCachedViewById(ResourceIds.tvNoData);
                Intrinsics.checkExpressionValueIsNotNull(textView, "tvNoData");
                textView.setVisibility(8);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
        } else {
            RecyclerView recyclerView = (RecyclerView)this._$_findCachedViewById(ResourceIds.rvAddress);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rvAddress");
            recyclerView.setVisibility(8);
            TextView textView = (TextView)this._$_findCachedViewById(ResourceIds.tvNoData);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvNoData");
            textView.setVisibility(0);
        }
    }

    /**
     * Used when loading the list fails for network reasons; it hides only the loading indicator
     * before showing the panel.
     */
    private final void showConnectionError() {
        this.hideLoading();
        ConstraintLayout constraintLayout = (ConstraintLayout)this._$_findCachedViewById(ResourceIds.containerErrorConnection);
        Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "containerErrorConnection");
        constraintLayout.setVisibility(0);
    }

    /**
     * Used for network failures of a delete request: it hides the loading indicator and passes
     * false to the base class's showConnectionState, and it leaves the list views unchanged.
     */
    private final void showContentState() {
        this.hideLoading();
        super.showConnectionState(false);
    }

    /**
     * Shown when a delete request fails. It is a single-button alert whose OK button dismisses the
     * dialog from getViewDialog(). Null and "" both get the fixed text, while a non-empty message
     * is shown as given.
     */
    private final void showErrorDialog(String message) {
        this.hideConnectionError();
        this.hideLoading();
        // Falls back to a generic text when no message was given
        String text = message == null || message.length() == 0
                ? "N\u00e3o foi poss\u00edvel realizar essa opera\u00e7\u00e3o" : message;
        CustomAlertDialog customAlertDialog = this.messageAlert;
        if (customAlertDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("messageAlert");
            throw null;
        }
        ListAddressActivity listAddressActivity = this;
        String title = this.getString(R.string.generic_title_message_error);
        AlertDismissClickListener alertDismissClickListener = new AlertDismissClickListener(this);
        customAlertDialog.showAlert(listAddressActivity, title, text, "OK", alertDismissClickListener, true);
    }

    /**
     * Hides the connection-error panel first; showConnectionError in turn hides the loading
     * indicator, so these two methods never leave both visible.
     */
    private final void showLoading() {
        this.hideConnectionError();
        LinearLayout linearLayout = (LinearLayout)this._$_findCachedViewById(ResourceIds.containerLoading);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "containerLoading");
        linearLayout.setVisibility(0);
    }

    /**
     * Shown when loading the list fails. It is a two-button dialog: retry calls loadAddresses
     * again, and cancel calls onBackPressed. Unlike the other alerts, it passes false as the last
     * argument.
     */
    private final void showRetryDialog(String message) {
        this.hideConnectionError();
        this.hideLoading();
        // Falls back to a generic text when no message was given
        String text = message == null || message.length() == 0
                ? "N\u00e3o foi poss\u00edvel realizar essa opera\u00e7\u00e3o" : message;
        CustomAlertDialog customAlertDialog = this.messageAlert;
        if (customAlertDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("messageAlert");
            throw null;
        }
        ListAddressActivity listAddressActivity = this;
        String title = this.getString(R.string.generic_title_message_error);
        RetryClickListener retryClickListener = new RetryClickListener(this);
        BackPressClickListener backPressClickListener = new BackPressClickListener(this);
        customAlertDialog.showDualAlert(listAddressActivity, title, text, "Tentar novamente", "Cancelar", retryClickListener, backPressClickListener, false);
    }

    /**
     * This and the following static helpers let the separate listener and observer classes call
     * private members and read private state of the given activity.
     */
    public static final void onAddressesLoaded(ListAddressActivity activity, List list) {
        activity.showAddresses(list);
    }

    public static final AddressListViewModel viewModelOf(ListAddressActivity activity) {
        return activity.getListAddressViewModel();
    }

    /**
     * Throws UninitializedPropertyAccessException while no non-empty list has been shown, because
     * mAdapter is still null then.
     */
    public static final AddressListAdapter adapterOf(ListAddressActivity activity) {
        AddressListAdapter addressListAdapter = activity.mAdapter;
        if (addressListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        return addressListAdapter;
    }

    public static final int requestCodeOf(ListAddressActivity activity) {
        return activity.requestCode;
    }

    public static final void showContentStateOf(ListAddressActivity activity) {
        activity.showContentState();
    }

    public static final void showLoadingOf(ListAddressActivity activity) {
        activity.showLoading();
    }

    public static final void showConnectionErrorOf(ListAddressActivity activity) {
        activity.showConnectionError();
    }

    public static final void onStatusResult(ListAddressActivity activity, ResponseStatus responseStatus) {
        activity.handleStatus(responseStatus);
    }

    public static final void onRetryMessage(ListAddressActivity activity, String message) {
        activity.showRetryDialog(message);
    }

    public static final View.OnClickListener getDismissListener(ListAddressActivity activity) {
        return activity.createDismissListener();
    }

    public static final void onErrorMessage(ListAddressActivity activity, String message) {
        activity.showErrorDialog(message);
    }

    /**
     * Same guard as adapterOf: reading the alert before injection throws instead of returning
     * null.
     */
    public final CustomAlertDialog getMessageAlert() {
        CustomAlertDialog customAlertDialog = this.messageAlert;
        if (customAlertDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("messageAlert");
            throw null;
        }
        return customAlertDialog;
    }

    // Property metadata for the lazily created view model
    static {
        KProperty[] properties = new KProperty[1];
        // The property name and the getter's JVM signature tie this reference to
        // getListAddressViewModel for Kotlin reflection.
        PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ListAddressActivity.class), "listAddressViewModel", "getListAddressViewModel()Lcom/norvavik/amedigital/ui/myaccount/address/list/AddressListViewModel;");
        Reflection.property1(reference);
        properties[0] = reference;
        delegatedProperties = properties;
    }

    /**
     * Looks up a view once and keeps it in a HashMap keyed by the boxed id. For example, the first
     * call for rvAddress runs findViewById and later calls return the stored RecyclerView. A
     * lookup that found nothing stores null, so get yields null again and findViewById runs on the
     * next call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        HashMap hashMap = this._$_findViewCache;
        View view = (View)hashMap.get(id);
        if (view == null) {
            view = this.findViewById(id);
            hashMap.put(id, view);
        }
        return view;
    }

    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent intent) {
        super.onActivityResult(reqCode, resultCode, intent);
        // -1 is Activity.RESULT_OK; a form that returns RESULT_CANCELED (0) leaves the list as it
        // is.
        if (reqCode == this.requestCode && resultCode == -1) {
            this.getListAddressViewModel().loadAddresses();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // setContentView must come before the next steps, because the observers' handlers and
        // setupClickListeners look up views in this layout.
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_list_address);
        this.observeViewModel();
        this.setupClickListeners();
        // The observers are attached before this first load, so its loading and result states
        // update the screen.
        this.getListAddressViewModel().loadAddresses();
    }
}
