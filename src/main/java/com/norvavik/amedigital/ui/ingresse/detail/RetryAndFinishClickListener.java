/*
 * Click handler that dismisses the activity's view dialog and then finishes the activity, closing
 * the detail screen.
 */
package com.norvavik.amedigital.ui.ingresse.detail;

import android.view.View;

final class RetryAndFinishClickListener implements View.OnClickListener {
   final IngresseDetailActivity activity;

   @Override
   public void onClick(View view) {
      this.activity.getViewDialog().dismissDialog();
      this.activity.finish();
   }

   RetryAndFinishClickListener(IngresseDetailActivity activity) {
      this.activity = activity;
   }


}
