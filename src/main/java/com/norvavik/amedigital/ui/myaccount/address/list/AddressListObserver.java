/*
 * Turns each state of the address-list LiveData into a screen change on ListAddressActivity.
 * Loading shows the indicator, a network error shows the inline connection panel, and any other
 * error opens a retry dialog with the resource's message. Success passes the data to the list
 * display. A null resource or a null status does nothing, and statuses not listed fall into the
 * empty default branch.
 */
package com.norvavik.amedigital.ui.myaccount.address.list;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.Address;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

final class AddressListObserver<T>
implements Observer<Resource<List<Address>>> {
    final ListAddressActivity activity;
    AddressListObserver(ListAddressActivity listAddressActivity) {
        this.activity = listAddressActivity;
    }

    @Override
    public final void onChanged(Resource<List<Address>> resource) {
        Resource.Status status;
        if (resource != null) {
            status = resource.getStatus();
        } else {
            status = null;
        }
        if (status != null) {
            switch (status) {
                default: {
                    break;
                }
                // A network failure shows the inline panel, whose reload text calls loadAddresses
                // again, instead of a dialog.
                case NET_ERROR: {
                    ListAddressActivity.showConnectionErrorOf(this.activity);
                    break;
                }
                // An empty or null message is replaced by a fixed text inside showRetryDialog.
                case ERROR: {
                    ListAddressActivity listAddressActivity = this.activity;
                    String message = resource.getMessage();
                    ListAddressActivity.onRetryMessage(listAddressActivity, message);
                    break;
                }
                case SUCCESS: {
                    // The data may be null or empty; in that case showAddresses shows the no-data
                    // text instead of the RecyclerView.
                    ListAddressActivity.onAddressesLoaded(this.activity, resource.getData());
                    break;
                }
                case LOADING: {
                    ListAddressActivity.showLoadingOf(this.activity);
                }
            }
        }
    }
}
