/*
 * Kotlin function object used as the city row callback. Each invocation asks the fragment to open
 * the products for the chosen city and returns Unit.
 */
package com.norvavik.amedigital.ui.transportcard.cities;

import com.norvavik.amedigital.model.transportcard.TransportCity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CitySelectionHandler extends Lambda<Unit> implements Function1<TransportCity, Unit> {
    final /* synthetic */ TransportPlacesFragment fragment;

    @Override
    public Unit invoke(TransportCity transportCity) {
        this.onCitySelected(transportCity);
        return Unit.INSTANCE;
    }

    public final void onCitySelected(TransportCity transportCity) {
        // A null city throws here, before the fragment is touched.
        Intrinsics.checkParameterIsNotNull(transportCity, "it");
        this.fragment.openCityProducts(transportCity);
    }

    CitySelectionHandler(TransportPlacesFragment fragment) {
        // Arity 1 matches the single TransportCity parameter of invoke.
        super(1);
        this.fragment = fragment;
    }
}
