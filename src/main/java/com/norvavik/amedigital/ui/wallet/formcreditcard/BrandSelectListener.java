/*
 * Dialog choice handler for picking a card brand: it writes the chosen brand onto the view model's
 * current card, then asks the view model to submit again.
 */
package com.norvavik.amedigital.ui.wallet.formcreditcard;

import android.content.DialogInterface;

import com.norvavik.amedigital.model.CreditCard;
import com.norvavik.amedigital.model.enums.BrandType;

final class BrandSelectListener implements DialogInterface.OnClickListener {
  BrandSelectListener(FormCreditCardActivity formCreditCardActivity, BrandType[] brandTypeArray) {
    activity = formCreditCardActivity;
    brands = brandTypeArray;
  }

  final FormCreditCardActivity activity;
  final BrandType[] brands;

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    CreditCard creditCard = (CreditCard)FormCreditCardActivity.fetchViewModel(activity).getCreditCard().getValue();
    if (creditCard != null) {
      // Position i indexes the brand array given at construction, so the dialog must list its
      // items in that same order; when no card is loaded this step is skipped, but submit still
      // runs.
      creditCard.setBrand(brands[i].toString());
    }
    FormCreditCardActivity.fetchViewModel(activity).submit(false);
  }

}
