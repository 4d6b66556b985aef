/*
 * Observes the sign-up ValidationField and hides the loading container before taking either path.
 * On success it also subscribes to the PUSH_RC messaging topic and stores the new user's touch-id
 * choice with Hawk under KEY_TOUCH_ID_ENABLED. It then picks one of two success texts from the
 * user's image.
 */
package com.norvavik.amedigital.ui.signup.successsignup;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.dialog.CustomAlertDialog;
import com.norvavik.amedigital.model.NewUser;
import com.norvavik.amedigital.model.ValidationField;
import com.norvavik.amedigital.notification.LocalNotificationScheduler;

import com.google.firebase.messaging.FirebaseMessaging;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the sign-up outcome. A valid result cancels alarms, tracks the registration, shows the
 * success buttons and sets the message. Anything else shows an error alert whose button runs the
 * close listener.
 */
final class SignUpResultObserver implements Observer<ValidationField> {
    @Override
    public final void onChanged(ValidationField validation) {
        LinearLayout containerLoading = (LinearLayout)this.activity.findViewById(ResourceIds.containerLoading);
        // Hidden before either branch runs, so the loading view is already gone when the buttons
        // or the alert appear.
        containerLoading.setVisibility(8);
        if (validation != null && validation.getValid()) {
            LocalNotificationScheduler.INSTANCE.cancelAlarms(this.activity);
            FirebaseMessaging.getInstance().subscribeToTopic("PUSH_RC");
            SuccessSignUpActivity signUpActivity = this.activity;
            String message = validation.getMessage();
            // When the value comes from UserCreatedCallback, this message is the created user's
            // id, so a missing id throws here before any tracking happens.
            if (message == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            signUpActivity.trackRegistration(message);
            this.activity.setButtonsVisible(true);
            // The user comes from the KEY_EXTRA_USER parcelable extra; with no intent or no extra,
            // newUser is null and a null touch-id value is stored.
            Intent intent = this.activity.getIntent();
            NewUser newUser;
            if (intent != null) {
                newUser = (NewUser)intent.getParcelableExtra("KEY_EXTRA_USER");
            } else {
                newUser = null;
            }

            com.orhanobut.hawk.Hawk.put("KEY_TOUCH_ID_ENABLED", newUser != null ? newUser.getTouchId() : null);
            // With ignoreCase false, a null image does not equal the empty string, so a null user
            // and a non-empty image both pick the reservation text; only an empty image picks the
            // plain success text.
            if (!kotlin.text.StringsKt.equals(newUser != null ? newUser.getPersonImage() : null, "", false)) {
                TextView tvMessage = (TextView)this.activity.findViewById(ResourceIds.tvMessage);
                tvMessage.setText(this.activity.getString(R.string.sign_up_success_with_reservation));
            } else {
                TextView tvMessage = (TextView)this.activity.findViewById(ResourceIds.tvMessage);
                tvMessage.setText(this.activity.getString(R.string.sign_up_success_text_msg));
            }
        } else {
            // Failure hides the success buttons; a null validation still shows the alert, with a
            // null message.
            this.activity.setButtonsVisible(false);
            CustomAlertDialog messageAlert = this.activity.getMessageAlert();
            Activity alertActivity = this.activity;
            String title = this.activity.getString(R.string.generic_title_message_error);
            String message;
            if (validation != null) {
                message = validation.getMessage();
            } else {
                message = null;
            }

            // The alert button runs the activity's continue listener; the last argument is false
            // here, while the login error alert passes true.
            messageAlert.showAlert(alertActivity, title, message, "OK", this.activity.createContinueListener(), false);
        }

    }

    SignUpResultObserver(SuccessSignUpActivity activity) {
        super();
        this.activity = activity;
    }

    final SuccessSignUpActivity activity;
}
