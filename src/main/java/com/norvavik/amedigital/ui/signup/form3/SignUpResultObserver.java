/*
 * Reacts to the final sign-up status. On success it cancels local alarms, subscribes to a Firebase
 * Cloud Messaging push topic, opens MainActivity and finishes this screen. On failure it clears
 * the code fields and shows an alert whose button leads to resending the code.
 */
package com.norvavik.amedigital.ui.signup.form3;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.model.ResponseStatus;
import com.norvavik.amedigital.notification.LocalNotificationScheduler;
import com.norvavik.amedigital.ui.main.MainActivity;
import com.norvavik.amedigital.util.IntentLauncher;

import kotlin.jvm.internal.Intrinsics;

final class SignUpResultObserver<T> implements Observer<ResponseStatus> {
    final SignUpForm3Activity activity;

    @Override
    public final void onChanged(ResponseStatus responseStatus) {
        if (responseStatus != null) {
            if (responseStatus.getSuccess()) {
                LocalNotificationScheduler.INSTANCE.cancelAlarms(this.activity);
                com.google.firebase.messaging.FirebaseMessaging.getInstance().subscribeToTopic("PUSH_RC");
                Intent intent = new Intent(this.activity, MainActivity.class);
                // Three flags are added before the intent is started, and finish() below then
                // closes this activity.
                intent.addFlags(67108864);
                intent.addFlags(32768);
                intent.addFlags(268435456);
                IntentLauncher.instance.startActivity(this.activity, intent);
                this.activity.finish();
                return;
            }
            // Clearing the fields before the alert means a retry starts from an empty code.
            SignUpForm3Activity.accessClearCodeFields(this.activity);
            this.activity.getMessageAlert().showAlert(this.activity, this.activity.getString(R.string.invalid_login_label), responseStatus.getMessage(), this.activity.getString(R.string.sign_up_form_third_retry_sms), SignUpForm3Activity.accessCreateResendClickListener(this.activity), true);
            return;
        }
        // A null status throws instead of being ignored.
        Intrinsics.throwNpe();
        throw null;
    }

    SignUpResultObserver(SignUpForm3Activity signUpForm3Activity) {
        this.activity = signUpForm3Activity;
    }
}
