/*
 * Click handler that finishes the IngresseDetailActivity it holds, closing the detail screen.
 */
package com.norvavik.amedigital.ui.ingresse.detail;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
   final IngresseDetailActivity activity;

   @Override
   public void onClick(View view) {
      this.activity.finish();
   }

   FinishClickListener(IngresseDetailActivity activity) {
      this.activity = activity;
   }


}
