/*
 * Declares the AndroidInjector for ForgotPasswordActivity, created through the nested Builder, an
 * AndroidInjector.Factory over the same type.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.myaccount.forgotpassword.ForgotPasswordActivity;
import dagger.android.AndroidInjector;

public interface ForgotPasswordActivitySubcomponent extends AndroidInjector<ForgotPasswordActivity> {
    interface Builder extends AndroidInjector.Factory<ForgotPasswordActivity> {
    }
}
