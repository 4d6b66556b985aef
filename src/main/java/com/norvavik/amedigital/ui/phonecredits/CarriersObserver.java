/*
 * Reacts to the carrier list LiveData of the phone credits form: it shows loading, fills in the
 * carriers, or opens an error dialog with the resource message.
 */
package com.norvavik.amedigital.ui.phonecredits;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.phonecredits.Carrier;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

final class CarriersObserver<T> implements Observer {
    final PhoneCreditsFragment fragment;

    CarriersObserver(PhoneCreditsFragment phoneCreditsFragment) {
        this.fragment = phoneCreditsFragment;
    }

    /**
     * A null resource and any status outside LOADING, SUCCESS and ERROR, NET_ERROR among them,
     * leave the screen untouched.
     */
    public final void handleCarriers(Resource<List<Carrier>> resource) {
        Resource.Status status;
        if (resource != null) {
            status = resource.getStatus();
        } else {
            status = null;
        }
        if (status != null) {
            switch (status) {
                case LOADING:
                    this.fragment.showLoading();
                    break;
                case SUCCESS:
                    this.fragment.loadCarriers(resource.getData());
                    // This observer asks for the customer only after carriers have arrived, never
                    // after an error.
                    this.fragment.getPhoneCreditsFormViewModel().loadCustomer();
                    break;
                case ERROR:
                    this.fragment.showErrorDialog(resource.getMessage());
                    break;
                default:
                    break;
            }
        }
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object o) {
        // Raw Observer: the cast assumes the LiveData carries a Resource; any other value throws
        // ClassCastException.
        handleCarriers((Resource) o);
    }
}
