/*
 * Row click listener that hands the city captured at bind time to the callback. The clicked View
 * is ignored, so the result depends only on the captured city and callback.
 */
package com.norvavik.amedigital.ui.transportcard.cities;

import android.view.View;

import com.norvavik.amedigital.model.transportcard.TransportCity;

import kotlin.jvm.functions.Function1;

final class CityClickListener implements View.OnClickListener {
    final /* synthetic */ TransportCity $transportCity;
    final /* synthetic */ Function1 $clickListener;

    @Override
    final public void onClick(View view) {
        Function1 function1 = this.$clickListener;
        TransportCity transportCity = this.$transportCity;
        // The callback's return value is discarded.
        function1.invoke(transportCity);
    }

    CityClickListener(TransportCity transportCity, Function1 function1) {
        this.$transportCity = transportCity;
        this.$clickListener = function1;
    }
}
