/*
 * Watches the last SMS field and, once it holds text, joins all four fields into one code. It then
 * asks the view model to validate that code with the phone number and OAuth token stored on the
 * activity.
 */
package com.norvavik.amedigital.ui.signup.oauth.smsvalidate;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ext.EditTextExtensionsKt;
import com.norvavik.amedigital.model.Sms;

import kotlin.jvm.internal.Intrinsics;

public final class SmsTextWatcher implements TextWatcher {
    final SignUpOAuthSMSValidateActivity activity;

    @Override
    public void afterTextChanged(Editable editable) {
        EditText field = (EditText)this.activity.findCachedViewById(ResourceIds.etSMS4);
        Intrinsics.checkExpressionValueIsNotNull(field, "etSMS4");
        // Runs on every change to etSMS4 but validates only when it is non-empty. Clearing the
        // fields therefore sends nothing, and edits to earlier fields do not trigger a check on
        // their own.
        if (!Intrinsics.areEqual((Object) EditTextExtensionsKt.getValue(field), (Object) "")) {
            field = (EditText)this.activity.findCachedViewById(ResourceIds.etSMS1);
            Intrinsics.checkExpressionValueIsNotNull(field, "etSMS1");
            String code = EditTextExtensionsKt.getValue(field);
            field = (EditText)this.activity.findCachedViewById(ResourceIds.etSMS2);
            Intrinsics.checkExpressionValueIsNotNull(field, "etSMS2");
            code = code + EditTextExtensionsKt.getValue(field);
            field = (EditText)this.activity.findCachedViewById(ResourceIds.etSMS3);
            Intrinsics.checkExpressionValueIsNotNull(field, "etSMS3");
            code = code + EditTextExtensionsKt.getValue(field);
            field = (EditText)this.activity.findCachedViewById(ResourceIds.etSMS4);
            Intrinsics.checkExpressionValueIsNotNull(field, "etSMS4");
            // Fields are joined in order, so 7, 0, 4, 2 gives "7042".
            String validationCode = code + EditTextExtensionsKt.getValue(field);
            // Both activity getters throw if bindIntentData has not stored the phone number and
            // token.
            Sms sms = new Sms(SignUpOAuthSMSValidateActivity.getPhoneNumber(this.activity));
            SignUpOAuthSMSValidateActivity.getViewModel(this.activity).validateCode(validationCode, sms, SignUpOAuthSMSValidateActivity.getAmeOAuthToken(this.activity));
        }
    }

    /**
     * Empty callbacks that the TextWatcher interface requires.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    SmsTextWatcher(SignUpOAuthSMSValidateActivity activity) {
        this.activity = activity;
    }
}
