/*
 * Handles a tap on a row's delete control in the address list. When the adapter holds more than
 * one address, it asks the activity's view model to delete the tapped address by id. Otherwise it
 * shows an error alert whose OK button dismisses that same alert. With two rows a delete goes
 * ahead; with one row only the alert appears.
 */
package com.norvavik.amedigital.ui.myaccount.address.list;

import android.app.Activity;
import android.view.View;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.dialog.CustomAlertDialog;
import com.norvavik.amedigital.presentation.listener.OnItemClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class AddressDeleteClickListener
implements OnItemClickListener {
    final ListAddressActivity activity;
    AddressDeleteClickListener(ListAddressActivity listAddressActivity) {
        this.activity = listAddressActivity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Throws if the caller passed a null view; the view is not used after this check.
        Intrinsics.checkParameterIsNotNull(view, "view");
        // The last remaining address cannot be deleted
        if (ListAddressActivity.adapterOf(this.activity).getItemCount() > 1) {
            AddressListViewModel listAddressViewModel = ListAddressActivity.viewModelOf(this.activity);
            // The position indexes the adapter currently held by the activity, so with two items
            // position 1 deletes the second address. The outcome of the request arrives later
            // through ResponseStatusObserver, not here.
            String id = ListAddressActivity.adapterOf(this.activity).getItem(position).getId();
            // A null id is never sent to the view model; that case ends in a NullPointerException.
            if (id != null) {
                listAddressViewModel.deleteAddress(id);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            CustomAlertDialog customAlertDialog = this.activity.getMessageAlert();
            Activity hostActivity = this.activity;
            String title = hostActivity.getString(R.string.generic_title_message_error);
            String message = "Voc\u00ea precisa ter pelo menos um endere\u00e7o cadastrado.";
            String okLabel = this.activity.getString(R.string.ok_label);
            // getDismissListener returns a DismissClickListener, which dismisses this same
            // messageAlert when OK is tapped.
            View.OnClickListener onClickListener = ListAddressActivity.getDismissListener(this.activity);
            customAlertDialog.showAlert(hostActivity, title, message, okLabel, onClickListener, true);
        }
    }
}
