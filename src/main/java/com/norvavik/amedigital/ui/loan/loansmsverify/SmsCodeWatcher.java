/*
 * Watches the six SMS digit fields of LoanSmsVerifyActivity. As soon as the sixth field holds text
 * after any edit, it joins all six values in order, returns them to the calling activity as the
 * KEY_EXTRA_CODE_VALIDATION extra and closes the screen. Only afterTextChanged does any work; the
 * other two TextWatcher callbacks are empty.
 */
package com.norvavik.amedigital.ui.loan.loansmsverify;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ext.EditTextExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SmsCodeWatcher implements TextWatcher {

  final LoanSmsVerifyActivity activity;

  SmsCodeWatcher(LoanSmsVerifyActivity activity) {
    this.activity = activity;
  }

  // Returns the joined code once the last digit field has been filled.
  @Override
  public void afterTextChanged(Editable s) {
    EditText lastField = (EditText) activity.findCachedView(ResourceIds.etSMS6);
    Intrinsics.checkExpressionValueIsNotNull(lastField, "etSMS6");
    String value = EditTextExtensionsKt.getValue(lastField);
    // Only the last field gates completion; the first five fields are not checked for content
    // before the code is built.
    if (!Intrinsics.areEqual((Object) value, (Object) "")) {
      EditText etSMS1 = (EditText) activity.findCachedView(ResourceIds.etSMS1);
      Intrinsics.checkExpressionValueIsNotNull(etSMS1, "etSMS1");
      String value1 = EditTextExtensionsKt.getValue(etSMS1);
      EditText etSMS2 = (EditText) activity.findCachedView(ResourceIds.etSMS2);
      Intrinsics.checkExpressionValueIsNotNull(etSMS2, "etSMS2");
      String value2 = EditTextExtensionsKt.getValue(etSMS2);
      EditText etSMS3 = (EditText) activity.findCachedView(ResourceIds.etSMS3);
      Intrinsics.checkExpressionValueIsNotNull(etSMS3, "etSMS3");
      String value3 = EditTextExtensionsKt.getValue(etSMS3);
      EditText etSMS4 = (EditText) activity.findCachedView(ResourceIds.etSMS4);
      Intrinsics.checkExpressionValueIsNotNull(etSMS4, "etSMS4");
      String value4 = EditTextExtensionsKt.getValue(etSMS4);
      EditText etSMS5 = (EditText) activity.findCachedView(ResourceIds.etSMS5);
      Intrinsics.checkExpressionValueIsNotNull(etSMS5, "etSMS5");
      String value5 = EditTextExtensionsKt.getValue(etSMS5);
      EditText etSMS6 = (EditText) activity.findCachedView(ResourceIds.etSMS6);
      Intrinsics.checkExpressionValueIsNotNull(etSMS6, "etSMS6");
      String value6 = EditTextExtensionsKt.getValue(etSMS6);
      // Values are joined in field order 1 to 6, so fields holding 7, 3, 0, 1, 9 and 4 produce
      // "730194".
      String code = value1 + value2 + value3 + value4 + value5 + value6;
      Intent intent = new Intent();
      intent.putExtra("KEY_EXTRA_CODE_VALIDATION", code);
      // -1 is Activity.RESULT_OK, so the caller's onActivityResult receives the code with a
      // success result before finish closes this activity.
      activity.setResult(-1, intent);
      activity.finish();
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }
}
