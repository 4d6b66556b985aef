/*
 * Kotlin one-argument callback run when the card number text changes; it re-reads the field and
 * hands that text to the view model, first for validation and then for updating the stored number.
 */
package com.norvavik.amedigital.ui.wallet.formcreditcard;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ext.TextInputLayoutKt;
import com.google.android.material.textfield.TextInputLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CardNumberInputListener extends Lambda implements Function1 {
  CardNumberInputListener(FormCreditCardActivity formCreditCardActivity) {
    super(1);
    activity = formCreditCardActivity;
  }

  final FormCreditCardActivity activity;

  public final void onNumberChanged(String string) {
    Intrinsics.checkParameterIsNotNull(string, "it");
    // The passed string is only null-checked; both calls read the layout's current text, and the
    // null argument with mask 2 lets each view-model method's second parameter take its default.
    FormCreditCardViewModel.validateCardNumber$default(FormCreditCardActivity.fetchViewModel(activity), TextInputLayoutKt.getTextValue((TextInputLayout)activity.redirectToLoginWithError(ResourceIds.inputCreditCardNumber)), null, 2, null);
    FormCreditCardViewModel.updateCardNumber$default(FormCreditCardActivity.fetchViewModel(activity), TextInputLayoutKt.getTextValue((TextInputLayout)activity.redirectToLoginWithError(ResourceIds.inputCreditCardNumber)), null, 2, null);
  }

  @Override
  public Object invoke(Object object) {
    onNumberChanged((String)object);
    return Unit.INSTANCE;
  }

}
