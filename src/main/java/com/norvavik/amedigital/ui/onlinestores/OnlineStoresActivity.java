/*
 * Shows each enabled or disabled online store as a tile in a grid, and opens the matching store
 * link when a tile is tapped. buildMenuItems creates one MenuItem per store and passes it to
 * FeatureToggle together with a store callback. Each callback may add the tile to one shared list,
 * and may first attach a disabled-click listener to it. onCreate passes that list to MenuAdapter
 * with ClickItemReference. A tap comes back to clickItem, which either runs the attached listener
 * or opens a view intent for the store's link string. getCachedView remembers the result of each
 * findViewById.
 */
package com.norvavik.amedigital.ui.onlinestores;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.menu.MenuItem;
import com.norvavik.amedigital.model.menu.MenuItemTag;
import com.norvavik.amedigital.ui.main.transactions.MenuAdapter;
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity;
import com.norvavik.amedigital.ui.utils.AutoFitRecyclerView;
import com.norvavik.amedigital.util.FeatureToggle;
import com.norvavik.amedigital.util.IntentLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class OnlineStoresActivity extends SessionBaseActivity {
    /**
     * Created on first use; maps a view id to the View found for it.
     */
    private HashMap viewCache;

    /**
     * Tiles reach the returned list only through a callback's onEnabled or onDisabled. onInvisible
     * adds nothing, so that store gets no tile. All four callbacks write to this same ArrayList.
     */
    private final List<MenuItem> buildMenuItems() {
        ArrayList arrayList = new ArrayList();
        String string = getString(R.string.online_stores_acom_title);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.online_stores_acom_title)");
        Integer valueOf = Integer.valueOf(R.drawable.ic_lasa_colored);
        String name = MenuItemTag.ONLINE_STORE_ACOM.name();
        // The tag is the enum constant's name, which clickItem later compares to pick the store
        // link.
        MenuItem menuItem = new MenuItem(string, null, name, valueOf, null);
        // A new FeatureToggle is created for each store.
        new FeatureToggle().handleFeature(FeatureToggle.Feature.ONLINE_STORE_ACOM, new AcomStoreCallback(this, arrayList, menuItem));
        string = getString(R.string.online_stores_suba_title);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.online_stores_suba_title)");
        valueOf = Integer.valueOf(R.drawable.ic_suba_colored);
        name = MenuItemTag.ONLINE_STORE_SUBA.name();
        MenuItem menuItem2 = new MenuItem(string, null, name, valueOf, null);
        new FeatureToggle().handleFeature(FeatureToggle.Feature.ONLINE_STORE_SUBA, new SubaStoreCallback(this, arrayList, menuItem2));
        string = getString(R.string.online_stores_shoptime_title);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.online_stores_shoptime_title)");
        valueOf = Integer.valueOf(R.drawable.ic_shoptime_colored);
        name = MenuItemTag.ONLINE_STORE_SHOPTIME.name();
        MenuItem menuItem3 = new MenuItem(string, null, name, valueOf, null);
        new FeatureToggle().handleFeature(FeatureToggle.Feature.ONLINE_STORE_SHOPTIME, new ShoptimeStoreCallback(this, arrayList, menuItem3));
        string = getString(R.string.online_stores_sou_barato_title);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.online_stores_sou_barato_title)");
        valueOf = Integer.valueOf(R.drawable.ic_sou_barato);
        name = MenuItemTag.ONLINE_STORE_SOU_BARATO.name();
        MenuItem menuItem4 = new MenuItem(string, null, name, valueOf, null);
        new FeatureToggle().handleFeature(FeatureToggle.Feature.ONLINE_STORE_SOUBARATO, new SouBaratoStoreCallback(this, arrayList, menuItem4));
        // May be empty if every store is reported invisible; the adapter then shows no tiles.
        return arrayList;
    }

    private final void setupCloseButton() {
        ((ImageView) getCachedView(ResourceIds.ivClose)).setOnClickListener(new CloseClickListener(this));
    }

    /**
     * Static entry point so ClickItemReference can reach the private clickItem.
     */
    public static final void handleItemClick(OnlineStoresActivity onlineStoresActivity, MenuItem menuItem) {
        // The public static bridge lets ClickItemReference reach the private clickItem.
        onlineStoresActivity.clickItem(menuItem);
    }

    /**
     * The string must parse as a URI. The view action with that data lets the system pick an app
     * or browser that handles it.
     */
    private final void openDeepLink(String str) {
        Intent intent = new Intent();
        intent.setData(Uri.parse(str));
        intent.addFlags(268435456);
        intent.setAction("android.intent.action.VIEW");
        IntentLauncher.INSTANCE.startActivity(this, intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must come before setupCloseButton and the RecyclerView lookup, because both find views
        // in this layout.
        setContentView(R.layout.activity_online_stores);
        setupCloseButton();
        // Cast to AutoFitRecyclerView, then used only through the RecyclerView interface.
        RecyclerView recyclerView = (AutoFitRecyclerView) getCachedView(ResourceIds.rvOnlineStores);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rvOnlineStores");
        // The tile list is built once here; a new list is built only when onCreate runs again.
        recyclerView.setAdapter(new MenuAdapter(buildMenuItems(), new ClickItemReference(this)));
    }

    /**
     * Runs the disabled listener when one was set; otherwise dispatches on the tag. A tag that
     * matches no store does nothing.
     */
    private final void clickItem(MenuItem menuItem) {
        // A disabled-click listener overrides the tag dispatch and receives this activity as its
        // Context.
        Function1<Context, Unit> onDisabledListener = menuItem.getOnDisabledListener();
        if (onDisabledListener != null) {
            onDisabledListener.invoke(this);
            return;
        }
        String tag = menuItem.getTag();
        // areEqual accepts null, so a null or unknown tag matches no branch and the tap does
        // nothing.
        if (Intrinsics.areEqual(tag, MenuItemTag.ONLINE_STORE_ACOM.name())) {
            String string = getString(R.string.online_stores_deeplink_acom);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.online_stores_deeplink_acom)");
            openDeepLink(string);
        } else if (Intrinsics.areEqual(tag, MenuItemTag.ONLINE_STORE_SUBA.name())) {
            String string2 = getString(R.string.online_stores_deeplink_suba);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.online_stores_deeplink_suba)");
            openDeepLink(string2);
        } else if (Intrinsics.areEqual(tag, MenuItemTag.ONLINE_STORE_SHOPTIME.name())) {
            String string3 = getString(R.string.online_stores_deeplink_shoptime);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.onlin\u2026stores_deeplink_shoptime)");
            openDeepLink(string3);
        } else if (Intrinsics.areEqual(tag, MenuItemTag.ONLINE_STORE_SOU_BARATO.name())) {
            String string4 = getString(R.string.online_stores_deeplink_sou_barato);
            Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.onlin\u2026ores_deeplink_sou_barato)");
            openDeepLink(string4);
        }
    }

    /**
     * findViewById returns null for an id missing from the layout. That null is stored, but
     * because a null lookup counts as a miss, the search is repeated on every call.
     */
    public View getCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        view = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), view);
        return view;
    }
}
