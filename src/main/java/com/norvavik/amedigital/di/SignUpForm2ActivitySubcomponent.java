/*
 * Declares the AndroidInjector for SignUpForm2Activity; the nested Builder is the
 * AndroidInjector.Factory that creates it.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.signup.form2.SignUpForm2Activity;
import dagger.android.AndroidInjector;

public interface SignUpForm2ActivitySubcomponent extends AndroidInjector<SignUpForm2Activity> {
    interface Builder extends AndroidInjector.Factory<SignUpForm2Activity> {
    }
}
