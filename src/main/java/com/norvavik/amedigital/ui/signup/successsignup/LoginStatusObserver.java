/*
 * Reacts to login results on the success sign-up screen, either moving on to MainActivity or
 * showing an alert built from the response.
 */
package com.norvavik.amedigital.ui.signup.successsignup;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.dialog.CustomAlertDialog;
import com.norvavik.amedigital.model.ResponseStatus;
import com.norvavik.amedigital.ui.main.MainActivity;
import com.norvavik.amedigital.util.IntentLauncher;

import kotlin.jvm.internal.Intrinsics;

/**
 * On success, opens MainActivity with three added flags and finishes this screen. On failure,
 * shows the login error alert, whose button closes this screen.
 */
final class LoginStatusObserver implements Observer<ResponseStatus> {
    @Override
    public final void onChanged(ResponseStatus status) {
        // A null status throws a NullPointerException through throwNpe; the following throw null
        // is never reached and only ends the branch for the compiler.
        if (status == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        if (status.getSuccess()) {
            Intent nextIntent = new Intent(this.activity, MainActivity.class);
            // The three flags are merged into the intent by bitwise OR, so the order of these
            // calls does not change the result.
            nextIntent.addFlags(268435456);
            nextIntent.addFlags(32768);
            nextIntent.addFlags(67108864);
            IntentLauncher.instance.startActivity(this.activity, nextIntent);
            this.activity.finish();
        } else {
            // Title and button text come from string resources; the body is the status message
            // passed on unchanged.
            CustomAlertDialog messageAlert = this.activity.getMessageAlert();
            Activity alertActivity = this.activity;
            String title = this.activity.getString(R.string.invalid_login_label);
            String message = status.getMessage();
            String okLabel = this.activity.getString(R.string.ok_label);
            messageAlert.showAlert(alertActivity, title, message, okLabel, this.activity.createContinueListener(), true);
        }

    }

    LoginStatusObserver(SuccessSignUpActivity activity) {
        super();
        this.activity = activity;
    }

    final SuccessSignUpActivity activity;
}
