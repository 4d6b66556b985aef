/*
 * Closes the host activity on click; when the fragment is detached, getActivity returns null and
 * the click does nothing.
 */
package com.norvavik.amedigital.ui.loan.form;

import android.app.Activity;
import android.view.View;

final class CloseClickListener implements View.OnClickListener {
   final DiscoverLoanLimitFragment fragment;

   @Override
   public final void onClick(View view) {
      Activity activity = this.fragment.getActivity();
      if (activity != null) {
         activity.finish();
      }

   }

   CloseClickListener(DiscoverLoanLimitFragment fragment) {
      this.fragment = fragment;
   }
}
