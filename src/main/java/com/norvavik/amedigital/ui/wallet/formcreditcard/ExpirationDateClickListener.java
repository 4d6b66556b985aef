/*
 * Click handler that reads the expiration date layout's text and passes it to the view model for
 * validation; the clicked view itself is not used.
 */
package com.norvavik.amedigital.ui.wallet.formcreditcard;

import android.view.View;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ext.TextInputLayoutKt;
import com.google.android.material.textfield.TextInputLayout;
import kotlin.jvm.internal.Intrinsics;

final class ExpirationDateClickListener implements View.OnClickListener {
  ExpirationDateClickListener(FormCreditCardActivity formCreditCardActivity) {
    activity = formCreditCardActivity;
  }

  final FormCreditCardActivity activity;

  @Override
  public final void onClick(View view) {
    FormCreditCardViewModel fetchViewModel = FormCreditCardActivity.fetchViewModel(activity);
    TextInputLayout inputCreditCardExpirationDate = (TextInputLayout)activity.redirectToLoginWithError(ResourceIds.inputCreditCardExpirationDate);
    // A missing layout fails this not-null check with an exception before any validation runs.
    Intrinsics.checkExpressionValueIsNotNull(inputCreditCardExpirationDate, "inputCreditCardExpirationDate");
    String textValue = TextInputLayoutKt.getTextValue(inputCreditCardExpirationDate);
    // Validation runs on every click, even when the text has not changed since the last one.
    fetchViewModel.validateExpirationDate(textValue);
  }

}
