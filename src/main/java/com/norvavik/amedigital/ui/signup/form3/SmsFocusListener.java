/*
 * Keeps focus on the SMS digit fields in entry order. Whenever one of them gains focus, focus
 * moves to the earliest field that is still empty.
 */
package com.norvavik.amedigital.ui.signup.form3;

import android.view.View;
import android.widget.EditText;

import com.norvavik.amedigital.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

final class SmsFocusListener implements View.OnFocusChangeListener {
    final SignUpForm3Activity activity;

    // Redirects focus to the first empty digit field, or to the last one when all are filled.
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Losing focus is ignored; only gaining it can move focus.
        if (hasFocus) {
            EditText firstField = (EditText) this.activity.getCachedView(ResourceIds.etSMS1);
            Intrinsics.checkExpressionValueIsNotNull(firstField, "etSMS1");
            // Fields are tested in order 1, 2, 3 and the first empty one takes focus. For example,
            // if fields 1 and 2 are filled, 3 is empty and the user taps 4, focus goes to 3.
            if (Intrinsics.areEqual(firstField.getText().toString(), "")) {
                ((EditText) this.activity.getCachedView(ResourceIds.etSMS1)).requestFocus();
                return;
            }
            EditText secondField = (EditText) this.activity.getCachedView(ResourceIds.etSMS2);
            Intrinsics.checkExpressionValueIsNotNull(secondField, "etSMS2");
            if (Intrinsics.areEqual(secondField.getText().toString(), "")) {
                ((EditText) this.activity.getCachedView(ResourceIds.etSMS2)).requestFocus();
                return;
            }
            EditText thirdField = (EditText) this.activity.getCachedView(ResourceIds.etSMS3);
            Intrinsics.checkExpressionValueIsNotNull(thirdField, "etSMS3");
            // Field 4 is never tested: once fields 1 to 3 are filled, it gets focus whether it is
            // empty or not.
            if (Intrinsics.areEqual(thirdField.getText().toString(), "")) {
                ((EditText) this.activity.getCachedView(ResourceIds.etSMS3)).requestFocus();
            } else {
                ((EditText) this.activity.getCachedView(ResourceIds.etSMS4)).requestFocus();
            }
        }
    }

    SmsFocusListener(SignUpForm3Activity signUpForm3Activity) {
        this.activity = signUpForm3Activity;
    }
}
