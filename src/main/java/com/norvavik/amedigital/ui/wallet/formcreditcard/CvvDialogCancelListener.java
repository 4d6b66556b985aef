/*
 * Negative-button handler for the expiration date picker that moves focus to the CVV field's
 * EditText, reaching the activity through the focus listener that built the dialog.
 */
package com.norvavik.amedigital.ui.wallet.formcreditcard;

import android.content.DialogInterface;
import android.widget.EditText;

import com.norvavik.amedigital.ResourceIds;
import com.google.android.material.textfield.TextInputLayout;
import kotlin.jvm.internal.Intrinsics;

final class CvvDialogCancelListener implements DialogInterface.OnClickListener {
  CvvDialogCancelListener(ExpirationDateFocusListener expirationDateFocusListener) {
    owner = expirationDateFocusListener;
  }

  final ExpirationDateFocusListener owner;

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    // -2 is DialogInterface.BUTTON_NEGATIVE, the slot this listener is registered on; any other
    // button does nothing here.
    if (i == -2) {
      TextInputLayout inputCreditCardCVV = (TextInputLayout)owner.activity.redirectToLoginWithError(ResourceIds.inputCreditCardCVV);
      Intrinsics.checkExpressionValueIsNotNull(inputCreditCardCVV, "inputCreditCardCVV");
      EditText editText = inputCreditCardCVV.getEditText();
      if (editText != null) {
        editText.requestFocus();
      }
    }
  }

}
