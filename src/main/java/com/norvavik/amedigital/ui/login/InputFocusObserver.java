/*
 * Observer of a Boolean LiveData on LoginActivity that chooses between leaving the login screen
 * and showing the manual login form. A true value runs the running-task check. Any other value,
 * null included, hides the splash and fingerprint panels. When the user field already holds text,
 * focus then moves to the password field.
 */
package com.norvavik.amedigital.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ResourceIds;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;

final class InputFocusObserver<T> implements Observer<Boolean> {

    final LoginActivity activity;

    InputFocusObserver(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onChanged(Boolean bool) {
        // areEqual against true treats null the same as false.
        if (Intrinsics.areEqual(bool, (Object) true)) {
            LoginActivity.checkRunningTaskFor(this.activity);
            return;
        }
        LinearLayout containerSplash = (LinearLayout) this.activity.findViewCached(ResourceIds.containerSplash);
        Intrinsics.checkExpressionValueIsNotNull(containerSplash, "containerSplash");
        containerSplash.setVisibility(View.GONE);

        RelativeLayout fingerPrintLayout = (RelativeLayout) this.activity.findViewCached(ResourceIds.fingerPrintLayout);
        // fingerPrintLayout may be absent from the layout, so it is null-checked, while a missing
        // containerSplash makes the check above throw.
        if (fingerPrintLayout != null) {
            fingerPrintLayout.setVisibility(View.GONE);
        }

        TextInputLayout inputLogin = (TextInputLayout) this.activity.findViewCached(ResourceIds.inputLogin);
        Intrinsics.checkExpressionValueIsNotNull(inputLogin, "inputLogin");
        EditText editText = inputLogin.getEditText();
        // Example: with a user field holding "ana", focus jumps to the password field; with an
        // empty user field, focus stays where it is.
        if (!Intrinsics.areEqual(String.valueOf(editText != null ? editText.getText() : null), "")){
            TextInputLayout inputPassword = (TextInputLayout) this.activity.findViewCached(ResourceIds.inputPassword);
            Intrinsics.checkExpressionValueIsNotNull(inputPassword, "inputPassword");
            EditText editText2 = inputPassword.getEditText();
            // TextInputLayout can lack an EditText, so the password EditText is null-checked
            // before requestFocus.
            if (editText2 != null) {
                editText2.requestFocus();
            }
        }
    }
}
