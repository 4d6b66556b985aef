/*
 * Declares the injector for SuccessSignUpActivity; its nested Builder is the factory that creates
 * one per activity instance.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.signup.successsignup.SuccessSignUpActivity;
import dagger.android.AndroidInjector;

public interface SuccessSignUpActivitySubcomponent
  extends AndroidInjector<SuccessSignUpActivity> {

  interface Builder extends AndroidInjector.Factory<SuccessSignUpActivity> {
  }
}
