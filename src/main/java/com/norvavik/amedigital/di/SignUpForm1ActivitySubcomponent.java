/*
 * Declares the AndroidInjector for SignUpForm1Activity; the nested Builder is the
 * AndroidInjector.Factory that creates it.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.signup.form1.SignUpForm1Activity;
import dagger.android.AndroidInjector;

public interface SignUpForm1ActivitySubcomponent extends AndroidInjector<SignUpForm1Activity> {
    interface Builder extends AndroidInjector.Factory<SignUpForm1Activity> {
    }
}
