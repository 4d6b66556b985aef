/*
 * In edit mode only, marks the view model's current card as main or not to match the checkbox,
 * then asks the view model to update the card.
 */
package com.norvavik.amedigital.ui.wallet.formcreditcard;

import android.widget.CompoundButton;

import com.norvavik.amedigital.model.CreditCard;

final class MainCardCheckListener implements CompoundButton.OnCheckedChangeListener {
  MainCardCheckListener(FormCreditCardActivity formCreditCardActivity) {
    activity = formCreditCardActivity;
  }

  final FormCreditCardActivity activity;

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
    // Outside edit mode a toggle changes nothing in the view model; in edit mode, updateCard still
    // runs when no card is loaded.
    if (FormCreditCardActivity.isEditModeOf(activity)) {
      CreditCard creditCard = (CreditCard)FormCreditCardActivity.fetchViewModel(activity).getCreditCard().getValue();
      if (creditCard != null) {
        creditCard.setMain(b);
      }
      FormCreditCardActivity.fetchViewModel(activity).updateCard();
    }
  }

}
