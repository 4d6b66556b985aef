/*
 * Click handler that asks the activity's view model to delete the card; the clicked view is not
 * used.
 */
package com.norvavik.amedigital.ui.wallet.formcreditcard;

import android.view.View;

final class SaveCardClickListener implements View.OnClickListener {
  SaveCardClickListener(FormCreditCardActivity formCreditCardActivity) {
    activity = formCreditCardActivity;
  }

  final FormCreditCardActivity activity;

  @Override
  public final void onClick(View view) {
    FormCreditCardActivity.fetchViewModel(activity).deleteCard();
  }

}
