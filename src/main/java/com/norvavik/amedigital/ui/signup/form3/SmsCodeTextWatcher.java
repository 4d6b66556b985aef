/*
 * Watches the SMS digit fields and acts once the fourth one holds text. The digits are joined in
 * field order and then sent down one of two paths. With a user present, the form 3 view model
 * checks the code against that user's phone. Otherwise the code goes to the activity's
 * login-with-code path. Only afterTextChanged does any work; the other two callbacks are empty.
 */
package com.norvavik.amedigital.ui.signup.form3;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ext.EditTextExtensionsKt;
import com.norvavik.amedigital.model.NewUser;
import com.norvavik.amedigital.model.Sms;

import kotlin.jvm.internal.Intrinsics;

public final class SmsCodeTextWatcher implements TextWatcher {
    final SignUpForm3Activity activity;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    SmsCodeTextWatcher(SignUpForm3Activity signUpForm3Activity) {
        this.activity = signUpForm3Activity;
    }

    // Once the last digit is typed, the four digits are joined and the code is checked.
    @Override
    public void afterTextChanged(Editable editable) {
        EditText lastDigitField = (EditText) this.activity.getCachedView(ResourceIds.etSMS4);
        Intrinsics.checkExpressionValueIsNotNull(lastDigitField, "etSMS4");
        // Only the fourth field is tested, so empty earlier fields just shorten the code: "", "2",
        // "3", "4" join to "234".
        if (!Intrinsics.areEqual(EditTextExtensionsKt.getValue(lastDigitField), "")) {
            EditText firstDigitField = (EditText) this.activity.getCachedView(ResourceIds.etSMS1);
            Intrinsics.checkExpressionValueIsNotNull(firstDigitField, "etSMS1");
            String firstDigit = EditTextExtensionsKt.getValue(firstDigitField);
            EditText secondDigitField = (EditText) this.activity.getCachedView(ResourceIds.etSMS2);
            Intrinsics.checkExpressionValueIsNotNull(secondDigitField, "etSMS2");
            String secondDigit = EditTextExtensionsKt.getValue(secondDigitField);
            EditText thirdDigitField = (EditText) this.activity.getCachedView(ResourceIds.etSMS3);
            Intrinsics.checkExpressionValueIsNotNull(thirdDigitField, "etSMS3");
            String thirdDigit = EditTextExtensionsKt.getValue(thirdDigitField);
            EditText fourthDigitField = (EditText) this.activity.getCachedView(ResourceIds.etSMS4);
            Intrinsics.checkExpressionValueIsNotNull(fourthDigitField, "etSMS4");
            // Values are joined as strings, so leading zeros stay: "0", "5", "0", "9" give "0509".
            String code = firstDigit + secondDigit + thirdDigit + EditTextExtensionsKt.getValue(fourthDigitField);
            // accessHasUser picks the path; in the user branch the Sms is built from the stored
            // user's phone, or from null if no user value is set.
            if (SignUpForm3Activity.accessHasUser(this.activity)) {
                NewUser user = SignUpForm3Activity.accessSignUpForm3ViewModel(this.activity).getUser().getValue();
                Sms sms = new Sms(user != null ? user.getPhone() : null);
                SignUpForm3Activity.accessSignUpForm3ViewModel(this.activity).checkPinCode(code, sms);
            } else {
                // Without a user, the code goes to the activity's login flow instead of the view
                // model.
                SignUpForm3Activity.accessLoginWithCode(this.activity, code);
            }
        }
    }
}
