/*
 * Sell menu shown inside the home transactions area. It sets the parent's title and back button,
 * then lists two QR-code menu items in an auto-fit list. A tap reaches handleMenuItemClick through
 * ClickItemReference and clickItem. The item's tag picks the target screen, and a feature flag
 * decides whether to open it or show the message alert instead. Views are cached by id, and the
 * cache is cleared when the view is destroyed.
 */
package com.norvavik.amedigital.ui.main.sell;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.User;
import com.norvavik.amedigital.model.menu.MenuItem;
import com.norvavik.amedigital.model.menu.MenuItemTag;
import com.norvavik.amedigital.ui.main.transactions.HomeTransactionsFragment;
import com.norvavik.amedigital.ui.main.transactions.MenuAdapter;
import com.norvavik.amedigital.ui.main.hometransactions.alert.HomeMessageAlertFragment;
import com.norvavik.amedigital.ui.pay.receive.ReceivePayActivity;
import com.norvavik.amedigital.ui.qrcode.QrCodeWithoutValueActivity;
import com.norvavik.amedigital.ui.utils.AutoFitRecyclerView;
import com.norvavik.amedigital.util.IntentLauncher;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class SellMenuFragment extends HomeMessageAlertFragment {
   private HashMap viewCache;

   /**
    * Static entry used by ClickItemReference, so the private click handler can be reached from
    * outside the class.
    */
   public static final void clickItem(SellMenuFragment fragment, MenuItem item) {
      fragment.handleMenuItemClick(item);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(R.layout.fragment_menu_sell, container, false);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // The parent fragment supplies both the header (title and back button) and the user handed
      // to buildMenuItems.
      HomeTransactionsFragment homeFragment = getHomeTransactionsFragment();
      String title = getString(R.string.menu_sell);
      homeFragment.setTitle(title);
      getHomeTransactionsFragment().setBackVisible(true);
      // Runs after the view exists, so getView inside findCachedView is non-null here; the cast
      // needs the layout's rvSell to be an AutoFitRecyclerView.
      RecyclerView sellList = (AutoFitRecyclerView) findCachedView(ResourceIds.rvSell);
      sellList.setAdapter(new MenuAdapter(buildMenuItems(getHomeTransactionsFragment().getUser()), new ClickItemReference(this)));
   }

   private final void handleMenuItemClick(MenuItem item) {
      // Tags are compared as enum names, the same strings buildMenuItems stores, so a tag matching
      // neither constant does nothing. Example: the first item carries SELLQRCODEWITHOUTVALUE, so
      // it opens QrCodeWithoutValueActivity when sell_with_no_value_enabled is on and shows the
      // message alert otherwise.
      String tag = item.getTag();
      if (Intrinsics.areEqual(tag, MenuItemTag.SELLQRCODEWITHOUTVALUE.name())) {
         if (isFeatureEnabled("sell_with_no_value_enabled")) {
            Intent intent = new Intent(getActivity(), QrCodeWithoutValueActivity.class);
            IntentLauncher.INSTANCE.start(getActivity(), intent);
         } else {
            showMessageAlert(getMessageAlert());
         }
      } else if (Intrinsics.areEqual(tag, MenuItemTag.SELLQRCODEWITHVALUE.name())) {
         if (isFeatureEnabled("sell_with_value_enabled")) {
            Intent intent = new Intent(getActivity(), ReceivePayActivity.class);
            IntentLauncher.INSTANCE.start(getActivity(), intent);
         } else {
            showMessageAlert(getMessageAlert());
         }
      }
   }

   private final List<MenuItem> buildMenuItems(User user) {
      // Builds the two items in display order, the QR code without a value first and then the one
      // with a value; each tag must match a branch in handleMenuItemClick.
      ArrayList<MenuItem> items = new ArrayList<>();
      String withoutValueTitle = getString(R.string.menu_sell_qr_code_without_value);
      String withoutValueTag = MenuItemTag.SELLQRCODEWITHOUTVALUE.name();
      Integer withoutValueIcon = R.drawable.ic_qrcode_no_value;
      // mask 16: the last item argument keeps its default value
      items.add(new MenuItem(withoutValueTitle, null, withoutValueTag, withoutValueIcon, null));
      String withValueTitle = getString(R.string.menu_sell_qr_code);
      String withValueTag = MenuItemTag.SELLQRCODEWITHVALUE.name();
      Integer withValueIcon = R.drawable.ic_qrcode_value;
      items.add(new MenuItem(withValueTitle, null, withValueTag, withValueIcon, null));
      return items;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Clears the cached views so a recreated view hierarchy is not served views from the
      // destroyed one.
      clearFindViewByIdCache();
   }

   /**
    * Returns null without caching when the fragment has no view, so a lookup before onCreateView
    * or after onDestroyView leaves no null entry behind.
    */
   public View findCachedView(int viewId) {
      if (viewCache == null) {
         viewCache = new HashMap<>();
      }
      View view = (View) viewCache.get(viewId);
      if (view == null) {
         View root = getView();
         // A null root means there is no hierarchy to search yet, so nothing is stored for this
         // id.
         if (root == null) {
            return null;
         }
         view = root.findViewById(viewId);
         viewCache.put(viewId, view);
      }
      return view;
   }

   @Override
   public void clearFindViewByIdCache() {
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }
   }
}
