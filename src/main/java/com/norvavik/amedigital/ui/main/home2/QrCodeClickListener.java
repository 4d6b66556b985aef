/*
 * Opens QrCodeWithoutValueActivity when the bound view is clicked, launching it through
 * IntentLauncher with the fragment's host activity as both context and starting activity.
 */
package com.norvavik.amedigital.ui.main.home2;

import android.content.Intent;
import android.view.View;

import com.norvavik.amedigital.ui.qrcode.QrCodeWithoutValueActivity;
import com.norvavik.amedigital.util.IntentLauncher;

final class QrCodeClickListener implements View.OnClickListener {
   final HomeMyAccountFragment fragment;

   @Override
   public final void onClick(View view) {
      Intent intent = new Intent(this.fragment.getActivity(), QrCodeWithoutValueActivity.class);
      IntentLauncher.INSTANCE.startActivity(this.fragment.getActivity(), intent);
   }

   QrCodeClickListener(HomeMyAccountFragment fragment) {
      this.fragment = fragment;
   }
}
