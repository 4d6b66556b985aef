/*
 * Observer that routes each stores resource by its status. Success draws markers and shows the
 * list, both error kinds show the message, and loading shows the loading state.
 */
package com.norvavik.amedigital.ui.storesmap;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.Store;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.ArrayList;

final class StoresResultObserver<T> implements Observer<Resource<ArrayList<Store>>> {
    StoresResultObserver(StoresMapActivity sourceActivity) {
        activity = sourceActivity;
    }

    @Override
    public final void onChanged(Resource<ArrayList<Store>> it) {
        ArrayList<Store> storesList;
        Resource.Status status = it != null ? it.getStatus() : null;
        // A null resource or a null status is ignored.
        if (status == null) {
            return;
        }

        switch (status) {
            case SUCCESS:
                storesList = it.getData();

                // A success without data changes nothing on screen.
                if (storesList != null) {
                    // Markers are added before the list is shown, and both use the same list.
                    activity.addStoreMarkers(storesList);
                    activity.showStores(storesList);
                }
                break;
            // Network errors and other errors are shown the same way.
            case NET_ERROR:
                StoresMapActivity.runShowError(activity, it.getMessage());
                break;
            case LOADING:
                activity.showLoading();
                break;
            case ERROR:
                StoresMapActivity.runShowError(activity, it.getMessage());
                break;
        }

    }

    final StoresMapActivity activity;
}
