/*
 * Opens ScanLoginPortalActivity through IntentLauncher when clicked. AmePlusView attaches it to
 * the login-portal container in the enabled state, and it uses the host activity of AmePlusView's
 * fragment.
 */
package com.norvavik.amedigital.ui.main.home2;

import android.content.Intent;
import android.view.View;

import com.norvavik.amedigital.ui.myaccount.loginportal.ScanLoginPortalActivity;
import com.norvavik.amedigital.util.IntentLauncher;

final class ScanLoginPortalClickListener implements View.OnClickListener {
   final AmePlusView amePlusView;

   @Override
   public final void onClick(View view) {
      Intent intent = new Intent(this.amePlusView.fragment.getActivity(), ScanLoginPortalActivity.class);
      IntentLauncher.INSTANCE.startActivity(this.amePlusView.fragment.getActivity(), intent);
   }

   ScanLoginPortalClickListener(AmePlusView amePlusView) {
      this.amePlusView = amePlusView;
   }
}
