/*
 * Click handler that forwards any tap to the activity's onBackPressed, so it behaves like the
 * system back action.
 */
package com.norvavik.amedigital.ui.wallet.formcreditcard;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
  BackClickListener(FormCreditCardActivity formCreditCardActivity) {
    activity = formCreditCardActivity;
  }

  final FormCreditCardActivity activity;

  @Override
  public final void onClick(View view) {
    activity.onBackPressed();
  }

}
