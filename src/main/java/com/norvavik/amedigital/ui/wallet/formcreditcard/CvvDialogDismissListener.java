/*
 * Runs whenever the expiration date picker closes, by any route, and moves focus to the CVV field,
 * reaching the activity through the owning focus listener.
 */
package com.norvavik.amedigital.ui.wallet.formcreditcard;

import android.content.DialogInterface;
import android.widget.EditText;

import com.norvavik.amedigital.ResourceIds;
import com.google.android.material.textfield.TextInputLayout;
import kotlin.jvm.internal.Intrinsics;

final class CvvDialogDismissListener implements DialogInterface.OnDismissListener {
  CvvDialogDismissListener(ExpirationDateFocusListener expirationDateFocusListener) {
    owner = expirationDateFocusListener;
  }

  final ExpirationDateFocusListener owner;

  @Override
  public final void onDismiss(DialogInterface dialogInterface) {
    // The layout is looked up again on each dismiss rather than kept; if it holds no EditText,
    // focus stays where it is.
    TextInputLayout inputCreditCardCVV = (TextInputLayout)owner.activity.redirectToLoginWithError(ResourceIds.inputCreditCardCVV);
    Intrinsics.checkExpressionValueIsNotNull(inputCreditCardCVV, "inputCreditCardCVV");
    EditText editText = inputCreditCardCVV.getEditText();
    if (editText != null) {
      editText.requestFocus();
    }
  }

}
