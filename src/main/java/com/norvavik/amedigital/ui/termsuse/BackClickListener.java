/*
 * Click handler for the terms screen that makes its TermsOfUseActivity run its back-press handling
 * when the view is clicked.
 */
package com.norvavik.amedigital.ui.termsuse;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
   final TermsOfUseActivity activity;

   BackClickListener(TermsOfUseActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.onBackPressed();
   }
}
