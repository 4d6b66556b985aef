/*
 * Opens a month-and-year spinner picker each time the expiration date field gains focus, starting
 * it at the typed date or at today and blocking earlier dates. The chosen date goes to the
 * activity, which must implement DatePickerDialog.OnDateSetListener. Closing the picker, or
 * tapping its cancel button, moves focus to the CVV field through the two listeners built with
 * this one as their owner.
 */
package com.norvavik.amedigital.ui.wallet.formcreditcard;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ext.EditTextExtensionsKt;
import com.google.android.material.textfield.TextInputLayout;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

final class ExpirationDateFocusListener implements View.OnFocusChangeListener {
  ExpirationDateFocusListener(FormCreditCardActivity formCreditCardActivity) {
    activity = formCreditCardActivity;
  }

  final FormCreditCardActivity activity;

  @Override
  public final void onFocusChange(View view, boolean b) {
    // Losing focus does nothing, so the picker opens only when focus moves into the field.
    if (b) {
      // now is read once, so the fallback default date and the minimum date use the same instant.
      Calendar now = Calendar.getInstance();
      // MM/yyyy parses to the first day of that month; for example, 03/2027 gives 1 March 2027.
      SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/yyyy", Locale.getDefault());
      Calendar cal = Calendar.getInstance();
      TextInputLayout inputCreditCardExpirationDate = (TextInputLayout)activity.redirectToLoginWithError(ResourceIds.inputCreditCardExpirationDate);
      Intrinsics.checkExpressionValueIsNotNull(inputCreditCardExpirationDate, "inputCreditCardExpirationDate");
      EditText editText = inputCreditCardExpirationDate.getEditText();
      // An empty field starts the picker at today. Otherwise the typed value is parsed, and text
      // not matching MM/yyyy starts it at today too.
      if (StringsKt.equals(editText != null ? EditTextExtensionsKt.getValue(editText) : null, "", false)) {
        Intrinsics.checkExpressionValueIsNotNull(cal, "cal");
        Intrinsics.checkExpressionValueIsNotNull(now, "now");
        cal.setTime(now.getTime());
      } else {
        Intrinsics.checkExpressionValueIsNotNull(cal, "cal");
        TextInputLayout inputCreditCardExpirationDate2 = (TextInputLayout)activity.redirectToLoginWithError(ResourceIds.inputCreditCardExpirationDate);
        Intrinsics.checkExpressionValueIsNotNull(inputCreditCardExpirationDate2, "inputCreditCardExpirationDate");
        EditText editText3 = inputCreditCardExpirationDate2.getEditText();
        try {
          cal.setTime(simpleDateFormat.parse(editText3 != null ? EditTextExtensionsKt.getValue(editText3) : null));
        } catch (ParseException e) {
          // Partial or differently formatted text starts the picker at today, as an empty field does.
          cal.setTime(now.getTime());
        }
      }
      SpinnerDatePickerDialogBuilder builder = new SpinnerDatePickerDialogBuilder();
      builder.context((Context)activity);
      builder.callback((DatePickerDialog.OnDateSetListener)activity);
      builder.spinnerTheme(R.style.NumberPickerStyle);
      builder.showTitle(false);
      builder.showDaySpinner(false);
      // Calendar field 1 is YEAR, 2 is the zero-based MONTH and 5 is DAY_OF_MONTH, so 03/2027
      // passes (2027, 2, 1); the day is still passed, though its spinner is hidden.
      builder.defaultDate(cal.get(1), cal.get(2), cal.get(5));
      // The earliest selectable date is today, as a card's expiry lies ahead.
      builder.minDate(now.get(1), now.get(2), now.get(5));
      DatePickerDialog sp_date_dialog = builder.build();
      sp_date_dialog.setOnDismissListener(new CvvDialogDismissListener(this));
      // Sets the negative button with a cancel label from resources; -2 is
      // DialogInterface.BUTTON_NEGATIVE, the value CvvDialogCancelListener checks for.
      sp_date_dialog.setButton(-2, activity.getString(R.string.cancel_label), new CvvDialogCancelListener(this));
      sp_date_dialog.show();
    }
  }

}
