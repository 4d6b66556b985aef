/*
 * Click listener that reads a Store from the clicked view's tag, turns its latitude and longitude
 * into a LatLng and hands it to the owner's fragment to open routes.
 */
package com.norvavik.amedigital.ui.storesmap

import android.view.View
import com.norvavik.amedigital.model.Store
import com.google.android.gms.maps.model.LatLng

internal class StoreRoutesClickListener(val owner: StoresMapSetupRunnable) : View.OnClickListener {
    override fun onClick(view: View) {
        // Clicks on views without a Store tag are ignored.
        if (view.tag is Store) {
            val store: Store = view.tag as Store
            StoresListFragment.invokeOpenRoutes(owner.fragment, LatLng(store.latitude, store.longitude))
        }
    }

}
