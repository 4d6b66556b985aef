/*
 * Declares the AndroidInjector for SignUpFormPictureActivity, with the nested Builder as the
 * AndroidInjector.Factory that creates it.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.signup.form7.SignUpFormPictureActivity;
import dagger.android.AndroidInjector;

public interface SignUpFormPictureActivitySubcomponent extends AndroidInjector<SignUpFormPictureActivity> {
    interface Builder extends AndroidInjector.Factory<SignUpFormPictureActivity> {
    }
}
