/*
 * Observer that routes each Resource of transport cities to a fragment action chosen by the
 * resource's status.
 */
package com.norvavik.amedigital.ui.transportcard.cities;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.transportcard.TransportCity;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

final class CitiesObserver<T> implements Observer {
    final /* synthetic */ TransportPlacesFragment fragment;

    @Override
    public void onChanged(Object o) {
        // LiveData delivers an untyped value here; it is cast to Resource, so a value of any other
        // type throws ClassCastException.
        this.handleCities((Resource) o);
    }

    public final void handleCities(Resource<List<TransportCity>> resource) {
        String string;
        Resource.Status status = resource.getStatus();
        // SUCCESS shows the city list, NET_ERROR calls handleFailure with the message, LOADING
        // calls handleBack and ERROR calls handleError with the message. A status outside these
        // four matches no case, and nothing happens.
        switch (status) {
            case SUCCESS:
                List<TransportCity> data = resource.getData();
                this.fragment.showCities(data);
                return;
            case NET_ERROR:
                TransportPlacesFragment transportPlacesFragment = this.fragment;
                string = resource.getMessage();
                transportPlacesFragment.handleFailure(string);
                return;
            case LOADING:
                this.fragment.handleBack();
                return;
            case ERROR:
                TransportPlacesFragment transportPlacesFragment2 = this.fragment;
                string = resource.getMessage();
                transportPlacesFragment2.handleError(string);
                return;
        }
    }

    CitiesObserver(TransportPlacesFragment fragment) {
        this.fragment = fragment;
    }
}
