/*
 * Observer that routes each Resource of transport product groups to a fragment action chosen by
 * the resource's status.
 */
package com.norvavik.amedigital.ui.transportcard.cardinput;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.transportcard.TransportProductGroup;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

final class ProductGroupsObserver<T> implements Observer {
    final /* synthetic */ TransportDataUserFragment fragment;

    @Override
    public void onChanged(Object o) {
        this.handleProductGroups((Resource) o);
    }

    public final void handleProductGroups(Resource<List<TransportProductGroup>> resource) {
        String string;
        Resource.Status status = resource.getStatus();
        // SUCCESS shows the data list, NET_ERROR calls navigateBack, LOADING calls navigateForward
        // and ERROR shows a dialog with the resource's message. A status outside these four
        // matches no case, and nothing happens.
        switch (status) {
            case SUCCESS:
                List<TransportProductGroup> data = resource.getData();
                this.fragment.showTransportProducts(data);
                return;
            case NET_ERROR:
                this.fragment.navigateBack();
                return;
            case LOADING:
                this.fragment.navigateForward();
                return;
            case ERROR:
                TransportDataUserFragment transportDataUserFragment = this.fragment;
                string = resource.getMessage();
                transportDataUserFragment.showErrorDialog(string);
                return;
        }
    }
    ProductGroupsObserver(TransportDataUserFragment fragment) {
        this.fragment = fragment;
    }
}
