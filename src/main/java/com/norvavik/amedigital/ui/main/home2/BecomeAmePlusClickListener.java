/*
 * Opens BecomeAmePlusActivity when clicked. It passes the user held by the menu item's fragment
 * under KEY_EXTRA_USER and launches through IntentLauncher.
 */
package com.norvavik.amedigital.ui.main.home2;

import android.content.Intent;
import android.view.View;

import com.norvavik.amedigital.ui.myaccount.ameplus.BecomeAmePlusActivity;
import com.norvavik.amedigital.util.IntentLauncher;

final class BecomeAmePlusClickListener implements View.OnClickListener {
   final AmePlusMenuItem menuItem;

   @Override
   public final void onClick(View view) {
      Intent intent = new Intent(this.menuItem.fragment.getContext(), BecomeAmePlusActivity.class);
      // The putExtra overload is picked by the type getUser() returns, so that type must be one
      // that Intent extras accept.
      intent.putExtra("KEY_EXTRA_USER", this.menuItem.fragment.getUser());
      IntentLauncher.INSTANCE.startActivity(this.menuItem.fragment.getActivity(), intent);
   }

   BecomeAmePlusClickListener(AmePlusMenuItem menuItem) {
      this.menuItem = menuItem;
   }
}
