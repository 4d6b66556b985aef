/*
 * Sets up a logged-in user, two stores posted through the backend's geolocation endpoint, a
 * granted location permission and a simulated GPS fix, then drives the stores map screen. After
 * the intro button is pressed, passTime advances the main looper clock until the list fragment
 * shows one row. The test then checks that row, its map marker, its detail panel, the routes
 * intent, the routes screen's web view URL and finally the back arrow. Markers are read from the
 * project's ShadowSupportMapFragment rather than from a real map.
 */
package com.norvavik.amedigital.ui.storesmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ShadowSupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.Store;

/** The partner stores near the device on the map and in the list, and the route to one. */
@RunWith(RobolectricTestRunner.class)
public class StoresMapTest {

    @Test
    public void theStoresNearTheDeviceShowAndOneOpensItsRoute() throws Exception {
        BackendServer backend = AppStarter.backend();
        // The user is written straight into the store, while the two stores go through the API as
        // that user.
        Store.User user = backend.store.registerUser("840.000.841-35", "lojas84@example.com", "Lara", "11984000084", "senha123");
        AppStarter.call(backend, user, "POST", "conteudo/api/geolocalizacao/", "{\"name\": \"LOJA PAULISTA\","
                + " \"address\": \"AV PAULISTA, 1000\", \"neighborhood\": \"BELA VISTA\", \"city\": \"SAO PAULO\","
                + " \"state\": \"sp\", \"category\": \"Lojas\", \"latitude\": -23.5646, \"longitude\": -46.6527}");
        AppStarter.call(backend, user, "POST", "conteudo/api/geolocalizacao/", "{\"name\": \"LOJA CAMPINAS\","
                + " \"address\": \"RUA BARAO DE JAGUARA, 900\", \"neighborhood\": \"CENTRO\", \"city\": \"CAMPINAS\","
                + " \"state\": \"sp\", \"category\": \"Lojas\", \"latitude\": -22.9056, \"longitude\": -47.0608}");
        AppStarter.loggedIn(backend.store, user);

        // The device's position for the run, with the location permission granted.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-23.561414);
        here.setLongitude(-46.655881);
        here.setTime(System.currentTimeMillis());
        // The fix is handed to the LocationManager before the screen is built, so it is already
        // there when the screen asks for a position.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);

        ActivityController<StoresMapActivity> screen = Robolectric.buildActivity(StoresMapActivity.class,
                new Intent(app, StoresMapActivity.class)).setup();
        StoresMapActivity map = screen.get();
        // The first visit shows the intro; its button opens the map.
        map.findViewById(ResourceIds.storesFirstAccessTextButton).performClick();
        // Waits for exactly one row. The device is about 0.48 km from the Paulista store: 0.0032°
        // of latitude is about 354 m, and 0.0032° of longitude at this latitude is about 325 m.
        // The Campinas store is tens of kilometres away and is not listed.
        passTime(() -> StoresMapActivity.getStoresListFragment(map) != null && rows(map).getAdapter().getItemCount() == 1);

        RecyclerView rows = rows(map);
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        // The list shows the name in title case and the distance rounded to one decimal, so 0.48
        // km appears as 0.5 km; the marker's tag keeps the model's name as it was posted.
        assertEquals("Loja Paulista", ((TextView) row.findViewById(ResourceIds.storesListItemDetailName)).getText().toString());
        assertEquals("0.5 km", ((TextView) row.findViewById(ResourceIds.storesListItemDetailDistance)).getText().toString());
        ShadowSupportMapFragment mapView = Shadow.extract(map.getSupportFragmentManager().findFragmentById(ResourceIds.map));
        boolean marked = false;
        for (ShadowSupportMapFragment.MapMarker marker : mapView.markers()) {
            // OR-accumulates over all markers, so any single marker tagged with the Paulista store
            // model passes.
            marked |= marker.tag instanceof com.norvavik.amedigital.model.Store
                    && ((com.norvavik.amedigital.model.Store) marker.tag).getName().equals("LOJA PAULISTA");
        }
        assertTrue(marked);

        // The store's detail, then its route.
        row.performClick();
        View detail = StoresMapActivity.getStoresListFragment(map).getView().findViewById(ResourceIds.storesListDetailItem);
        assertEquals(View.VISIBLE, detail.getVisibility());
        assertEquals("Loja Paulista", ((TextView) detail.findViewById(ResourceIds.storesListItemDetailName)).getText().toString());
        assertEquals("0.5 km", ((TextView) detail.findViewById(ResourceIds.storesListItemDetailDistance)).getText().toString());
        detail.findViewById(ResourceIds.storesListItemDetailRoutes).performClick();
        Intent route = shadowOf(app).getNextStartedActivity();
        assertEquals(StoresRoutesActivity.class.getName(), route.getComponent().getClassName());
        // The route carries both ends as LatLng extras: the simulated fix and the store's posted
        // coordinates.
        assertEquals(new LatLng(-23.561414, -46.655881), route.getParcelableExtra("KEY_STORES_CURRENT_POSITION"));
        assertEquals(new LatLng(-23.5646, -46.6527), route.getParcelableExtra("KEY_STORES_STORE_POSITION"));

        StoresRoutesActivity routes = Robolectric.buildActivity(StoresRoutesActivity.class, route).setup().get();
        WebView page = routes.findViewById(ResourceIds.wvRoutes);
        assertNotNull(page);
        // The URL prints each coordinate with six decimals, so -23.5646 appears as -23.564600
        // while the fix's -23.561414 is unchanged.
        assertEquals("https://maps.google.com/maps?saddr=-23.561414,-46.655881&daddr=-23.564600,-46.652700",
                shadowOf(page).getLastLoadedUrl());

        // Back on the map, its back arrow closes it.
        map.findViewById(ResourceIds.ivBack).performClick();
        assertTrue(map.isFinishing());
        // The controller takes the finished screen through the rest of its lifecycle, so its
        // teardown also runs within the test.
        screen.pause().stop().destroy();
    }

    private static RecyclerView rows(StoresMapActivity map) {
        return StoresMapActivity.getStoresListFragment(map).getView().findViewById(ResourceIds.storesListRecycler);
    }

    /** Lets the map's delayed steps run, a little device time at a time, while the backend answers. */
    private static void passTime(BooleanSupplier done) throws InterruptedException {
        // Each step sleeps 20 ms for the backend and advances the main looper's clock by 20 ms so
        // delayed posts come due; it stops silently at 5 seconds and leaves the check to the
        // caller.
        long deadline = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }
}
