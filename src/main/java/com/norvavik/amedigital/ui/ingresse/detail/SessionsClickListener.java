/*
 * Click handler that forwards to IngresseDetailActivity.onNextStepClicked for the activity it
 * holds; the next-step logic lives in the activity.
 */
package com.norvavik.amedigital.ui.ingresse.detail;

import android.view.View;

final class SessionsClickListener implements View.OnClickListener {
   @Override
   public void onClick(View view) {
      IngresseDetailActivity.onNextStepClicked(this.activity);
   }

   final IngresseDetailActivity activity;

   SessionsClickListener(IngresseDetailActivity activity) {
      this.activity = activity;
   }


}
