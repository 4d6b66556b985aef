/*
 * Kotlin one-argument callback run when the holder name text changes; it reads the holder name
 * layout's text and passes it to the view model for validation.
 */
package com.norvavik.amedigital.ui.wallet.formcreditcard;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ext.TextInputLayoutKt;
import com.google.android.material.textfield.TextInputLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class HolderNameInputListener extends Lambda implements Function1 {
  HolderNameInputListener(FormCreditCardActivity formCreditCardActivity) {
    super(1);
    activity = formCreditCardActivity;
  }

  final FormCreditCardActivity activity;

  public final void onHolderNameChanged(String string) {
    // The argument is only null-checked; its value is not used.
    Intrinsics.checkParameterIsNotNull(string, "it");
    FormCreditCardViewModel fetchViewModel = FormCreditCardActivity.fetchViewModel(activity);
    // Unlike the card number and CVV listeners, this one finds the layout with the activity's
    // findViewById; a missing view fails the next not-null check.
    TextInputLayout inputCreditCardHolderName = (TextInputLayout)activity.findViewById(ResourceIds.inputCreditCardHolderName);
    Intrinsics.checkExpressionValueIsNotNull(inputCreditCardHolderName, "inputCreditCardHolderName");
    String textValue = TextInputLayoutKt.getTextValue(inputCreditCardHolderName);
    fetchViewModel.validateHolderName(textValue);
  }

  @Override
  public Object invoke(Object object) {
    onHolderNameChanged((String)object);
    return Unit.INSTANCE;
  }

}
