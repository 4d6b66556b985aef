/*
 * Click listener that sends the terms screen's back button to the activity's normal back handling.
 */
package com.norvavik.amedigital.ui.ingresse.terms;

import android.view.View;

final class IngresseTermsBackListener implements View.OnClickListener {
   final IngresseTermsOfUseActivity activity;

   IngresseTermsBackListener(IngresseTermsOfUseActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.onBackPressed();
   }
}
