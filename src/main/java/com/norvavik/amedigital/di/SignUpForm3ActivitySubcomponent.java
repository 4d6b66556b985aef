/*
 * Declares the AndroidInjector for SignUpForm3Activity; the nested Builder is the
 * AndroidInjector.Factory that creates it.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.signup.form3.SignUpForm3Activity;
import dagger.android.AndroidInjector;

public interface SignUpForm3ActivitySubcomponent extends AndroidInjector<SignUpForm3Activity> {
    interface Builder extends AndroidInjector.Factory<SignUpForm3Activity> {
    }
}
