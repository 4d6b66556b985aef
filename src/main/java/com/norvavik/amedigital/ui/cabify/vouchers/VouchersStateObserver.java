/*
 * Routes each vouchers state to the fragment: SUCCESS shows the list, NET_ERROR the network error,
 * ERROR the error with the resource's message, and LOADING calls checkNotification.
 */
package com.norvavik.amedigital.ui.cabify.vouchers;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.CabifyVoucher;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

final class VouchersStateObserver<T> implements Observer {
    final VouchersFragment fragment;

    @Override
    public void onChanged(Object state) {
        // The raw state is cast to a vouchers resource because the observer is declared without
        // type arguments.
        this.handleState((Resource) state);
    }

    public final void handleState(Resource<List<CabifyVoucher>> resources) {
        switch (resources.getStatus()) {
            case SUCCESS:
                this.fragment.showVouchers(resources.getData());
                break;
            case NET_ERROR:
                this.fragment.showNetworkError();
                break;
            case LOADING:
                this.fragment.checkNotification();
                break;
            case ERROR:
                this.fragment.showError(resources.getMessage());
                break;
            // Any other status leaves the fragment unchanged.
            default:
                break;
        }

    }



    VouchersStateObserver(VouchersFragment fragment) {
        this.fragment = fragment;
    }
}
