/*
 * Declares the AndroidInjector for SignUpFormDocumentActivity, with the nested Builder as the
 * AndroidInjector.Factory that creates it.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.signup.form6.SignUpFormDocumentActivity;
import dagger.android.AndroidInjector;

public interface SignUpFormDocumentActivitySubcomponent extends AndroidInjector<SignUpFormDocumentActivity> {
    interface Builder extends AndroidInjector.Factory<SignUpFormDocumentActivity> {
    }
}
