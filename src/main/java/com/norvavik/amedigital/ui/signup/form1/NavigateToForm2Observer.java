/*
 * On a true value, starts SignUpForm2Activity carrying this activity's user. Before the user is
 * attached, the activity updates its person data for a CPF document type, or its company data for
 * any other type. The local-notification origin flag is passed along only when set.
 */
package com.norvavik.amedigital.ui.signup.form1;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.enums.DocumentType;
import com.norvavik.amedigital.ui.signup.form2.SignUpForm2Activity;
import com.norvavik.amedigital.util.IntentLauncher;

import kotlin.jvm.internal.Intrinsics;

final class NavigateToForm2Observer<T> implements Observer<Boolean> {
    final SignUpForm1Activity activity;

    NavigateToForm2Observer(SignUpForm1Activity signUpForm1Activity) {
        this.activity = signUpForm1Activity;
    }

    @Override
    public final void onChanged(Boolean value) {
        if (Intrinsics.areEqual(value, (Object) Boolean.valueOf(true))) {
            Intent intent = new Intent(this.activity, SignUpForm2Activity.class);
            // An absent extra reads as false and false is never copied, so the next screen sees
            // the flag only if this one received it as true.
            boolean booleanExtra = this.activity.getIntent().getBooleanExtra("KEY_LOCAL_NOTIFICATION_IS_ORIGIN", false);
            if (booleanExtra) {
                intent.putExtra("KEY_LOCAL_NOTIFICATION_IS_ORIGIN", booleanExtra);
            }
            // updateUserData or updateCompanyData runs before getUserOf() is read for
            // KEY_EXTRA_USER. A null document type takes the company branch.
            if (this.activity.getUserOf().getDocumentType() == DocumentType.CPF) {
                this.activity.updateUserData();
            } else {
                this.activity.updateCompanyData();
            }
            intent.putExtra("KEY_EXTRA_USER", this.activity.getUserOf());
            IntentLauncher.instance.startActivity(this.activity, intent);
        }
    }
}
