/*
 * Stores two addresses for a user through the backend, opens the address list and checks what its
 * rows show. It then deletes the second address with a real touch on its remove icon. The rows are
 * read by binding fresh view holders from the list's adapter, and tap sends touch events through
 * the window so the touch lands on whatever view is drawn at that spot. At the end the backend and
 * the list must both hold only the first address.
 */
package com.norvavik.amedigital.ui.myaccount.address.list;

import static com.norvavik.amedigital.AppStarter.callWithToken;
import static com.norvavik.amedigital.AppStarter.waitFor;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.Token;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import backend.BackendServer;
import backend.Store;

/** The user's addresses are listed, and the one deleted on the list leaves the backend. */
@RunWith(RobolectricTestRunner.class)
public class ListAddressTest {

    @Test
    public void theListShowsTheAddressesAndADeletedOneLeavesTheBackend() throws Exception {
        BackendServer backend = AppStarter.backend();
        Store store = backend.store;
        Store.User user = store.registerUser("79190741692", "enderecos71@example.com", "Gil", "11931500071", "senha123");
        // The access token is issued up front, so the addresses can be posted before any screen
        // opens.
        String token = store.issueAccessToken("user", user.id);
        callWithToken(backend, token, "POST", "api/customer/user/address", "{\"zipCode\":\"04538133\",\"address\":\"Avenida Faria Lima\","
                + "\"number\":\"3477\",\"district\":\"Itaim Bibi\",\"city\":\"São Paulo\",\"state\":\"SP\",\"additionalInfo\":\"\"}");
        callWithToken(backend, token, "POST", "api/customer/user/address", "{\"zipCode\":\"20040002\",\"address\":\"Rua da Assembleia\","
                + "\"number\":\"10\",\"district\":\"Centro\",\"city\":\"Rio de Janeiro\",\"state\":\"RJ\",\"additionalInfo\":\"sala 5\"}");
        Hawk.put("KEY_AME_USER_TOKEN", new Token(token, store.issueRefreshToken("user", user.id)));

        ListAddressActivity screen = Robolectric.buildActivity(ListAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ListAddressActivity.class)).setup().get();
        RecyclerView list = screen.findViewById(ResourceIds.rvAddress);
        // The list loads in the background, so the row count is polled until both addresses show.
        waitFor(() -> rows(list) == 2);
        assertEquals(2, rows(list));
        assertEquals("Endereço principal", line(list, 0, ResourceIds.tvLineOne));
        // The second row's second line is the street and the additional info joined by a space,
        // built from the second posted address.
        assertEquals("Rua da Assembleia sala 5", line(list, 1, ResourceIds.tvLineTwo));

        // The second row's delete icon, tapped where the list shows it.
        AppStarter.settle(100);
        // getChildAt(1) is the second laid-out child, and this only points at the second address
        // while both rows are on screen and not scrolled.
        tap(screen, list.getChildAt(1).findViewById(ResourceIds.ivRemove));
        waitFor(() -> rows(list) == 1);

        JsonArray left = JsonParser.parseString(callWithToken(backend, token, "GET", "api/customer/user/address", null)).getAsJsonArray();
        assertEquals(1, left.size());
        // Only the first posted address is left, which shows the tapped row's own address was
        // deleted.
        assertEquals("04538133", left.get(0).getAsJsonObject().get("zipCode").getAsString());
        assertEquals(1, rows(list));
        // The remaining row's fourth line is the CEP behind a "CEP " prefix.
        assertEquals("CEP 04538133", line(list, 0, ResourceIds.tvLineFour));
    }

    private static void tap(ListAddressActivity screen, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The touch is aimed at the view's centre: its position in the window plus half its size
        // on each axis.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down and then up at the same spot and the same time go through the decor view, so hit
        // testing picks the target just as a finger tap would.
        screen.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static int rows(RecyclerView list) {
        // A list with no adapter yet counts as zero rows, so the polling waits do not throw before
        // the list has loaded.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row the list's own adapter makes for this position. */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // Every call builds and binds a new holder, so the text read matches the adapter's current
        // data for that position.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String line(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }
}
