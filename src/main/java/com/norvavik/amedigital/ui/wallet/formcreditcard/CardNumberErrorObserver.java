/*
 * Shows the card number's validation result on its TextInputLayout: a valid field clears the error
 * and switches error mode off, while an invalid one shows its message.
 */
package com.norvavik.amedigital.ui.wallet.formcreditcard;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.ValidationField;
import com.google.android.material.textfield.TextInputLayout;
import kotlin.jvm.internal.Intrinsics;

final class CardNumberErrorObserver<T> implements Observer<ValidationField> {
  CardNumberErrorObserver(FormCreditCardActivity formCreditCardActivity) {
    activity = formCreditCardActivity;
  }

  final FormCreditCardActivity activity;

  @Override
  public final void onChanged(ValidationField validationField) {
    // Both setError(null) and setErrorEnabled(false) are called, so the message goes away and
    // error mode is switched off as well.
    if (validationField != null && validationField.getValid()) {
      TextInputLayout inputCreditCardNumber = (TextInputLayout)activity.redirectToLoginWithError(ResourceIds.inputCreditCardNumber);
      Intrinsics.checkExpressionValueIsNotNull(inputCreditCardNumber, "inputCreditCardNumber");
      inputCreditCardNumber.setError(null);
      TextInputLayout inputCreditCardNumber2 = (TextInputLayout)activity.redirectToLoginWithError(ResourceIds.inputCreditCardNumber);
      Intrinsics.checkExpressionValueIsNotNull(inputCreditCardNumber2, "inputCreditCardNumber");
      inputCreditCardNumber2.setErrorEnabled(false);
      return;
    }
    // A null field or null message is unequal to the empty string, so it reaches setError(null)
    // and clears the text; an exactly empty message leaves any earlier error on screen.
    if (!Intrinsics.areEqual(validationField != null ? validationField.getMessage() : null, (Object)"")) {
      TextInputLayout inputCreditCardNumber3 = (TextInputLayout)activity.redirectToLoginWithError(ResourceIds.inputCreditCardNumber);
      Intrinsics.checkExpressionValueIsNotNull(inputCreditCardNumber3, "inputCreditCardNumber");
      inputCreditCardNumber3.setError(validationField != null ? validationField.getMessage() : null);
    }
  }

}
