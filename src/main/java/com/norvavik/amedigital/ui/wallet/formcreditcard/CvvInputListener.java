/*
 * Kotlin one-argument callback run when the CVV text changes; it reads the CVV layout's text and
 * passes it to the view model for validation, returning Unit to its caller.
 */
package com.norvavik.amedigital.ui.wallet.formcreditcard;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ext.TextInputLayoutKt;
import com.google.android.material.textfield.TextInputLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CvvInputListener extends Lambda implements Function1 {
  CvvInputListener(FormCreditCardActivity formCreditCardActivity) {
    super(1);
    activity = formCreditCardActivity;
  }

  final FormCreditCardActivity activity;

  public final void onCvvChanged(String string) {
    // The given string is only checked for null; validation uses the layout's current text, read
    // afresh, not this argument.
    Intrinsics.checkParameterIsNotNull(string, "it");
    FormCreditCardViewModel fetchViewModel = FormCreditCardActivity.fetchViewModel(activity);
    TextInputLayout inputCreditCardCVV = (TextInputLayout)activity.redirectToLoginWithError(ResourceIds.inputCreditCardCVV);
    Intrinsics.checkExpressionValueIsNotNull(inputCreditCardCVV, "inputCreditCardCVV");
    String textValue = TextInputLayoutKt.getTextValue(inputCreditCardCVV);
    fetchViewModel.validateCvv(textValue);
  }

  @Override
  public Object invoke(Object object) {
    // An argument that is not a String fails this cast with ClassCastException.
    onCvvChanged((String)object);
    return Unit.INSTANCE;
  }

}
