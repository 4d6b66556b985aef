/*
 * Moves the values fragment through a recharge verification: LOADING shows loading, SUCCESS starts
 * payment with the transaction id, and ERROR opens an error dialog.
 */
package com.norvavik.amedigital.ui.phonecredits;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ui.utils.Resource;

final class TransactionIdObserver<T> implements Observer<Resource<String>> {
    final PhoneCreditsValuesFragment owner;

    TransactionIdObserver(PhoneCreditsValuesFragment phoneCreditsValuesFragment) {
        this.owner = phoneCreditsValuesFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Resource<String> resource) {
        Resource.Status status;
        if (resource != null) {
            status = resource.getStatus();
        } else {
            status = null;
        }
        // A null resource and any status outside the three handled ones, NET_ERROR among them, are
        // ignored.
        if (status != null) {
            switch (status) {
                case LOADING:
                    this.owner.showLoading();
                    return;
                case SUCCESS:
                    this.owner.startPayment(resource.getData());
                    return;
                case ERROR:
                    // null is passed as the dialog's first argument, and only the resource message
                    // is filled in.
                    this.owner.showErrorDialog(null, resource.getMessage());
                    return;
            }
        }
    }
}
