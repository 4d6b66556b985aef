/*
 * Turns the status of an address-list resource into calls on the wallet fragment. LOADING shows
 * the loading container directly, SUCCESS hands over the loaded list, ERROR goes to the auth-error
 * handler with its flag set to false, and NET_ERROR goes to the connection-error handler. The
 * fragment is held from construction and is called on every emission.
 */
package com.norvavik.amedigital.ui.main.cards;

import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.Address;
import com.norvavik.amedigital.ui.utils.Resource;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

final class AddressesObserver<T> implements Observer<Resource<List<Address>>> {
    final HomeWalletFragment fragment;

    @Override
    public final void onChanged(Resource<List<Address>> resource) {
        Resource.Status status;
        if (resource != null) {
            status = resource.getStatus();
        } else {
            status = null;
        }
        // A null resource, or one with no status, is ignored, so neither loading nor any error is
        // shown.
        if (status != null) {
            switch (status) {
                case LOADING:
                    LinearLayout linearLayout = (LinearLayout) fragment.findCachedViewById(ResourceIds.containerLoading);
                    Intrinsics.checkExpressionValueIsNotNull(linearLayout, "containerLoading");
                    // 0 is View.VISIBLE, so only this branch reveals the spinner container here.
                    linearLayout.setVisibility(0);
                    return;
                case SUCCESS:
                    fragment.onAddressesChanged(resource.getData());
                    return;
                case ERROR:
                    // The false flag sets the address path apart from the card-list observer,
                    // which passes true.
                    fragment.onAuthError(resource.getMessage(), false);
                    return;
                case NET_ERROR:
                    fragment.onConnectionError();
                    break;
                default:
                    return;
            }
        }
    }

    AddressesObserver(HomeWalletFragment fragment) {
        this.fragment = fragment;
    }
}
