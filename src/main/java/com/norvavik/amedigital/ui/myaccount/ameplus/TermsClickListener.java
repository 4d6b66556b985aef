/*
 * Opens the AmePlus terms page in whichever app handles a VIEW intent. The address is read from
 * the terms_ame_plus_url config key at click time.
 */
package com.norvavik.amedigital.ui.myaccount.ameplus;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norvavik.amedigital.util.FirebaseConfig;

final class TermsClickListener implements View.OnClickListener {
   final ConfirmAmePlusFragment fragment;

   TermsClickListener(ConfirmAmePlusFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(FirebaseConfig.Companion.getInstance().getString("terms_ame_plus_url")));
      // If no installed app handles the URI, startActivity throws ActivityNotFoundException.
      this.fragment.startActivity(intent);
   }
}
