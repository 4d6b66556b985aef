/*
 * On click, only clears the session through BecomeAmePlusFragment's session view model, and the
 * screen stays open.
 */
package com.norvavik.amedigital.ui.myaccount.ameplus;

import android.view.View;

final class IntroRetryClickListener implements View.OnClickListener {
   final BecomeAmePlusFragment fragment;

   IntroRetryClickListener(BecomeAmePlusFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      this.fragment.getSessionBaseViewModel().clearSession();
   }
}
