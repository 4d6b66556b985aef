/*
 * Opens the resend-verification-code screen for a result, passing the phone number of the user
 * held by the form 3 view model.
 */
package com.norvavik.amedigital.ui.signup.form3;

import android.content.Intent;
import android.view.View;

import com.norvavik.amedigital.model.NewUser;
import com.norvavik.amedigital.util.IntentLauncher;
import com.norvavik.amedigital.ui.signup.resendverificationcode.ResendVerificationCodeActivity;

final class ResendCodeClickListener implements View.OnClickListener {
    final SignUpForm3Activity activity;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, ResendVerificationCodeActivity.class);
        NewUser user = SignUpForm3Activity.accessSignUpForm3ViewModel(this.activity).getUser().getValue();
        // If no user has been set, the extra is null and the opened screen gets no number.
        intent.putExtra("KEY_EXTRA_PHONE_NUMBER", user != null ? user.getPhone() : null);
        IntentLauncher.instance.startActivityForResult(this.activity, intent, SignUpForm3Activity.accessRequestCode(this.activity));
    }

    ResendCodeClickListener(SignUpForm3Activity signUpForm3Activity) {
        this.activity = signUpForm3Activity;
    }
}
