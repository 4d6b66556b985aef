/*
 * Declares the AndroidInjector for SignUpIntroActivity; the nested Builder is the
 * AndroidInjector.Factory that creates it.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.signup.formintro.SignUpIntroActivity;
import dagger.android.AndroidInjector;

public interface SignUpIntroActivitySubcomponent extends AndroidInjector<SignUpIntroActivity> {
    interface Builder extends AndroidInjector.Factory<SignUpIntroActivity> {
    }
}
