/*
 * Zero-argument Kotlin function that fetches the activity's Form3ViewModel through the activity's
 * view-model factory.
 */
package com.norvavik.amedigital.ui.signup.form3;

import androidx.lifecycle.ViewModelProviders;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class Form3ViewModelProvider extends Lambda<Form3ViewModel> implements Function0<Form3ViewModel> {
    final SignUpForm3Activity activity;

    Form3ViewModelProvider(SignUpForm3Activity signUpForm3Activity) {
        super(0);
        this.activity = signUpForm3Activity;
    }

    @Override
    public final Form3ViewModel invoke() {
        SignUpForm3Activity signUpForm3Activity = this.activity;
        // ViewModelProviders keeps one instance per activity store, so repeated calls return the
        // same view model.
        return ViewModelProviders.of(signUpForm3Activity, signUpForm3Activity.getViewModelFactory()).get(Form3ViewModel.class);
    }
}
