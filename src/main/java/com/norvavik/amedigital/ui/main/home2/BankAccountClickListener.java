/*
 * Opens BankAccountActivity when the bound view is clicked, launching it through IntentLauncher
 * from the fragment's host activity.
 */
package com.norvavik.amedigital.ui.main.home2;

import android.content.Intent;
import android.view.View;

import com.norvavik.amedigital.ui.bank.BankAccountActivity;
import com.norvavik.amedigital.util.IntentLauncher;

final class BankAccountClickListener implements View.OnClickListener {
   final HomeMyAccountFragment fragment;

   @Override
   public final void onClick(View view) {
      // The host activity serves both as the Intent's context and as the activity the launcher
      // starts from.
      Intent intent = new Intent(this.fragment.getActivity(), BankAccountActivity.class);
      IntentLauncher.INSTANCE.startActivity(this.fragment.getActivity(), intent);
   }

   BankAccountClickListener(HomeMyAccountFragment fragment) {
      this.fragment = fragment;
   }
}
