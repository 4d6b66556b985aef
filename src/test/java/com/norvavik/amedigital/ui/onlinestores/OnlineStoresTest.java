/*
 * Logs a user in by storing a backend-issued token pair in Hawk, then opens the online stores
 * screen and lets it settle. It then checks that tapping the second of the four store tiles starts
 * a view intent whose data is the app's online_stores_deeplink_suba string resource.
 */
package com.norvavik.amedigital.ui.onlinestores;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.Token;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** A partner store's tile opens its link in the browser or the store's app. */
@RunWith(RobolectricTestRunner.class)
public class OnlineStoresTest {

    @Test
    public void aStoreTileOpensThePartnerLink() throws Exception {
        BackendServer backend = AppStarter.backend();
        // The token pair goes under the key the app reads for the logged-in user. Both tokens come
        // from the shared backend's store for the same user, so the screen's requests run as that
        // user.
        Hawk.put("KEY_AME_USER_TOKEN", new Token(backend.store.issueAccessToken("user", "62000062105"),
                backend.store.issueRefreshToken("user", "62000062105")));

        OnlineStoresActivity stores = Robolectric.buildActivity(OnlineStoresActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OnlineStoresActivity.class)).setup().get();
        // Lets the screen's loading finish before the list is read; without it the adapter may not
        // hold its tiles yet.
        AppStarter.settle();
        RecyclerView tiles = stores.findViewById(ResourceIds.rvOnlineStores);
        // Four tiles are expected, so a change in the number of stores the screen lists fails here
        // first.
        assertEquals(4, tiles.getAdapter().getItemCount());
        // Position 1 is the second tile, and its link is the one compared with the string resource
        // below.
        tiles.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent opened = shadowOf(stores).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(stores.getString(R.string.online_stores_deeplink_suba), opened.getDataString());
    }
}
