/*
 * Feeds feature states to the online stores screen through a system property, which holds a JSON
 * map from feature key to state, then inspects the store list. ENABLED entries are listed and
 * INVISIBLE ones are left out. A DISABLED entry is listed but starts nothing when tapped. The
 * property is set before the screen is built and cleared after each test.
 */
package com.norvavik.amedigital.ui.onlinestores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Store;

/** Remote config's feature states decide which entries a menu shows. */
@RunWith(RobolectricTestRunner.class)
public class FeatureToggleTest {

    @After
    public void clearConfig() {
        // Without clearing, the states set by one test would carry over to the next test that runs
        // in the same JVM.
        System.clearProperty("remote_config.status_feature_type");
    }

    @Test
    public void onlyTheStoresRemoteConfigEnablesAreListed() throws Exception {
        Store store = AppStarter.backend().store;
        Store.User user = store.registerUser("54139418036", "otavio@example.com", "Otavio", "11923450009", "senha123");
        AppStarter.loggedIn(store, user);
        // Two stores are ENABLED and two INVISIBLE, so exactly two rows are expected.
        System.setProperty("remote_config.status_feature_type", "{\"ONLINE_STORE_ACOM\": \"INVISIBLE\", "
                + "\"ONLINE_STORE_SUBA\": \"ENABLED\", \"ONLINE_STORE_SHOPTIME\": \"INVISIBLE\", \"ONLINE_STORE_SOUBARATO\": \"ENABLED\"}");

        OnlineStoresActivity screen = Robolectric.buildActivity(OnlineStoresActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OnlineStoresActivity.class)).setup().get();

        RecyclerView menu = screen.findViewById(ResourceIds.rvOnlineStores);
        // Measuring and laying out the list binds its rows, so their titles appear in the view
        // tree text read below.
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 1080, 1920);
        // Flattens the screen's views into text. The titles are matched against the app's own
        // string resources, so changes to their wording do not break these checks.
        String shown = AppStarter.viewTree(screen);
        assertEquals(2, menu.getAdapter().getItemCount());
        assertTrue(shown.contains(screen.getString(R.string.online_stores_suba_title)));
        assertTrue(shown.contains(screen.getString(R.string.online_stores_sou_barato_title)));
        assertFalse(shown.contains(screen.getString(R.string.online_stores_acom_title)));
        assertFalse(shown.contains(screen.getString(R.string.online_stores_shoptime_title)));
    }

    @Test
    public void aDisabledStoreIsListedAndOpensNothingWhenTapped() throws Exception {
        Store store = AppStarter.backend().store;
        Store.User user = store.registerUser("52819346006", "dalva@example.com", "Dalva", "11923450093", "senha123");
        AppStarter.loggedIn(store, user);
        // One key is DISABLED and the rest INVISIBLE, so the single row below must be that store.
        System.setProperty("remote_config.status_feature_type", "{\"ONLINE_STORE_ACOM\": \"DISABLED\", "
                + "\"ONLINE_STORE_SUBA\": \"INVISIBLE\", \"ONLINE_STORE_SHOPTIME\": \"INVISIBLE\", \"ONLINE_STORE_SOUBARATO\": \"INVISIBLE\"}");

        OnlineStoresActivity screen = Robolectric.buildActivity(OnlineStoresActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OnlineStoresActivity.class)).setup().get();

        RecyclerView menu = screen.findViewById(ResourceIds.rvOnlineStores);
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 1080, 1920);
        assertEquals(1, menu.getAdapter().getItemCount());
        // Tapping the only row must start no activity; a null from the shadow means nothing was
        // launched.
        menu.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
