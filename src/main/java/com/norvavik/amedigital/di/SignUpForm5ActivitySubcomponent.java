/*
 * Declares the AndroidInjector for SignUpForm5Activity; the nested Builder is the
 * AndroidInjector.Factory that creates it.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.signup.form5.SignUpForm5Activity;
import dagger.android.AndroidInjector;

public interface SignUpForm5ActivitySubcomponent extends AndroidInjector<SignUpForm5Activity> {
    interface Builder extends AndroidInjector.Factory<SignUpForm5Activity> {
    }
}
