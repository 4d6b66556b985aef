/*
 * Focus guard shared by the four SMS fields. Whenever one gains focus, focus moves to the first
 * empty field from etSMS1 to etSMS3, or to etSMS4 when those three are filled.
 */
package com.norvavik.amedigital.ui.signup.oauth.smsvalidate;

import android.view.View;
import android.widget.EditText;

import com.norvavik.amedigital.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

final class SmsFocusChangeListener implements View.OnFocusChangeListener {
    final SignUpOAuthSMSValidateActivity activity;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Losing focus does nothing; only gaining it redirects.
        if (hasFocus) {
            EditText field = (EditText)this.activity.findCachedViewById(ResourceIds.etSMS1);
            Intrinsics.checkExpressionValueIsNotNull(field, "etSMS1");
            // With "5" in etSMS1 and the rest empty, tapping etSMS4 moves focus to etSMS2. That
            // field's own listener then finds itself first empty and keeps focus, so the chain
            // settles.
            if (Intrinsics.areEqual((Object) field.getText().toString(), (Object) "")) {
                ((EditText)this.activity.findCachedViewById(ResourceIds.etSMS1)).requestFocus();
            } else {
                field = (EditText)this.activity.findCachedViewById(ResourceIds.etSMS2);
                Intrinsics.checkExpressionValueIsNotNull(field, "etSMS2");
                if (Intrinsics.areEqual((Object) field.getText().toString(), (Object) "")) {
                    ((EditText)this.activity.findCachedViewById(ResourceIds.etSMS2)).requestFocus();
                } else {
                    // etSMS4 gets focus whether or not it already holds a digit.
                    field = (EditText)this.activity.findCachedViewById(ResourceIds.etSMS3);
                    Intrinsics.checkExpressionValueIsNotNull(field, "etSMS3");
                    if (Intrinsics.areEqual((Object) field.getText().toString(), (Object) "")) {
                        ((EditText)this.activity.findCachedViewById(ResourceIds.etSMS3)).requestFocus();
                    } else {
                        ((EditText)this.activity.findCachedViewById(ResourceIds.etSMS4)).requestFocus();
                    }
                }
            }
        }

    }

    SmsFocusChangeListener(SignUpOAuthSMSValidateActivity activity) {
        this.activity = activity;
    }
}
