/*
 * Click handler that only dismisses the activity's view dialog. The detail screen stays open and
 * no reload starts here.
 */
package com.norvavik.amedigital.ui.ingresse.detail;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
   @Override
   public void onClick(View view) {
      this.activity.getViewDialog().dismissDialog();
   }

   final IngresseDetailActivity activity;

   RetryClickListener(IngresseDetailActivity activity) {
      this.activity = activity;
   }


}
