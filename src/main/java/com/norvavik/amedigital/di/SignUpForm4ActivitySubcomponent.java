/*
 * Declares the AndroidInjector for SignUpForm4Activity; the nested Builder is the
 * AndroidInjector.Factory that creates it.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.signup.form4.SignUpForm4Activity;
import dagger.android.AndroidInjector;

public interface SignUpForm4ActivitySubcomponent extends AndroidInjector<SignUpForm4Activity> {
    interface Builder extends AndroidInjector.Factory<SignUpForm4Activity> {
    }
}
